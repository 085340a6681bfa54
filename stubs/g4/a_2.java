// Stand-in for a work item handed to f4.f_2.q/y.
package g4;

public class a_2 {
}
