// The project's own download controller: keeps the created transfer tasks by id.
package downloader;

import java.util.HashMap;
import transfer.TransferTask;

public class DownloadController {
    public Object plugin;
    public final HashMap tasks = new HashMap();

    public void onTaskCreated(TransferTask task) {
        // A task whose id already exists replaces the earlier entry.
        tasks.put(task.id, task);
    }
}
