// The project's own image listener adapter: reports the holder, not the inner reader, as the source.
package wrappers;

import cameraimpl.ImageListener;
import cameraimpl.ImageReaderHandle;

public class ListenerAdapter implements ImageListener {
    public final ImageReaderHandle holder;
    public final int kind;
    public final ImageListener listener;

    public ListenerAdapter(ImageReaderHandle holder, int kind, ImageListener listener) {
        this.holder = holder;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReaderHandle reader) {
        // Always reports holder instead of the given reader, so listeners see the handle they
        // registered on.
        listener.onImageAvailable(holder);
    }
}
