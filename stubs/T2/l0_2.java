// Stand-in for the analytics runtime; g0 is its clock.
package T2;

import java.time.Clock;

public class l0_2 {
    public Clock g0 = Clock.systemUTC();
}
