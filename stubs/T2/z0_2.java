// Stand-in for the consent-code decoder: '1' granted, '0' denied, anything else uninitialized.
package T2;

public class z0_2 {
    public static B0_2 e(char code) {
        return code == '1' ? B0_2.GRANTED : code == '0' ? B0_2.DENIED : B0_2.UNINITIALIZED;
    }
}
