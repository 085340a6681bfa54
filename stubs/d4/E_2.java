// Stand-in for a work item handed to o.T_2.
package d4;

public class E_2 {
}
