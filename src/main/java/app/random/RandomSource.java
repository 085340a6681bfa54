/*
 * Holds shared random helpers, and uses PlatformRandom when the SDK version is unknown (null) or
 * at least 34.
 */
package app.random;

import platform.SdkVersion;

import platformrandom.PlatformRandom;

public abstract class RandomSource {
    public static final DefaultRandom helper = new DefaultRandom();

    // Below SDK 34 a thread-local fallback is used
    public static final BaseRandom provider = (SdkVersion.value != null && SdkVersion.value < 34)
        ? new RandomHolder()
        : new PlatformRandom();
}
