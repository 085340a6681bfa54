// Stand-in for RecyclerView's item-holder info: left (a) and top (b) of the item.
package b1;

public class B_2 {
    public int a, b;
}
