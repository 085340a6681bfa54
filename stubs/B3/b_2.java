// Stand-in for Flutter's system UI overlay style; null fields are left unchanged.
package B3;

public class b_2 {
    public Integer statusBarColor;
    public Boolean darkStatusIcons;
    public Integer navigationBarColor;
    public Boolean darkNavigationIcons;
}
