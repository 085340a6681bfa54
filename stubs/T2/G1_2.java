// Stand-in for the analytics client-side error logger.
package T2;

import android.os.Bundle;

public interface G1_2 {
    void l(String code, String message, Bundle params);
}
