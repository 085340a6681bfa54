// Stand-in for a work tag entry: tag a attached to work id b.
package g4;

public class m_2 {
    public final String a, b;

    public m_2(String tag, String workId) {
        a = tag;
        b = workId;
    }
}
