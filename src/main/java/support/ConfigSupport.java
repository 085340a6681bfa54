// The project's own option-source helpers: each works on the source's fallback table.
package support;

import config.OptionDefaults;
import config.OptionKey;
import config.OptionPriority;
import config.OptionSource;
import java.util.Set;
import matching.OptionVisitor;

public final class ConfigSupport {

    /**
     * Only the fallback table is consulted here; like every helper in this class, it goes through
     * src.getFallback() rather than any other layer of the source.
     */
    public static boolean containsOption(OptionSource src, OptionKey key) {
        return src.getFallback().keys().contains(key);
    }

    /**
     * Walks the fallback keys in the set's iteration order and stops at the first key for which
     * the visitor returns false.
     */
    public static void findOptions(OptionSource src, OptionVisitor v) {
        for (OptionKey k : src.getFallback().keys()) {
            if (!v.visit(k)) {
                return;
            }
        }
    }

    public static Object retrieveOptionOr(OptionSource src, OptionKey key, Object dflt) {
        // The membership check comes first so that an absent key yields dflt without calling
        // retrieveOption.
        return containsOption(src, key) ? retrieveOption(src, key) : dflt;
    }

    public static Set<?> listOptions(OptionSource src) {
        return src.getFallback().keys();
    }

    public static Object retrieveOptionAt(OptionSource src, OptionKey key, OptionPriority p) {
        return src.getFallback().retrieveAt(key, p);
    }

    public static OptionPriority optionPriority(OptionSource src, OptionKey key) {
        return src.getFallback().priorityOf(key);
    }

    public static Set<?> priorities(OptionSource src, OptionKey key) {
        return src.getFallback().prioritiesOf(key);
    }

    /**
     * Reads the value at the priority the key currently has, so this is retrieveOptionAt with the
     * priority chosen by priorityOf.
     */
    public static Object retrieveOption(OptionSource src, OptionKey key) {
        OptionDefaults d = src.getFallback();
        return d.retrieveAt(key, d.priorityOf(key));
    }

    /**
     * The builder is mutated, and the returned string includes anything it held before. For
     * example, a builder holding "a" with parts "b" and "c" returns "abc".
     */
    public static String appendAll(StringBuilder sb, String... parts) {
        for (String p : parts) {
            sb.append(p);
        }
        return sb.toString();
    }
}
