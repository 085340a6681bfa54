// Stand-in for Flutter's sound and haptic feedback type names.
package N4;

import java.util.Arrays;

public class c_2 {
    private static final String[] HAPTICS = {null, "HapticFeedbackType.lightImpact", "HapticFeedbackType.mediumImpact", "HapticFeedbackType.heavyImpact", "HapticFeedbackType.selectionClick"};
    // android.view.HapticFeedbackConstants value of each name in HAPTICS.
    private static final int[] FEEDBACK = {0, 1, 3, 6, 4};
    private static final String[] SOUNDS = {"SystemSoundType.alert", "SystemSoundType.click"};

    public static int c(String name) throws NoSuchFieldException {
        return FEEDBACK[index(HAPTICS, name)];
    }

    public static int d(String name) throws NoSuchFieldException {
        return index(SOUNDS, name);
    }

    private static int index(String[] names, String name) throws NoSuchFieldException {
        int i = Arrays.asList(names).indexOf(name);
        if (i < 0) {
            throw new NoSuchFieldException("No such constant: " + name);
        }
        return i;
    }
}
