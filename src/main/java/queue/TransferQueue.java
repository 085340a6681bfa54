// The project's own download queue: tasks by id and the ids waiting to run.
package queue;

import java.util.ArrayDeque;
import java.util.HashMap;
import transfer.TransferTask;

public class TransferQueue {
    public final HashMap<String, TransferTask> tasks = new HashMap<>();
    public final ArrayDeque<String> pending = new ArrayDeque<>();

    public synchronized TransferTask createTask(String moduleKey, String callId) {
        TransferTask t = new TransferTask(callId, moduleKey);
        // A task whose id is already present replaces the old one.
        tasks.put(t.id, t);
        return t;
    }

    public synchronized void enqueue(String id) {
        // Unknown ids are ignored; the same id can be queued more than once.
        if (tasks.containsKey(id)) pending.add(id);
    }
}
