// Stand-in for Glide's option cache-key updater: feeds a key and value into a digest.
package A1;

import java.security.MessageDigest;

public interface i_2 {
    void i(byte[] key, Object value, MessageDigest digest);
}
