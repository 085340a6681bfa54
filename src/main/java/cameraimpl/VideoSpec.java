// The project's own video profile: its frame size.
package cameraimpl;

public class VideoSpec {
    /**
     * Both start at 0 until assigned, so an unset spec has zero area.
     */
    public int width;
    public int height;
}
