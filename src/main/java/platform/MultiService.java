// The project's own platform service: an in-memory image reader that also owns a location listener holder.
package platform;

import android.view.Surface;
import camera.CameraImage;
import cameraimpl.ImageListener;
import cameraimpl.ImageReaderHandle;
import holders.CallbackHolder;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Images handed to post wait in a first-in, first-out queue, the registered listener is told on
 * its executor, and consumers take them with acquireLatestImage or acquireNextImage; this object's
 * monitor guards the queue and listener.
 */
public class MultiService implements ImageReaderHandle {
    public final ArrayDeque<CameraImage> images = new ArrayDeque<>();
    public int width, height, format, maxImages;
    public Surface surface;
    public ImageListener listener;
    public Executor executor;
    public CallbackHolder listenerHolder;

    // Queues a produced image and tells the listener.
    public void post(CameraImage image) {
        // Only the enqueue runs under the lock; the listener runs later on the executor, where its
        // acquire calls take the lock themselves.
        synchronized (this) {
            images.add(image);
        }
        // The listener is read once into a local so the null check and the call use the same
        // value; addListener sets the executor together with it.
        ImageListener l = listener;
        if (l != null) executor.execute(() -> l.onImageAvailable(this));
    }

    public synchronized CameraImage acquireLatestImage() {
        while (images.size() > 1) images.poll().close();
        return images.poll();
    }

    public synchronized CameraImage acquireNextImage() {
        // Returns the oldest queued image without closing others, or null when the queue is empty.
        return images.poll();
    }

    /**
     * Replaces any earlier listener and executor, so only one listener is kept.
     */
    public synchronized void addListener(ImageListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public synchronized void close() {
        // Each queued image is closed and the listener dropped, so later posts queue images but
        // notify nobody.
        for (CameraImage i : images) i.close();
        images.clear();
        listener = null;
    }

    public int getFormat() {
        return format;
    }

    public int getHeight() {
        return height;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public Surface getSurface() {
        return surface;
    }

    public int getWidth() {
        return width;
    }

    public synchronized void release() {
        // Unlike close, queued images stay; only the listener is detached.
        listener = null;
    }

    /**
     * ListenerTransport takes this holder when it is constructed.
     */
    public CallbackHolder getListenerHolder() {
        return listenerHolder;
    }
}
