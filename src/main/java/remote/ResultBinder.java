// The project's own result binder: a remote reply (status int, 0 = ok) completes the task.
package remote;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import tasks.TaskSource;

public class ResultBinder extends Binder {
    public final TaskSource source;

    public ResultBinder(TaskSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are the system transactions, left to Binder.
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        // Every code in the call range is handled alike: the first int of the data is the status.
        int status = data.readInt();
        // Status 0 completes the task with a null result; status 8 fails it with "Status 8".
        if (status == 0) source.task.setResult(null);
        else source.task.setException(new IllegalStateException("Status " + status));
        // Returning true marks the transaction handled; the reply is left empty.
        return true;
    }
}
