// The project's own download task: its id and module key.
package transfer;

public class TransferTask {
    public final String id;
    public final String moduleKey;

    /**
     * Both values are fixed at construction; the tests look the task up by id.
     */
    public TransferTask(String id, String moduleKey) {
        this.id = id;
        this.moduleKey = moduleKey;
    }
}
