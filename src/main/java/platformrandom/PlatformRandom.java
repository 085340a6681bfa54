// The project's own platform random provider over ThreadLocalRandom.
package platformrandom;

import app.random.BaseRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class PlatformRandom extends BaseRandom {

    @Override
    public Random getRandom() {
        // Returns the calling thread's instance; it should not be handed to other threads.
        return ThreadLocalRandom.current();
    }
}
