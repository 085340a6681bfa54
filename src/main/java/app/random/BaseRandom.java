// The project's own base of the random providers.
package app.random;

import java.util.Random;

public abstract class BaseRandom {

    /**
     * Each subclass decides whether a fresh or a shared Random is returned.
     */
    public abstract Random getRandom();
}
