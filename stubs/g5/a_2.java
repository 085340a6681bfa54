// Stand-in for a picked media item: U the uri string, V the file path.
package g5;

public class a_2 {
    public String U, V;
}
