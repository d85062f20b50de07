package base;

/**
 * Type of Playing.tableController, a field nothing in the game reads or sets.
 */
public final class TableController {
}
