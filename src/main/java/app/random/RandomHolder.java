/*
 * Supplies each thread with its own Random, read from a thread-local holder.
 */
package app.random;

import common.IndexedThreadLocal;

import java.util.Random;

public final class RandomHolder extends BaseRandom {
    // One Random instance per thread
    public final IndexedThreadLocal holder = new IndexedThreadLocal(5);

    @Override
    public final Random getRandom() {
        return (Random) holder.get();
    }
}
