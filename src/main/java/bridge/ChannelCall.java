// The project's own channel call: method, arguments, and the reply sent back.
package bridge;

public class ChannelCall {
    public String method;
    public Object arguments;
    public boolean replied;
    public Object answer;

    /**
     * A later reply overwrites the earlier answer, and replied stays true.
     */
    public void reply(Object value) {
        replied = true;
        answer = value;
    }
}
