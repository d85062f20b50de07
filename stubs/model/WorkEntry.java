// Compile-only stand-in for WorkManager WorkSpec (k_2 case 9, dead).
package model;

public class WorkEntry {
}
