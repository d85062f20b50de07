// Stand-in for the Play Games options.
package w3;

public class d_2 {
}
