// Stand-in for Flutter's clipboard content format.
package W5;

public enum c_2 {
    PLAIN_TEXT("text/plain");

    public final String mimeType;

    c_2(String mimeType) {
        this.mimeType = mimeType;
    }

    public static c_2 a(String name) throws NoSuchFieldException {
        for (c_2 f : values()) {
            if (f.mimeType.equals(name)) {
                return f;
            }
        }
        throw new NoSuchFieldException("No such clipboard content format: " + name);
    }
}
