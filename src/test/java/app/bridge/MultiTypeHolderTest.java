/*
 * Robolectric tests that drive MultiTypeHolder through the many roles it is built for, from one
 * constructor argument list per test. Each test wires plain fixtures, calls the role's interface
 * methods, and checks the effects on those fixtures. The roles cover image readers, camera lists,
 * crash reports, WebP decoding, focus points, fragment callbacks, loader dumps, pools, video
 * profiles, futures, data fetches, downloads, binder calls, location, registries, locks, stream
 * decoding and platform detection. Small helpers build the shared inputs: the app context, timed
 * images, identity-hash strings, video specs, API features and a binder that records what it is
 * sent.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static recording.RecordingState.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.content.res.*;
import android.graphics.*;
import android.location.*;
import android.os.*;
import android.util.Size;
import androidx.lifecycle.*;
import api.*;
import camera.*;
import cameraimpl.*;
import capture.*;
import com.bumptech.glide.load.data.*;
import com.google.android.gms.internal.measurement.L1_2;
import common.*;
import concurrent.*;
import crash.*;
import device.*;
import downloader.*;
import encoder.*;
import factory.*;
import features.*;
import fetch.*;
import fragments.*;
import futures.*;
import geo.*;
import holders.*;
import info.*;
import java.io.*;
import java.nio.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.zip.*;
import loaders.*;
import loading.*;
import location.*;
import locks.*;
import meta.*;
import model.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import payloads.*;
import platform.*;
import plugin.*;
import pool.*;
import profiles.*;
import recording.*;
import registry.*;
import remote.*;
import resource.*;
import results.*;
import settings.*;
import storage.*;
import tasks.*;
import transfer.*;
import utils.*;

@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }
    /**
     * Each image is 4 wide and 3 high and carries only a timestamp in its metadata, so the test
     * can tell which image came back by its timestamp.
     */
    static CameraImage image(long time) {
        return new WrappedImage(null, new Size(4, 3), new CameraImageInfo(new ImageMetadata(null, null, time)));
    }
    @Test public void imageReaderTagsEachImageWithPendingRequest() {
        var service = new MultiService();
        var holder = new MultiTypeHolder(1, service);
        ImageReaderHandle reader = holder;
        // A one-slot array lets the listener lambda record the source it was called with.
        Object[] seen = {null};
        reader.addListener(source -> seen[0] = source, Runnable::run);
        var request = new CaptureRequestInfo();
        request.tagKey = "k";
        request.stageIds = List.of(5);
        holder.payload = request;
        // No image has been posted yet, so acquiring returns null rather than blocking or
        // throwing.
        assertNull(reader.acquireNextImage());
        service.post(image(9));
        // The listener is handed the holder itself as its source, not some inner reader.
        assertSame(reader, seen[0]);
        var latest = reader.acquireLatestImage();
        // The pending request's tag key "k" is attached to the image with the request's stage id
        // 5, next to width 4 and timestamp 9.
        assertEquals(List.of(4, 9L, 5), List.of(latest.getWidth(), latest.getImageInfo().getTimestamp(), latest.getImageInfo().metadata.tags.tags.get("k")));
        service.post(image(1));
        // Posting a second image makes acquireNextImage throw IllegalStateException.
        assertThrows(IllegalStateException.class, reader::acquireNextImage);
    }
    @Test public void cameraRepositoryAddsDedupedIdsAndWrapsAccessError() throws Exception {
        var holder = new MultiTypeHolder(7);
        var source = new CameraSource();
        source.cameraIds.addAll(List.of("1", "0", "1"));
        source.cameras.put("0", "A");
        source.cameras.put("1", "B");
        holder.addCameras(source);
        // The ids "1", "0", "1" give "B", "A": the duplicate "1" is dropped and first-seen order
        // is kept.
        assertEquals(List.of("B", "A"), new ArrayList<>(holder.getCameras()));
        source.cameraIds.add("2");
        // Id "2" has no camera entry; the access failure reaches the caller as the cause of a
        // CameraSetupError.
        assertTrue(assertThrows(CameraSetupError.class, () -> holder.addCameras(source)).getCause() instanceof CameraAccessError);
    }
    @Test public void reportsSentWhenAppSettingsArriveAndCrashMarkerCreated() {
        var sent = new ArrayList<String>();
        var upload = new TaskResult();
        var task = new ReportTask();
        ReportDispatcher sender = task.dispatcher = new ReportDispatcher();
        sender.appData = new AppData();
        sender.appData.id = "app";
        sender.uploader = (app, session) -> {
            sent.add(app + session);
            return upload;
        };
        sender.pendingSessions.add("P");
        TaskContinuation handler = new MultiTypeHolder("S", 1, task);
        var result = handler.handleAppSettings(null);
        // With null settings, the returned task is already complete with a null result and no
        // upload is attempted.
        assertTrue(result.complete && result.result == null && sent.isEmpty());
        result = handler.handleAppSettings(new AppSettings());
        // With settings present, the returned task stays incomplete until the upload task it waits
        // on completes.
        assertFalse(result.complete);
        upload.setResult(1);
        assertTrue(result.complete);
        task.useSessionId = true;
        handler.handleAppSettings(new AppSettings());
        // Across the two calls with settings, the uploader got "P", then null, then "S" (the
        // latter once useSessionId is set), each prefixed by the app id.
        assertEquals(List.of("appP", "appnull", "appS"), sent);
        var dir = new File(app().getFilesDir(), "m");
        new MultiTypeHolder("crash_marker", 1, new FileStore(dir)).createMarkerFile();
        // createMarkerFile creates an empty file named by the holder's string in the store's
        // directory, which FileStore has already created.
        assertTrue(new File(dir, "crash_marker").isFile());
    }
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void animatedWebpDecodesAndRejectsStillImage() throws IOException {
        var out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, out);
        var still = out.toByteArray();
        var error = assertThrows(IOException.class, () -> MultiTypeHolder.decodeAnimatedWebp(ImageDecoder.createSource(ByteBuffer.wrap(still)), 2, 2, new DecodeOptions()));
        // A plain lossless WebP decodes to a non-animated drawable, which is rejected with this
        // message.
        assertTrue(error.getMessage().startsWith("Received unexpected drawable type"));
        // The still image's VP8L chunk runs from this offset to the end of the encoded bytes, and
        // is reused as the payload of each animation frame.
        int start = out.toString("ISO-8859-1").indexOf("VP8L");
        int frame = still.length - start;
        byte[] canvas = {3, 0, 0, 3, 0, 0};
        // Total size: a 12-byte RIFF header, an 18-byte VP8X chunk and a 14-byte ANIM chunk make
        // 44; each of the two ANMF chunks adds 8 + 16 + frame. That gives 92 + 2 * frame, and the
        // RIFF size field excludes its first 8 bytes.
        var webp = ByteBuffer.allocate(92 + 2 * frame).order(ByteOrder.LITTLE_ENDIAN);
        webp.put("RIFF".getBytes()).putInt(84 + 2 * frame).put("WEBPVP8X".getBytes()).putInt(10).putInt(2).put(canvas);
        webp.put("ANIM".getBytes()).putInt(6).put(new byte[6]);
        for (int i = 0; i < 2; i++) {
            webp.put("ANMF".getBytes()).putInt(16 + frame).put(new byte[6]).put(canvas).putInt(100).put(still, start, frame);
        }
        var result = MultiTypeHolder.decodeAnimatedWebp(ImageDecoder.createSource(webp.rewind()), 2, 3, new DecodeOptions());
        // The animated file is accepted and reported as kind 2, holding a platform animated
        // drawable.
        assertEquals(2, result.kind);
        assertTrue(result.drawable instanceof android.graphics.drawable.AnimatedImageDrawable);
        assertEquals(List.of(2, 2), List.of(result.drawable.getIntrinsicWidth(), result.drawable.getIntrinsicHeight()));
    }
    @Test public void tapToFocusPointPerLensAndRotation() {
        // Expected x,y pairs times ten for (0.2, 0.7). The first four are for lens facing 1 at
        // rotations 0 to 3, the last four for facing 0. For example, facing 1 at rotation 0 maps
        // to (0.7, 0.8).
        float[] expected = {7, 8, 2, 7, 3, 2, 8, 3, 7, 2, 2, 3, 3, 8, 8, 7};
        var display = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay();
        var lens = new LensInfo();
        lens.sensorOrientation = 90;
        var holder = new MultiTypeHolder(display, 1, lens);
        for (int i = 0; i < 8; i++) {
            // i 0 to 3 gives facing 1 and i 4 to 7 gives facing 0, while i % 4 walks the display
            // rotation for each.
            lens.lensFacing = 1 - i / 4;
            shadowOf(display).setRotation(i % 4);
            var point = holder.computePoint(.2f, .7f, .1f);
            // Values are scaled by ten and compared within 1e-5; the size 0.1 is expected to come
            // back unchanged as 1.
            assertArrayEquals(new float[] {expected[2 * i], expected[2 * i + 1], 1}, new float[] {point.x * 10, point.y * 10, point.size * 10}, 1e-5f);
        }
    }
    @Test public void fragmentCallbacksForwardedToParentChildManager() throws Exception {
        var stack = new FragmentStack();
        var parentStack = new FragmentStack();
        var fragment = new FragmentItem();
        var parent = new FragmentItem();
        parent.childManager = parentStack;
        ((List) parentStack.lifecycleCallbacks.payload).add("cb");
        var callbacks = stack.lifecycleCallbacks;
        int count = 0;
        for (var method : MultiTypeHolder.class.getMethods()) {
            if (!method.getName().startsWith("dispatchOn")) {
                continue;
            }
            count++;
            // Two-argument callbacks get the fragment and false. Three-argument ones also get a
            // View in the middle when that parameter is a View, and null otherwise.
            Object[] args = method.getParameterCount() == 2 ? new Object[] {fragment, false} : new Object[] {fragment, method.getParameterTypes()[1] == android.view.View.class ? new android.view.View(app()) : null, false};
            stack.parentFragment = null;
            // Without a parent fragment, nothing is forwarded, so the call must succeed.
            method.invoke(callbacks, args);
            stack.parentFragment = parent;
            assertTrue(assertThrows(java.lang.reflect.InvocationTargetException.class, () -> method.invoke(callbacks, args)).getCause() instanceof ClassCastException);
        }
        // Fourteen public dispatchOn methods are expected, so adding or removing one fails this
        // count.
        assertEquals(14, count);
        // A null fragment is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> callbacks.dispatchOnFragmentCreated(null, false));
    }
    /**
     * Matches the hexadecimal identity hash that default toString output and these dumps use.
     */
    static String hex(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }
    @Test public void loaderManagerDumpsLoadersAndNamesOwner() {
        class Own implements s_2 {}
        var manager = new MultiTypeHolder(new Own(), new V_2());
        var entry = new LoaderEntry();
        var loader = entry.loader = new DataLoader();
        loader.started = true;
        loader.listener = "L";
        entry.observer = new LoaderObserver();
        entry.observer.deliveredData = true;
        entry.value = 5;
        entry.activeCount = 1;
        // The loader store's entries are filled by hand as one key 3 mapped to the entry, with the
        // size set to match.
        var entries = ((LoaderStore) manager.payload).entries;
        entries.size = 1;
        entries.keys = new int[] {3};
        entries.values = new Object[] {entry};
        var out = new StringWriter();
        manager.dumpLoaders("", new PrintWriter(out));
        // Each nesting level adds two spaces. The data value 5 prints as its class's simple name
        // with that class's identity hash.
        assertEquals("Loaders:\n  #3: " + entry + "\n    mId=0 mArgs=null\n    mLoader=" + loader + "\n      mId=0 mListener=L\n      mStarted=true mContentChanged=false mProcessingChange=false\n    mCallbacks="
                + entry.observer + "\n      mDeliveredData=true\n    mData=Integer{" + hex(Integer.class) + "}\n    mStarted=true\n", out.toString());
        // toString names the owner by simple class name and the identity hash of the owner's
        // class.
        assertEquals("LoaderManager{" + hex(manager) + " in Own{" + hex(Own.class) + "}}", manager.toString());
    }
    @Test public void groupedLruMapEvictsLeastRecentlyRequestedGroup() {
        var queue = new ArrayDeque<PoolKey>();
        IntFunction<PoolKey> keyOf = size -> {
            // Every key shares one queue, so the test can count how many keys end up in it.
            var key = new PoolKey(queue);
            key.size = size;
            return key;
        };
        var map = new MultiTypeHolder(6);
        map.putEntry(keyOf.apply(1), "a");
        map.putEntry(keyOf.apply(2), "b");
        map.putEntry(keyOf.apply(2), "c");
        // Groups print as size, key payload and entry count; the two puts with size 2 share one
        // group.
        assertEquals("GroupedLinkedMap( {[1](null):1}, {[2](null):2} )", map.toString());
        // Lookup returns the most recently put value of the group, "c", and leaves "b" behind.
        assertEquals("c", map.get(keyOf.apply(2)));
        // The miss on size 3 still adds an empty group for 3, as the later dump shows.
        assertNull(map.get(keyOf.apply(3)));
        // The size 1 group was never requested, so it is evicted first; the size 2 group,
        // requested before size 3, goes next.
        assertEquals("a", map.removeLast());
        assertEquals("b", map.removeLast());
        assertEquals("GroupedLinkedMap( {[3](null):0}, {[2](null):0} )", map.toString());
        // Once only empty groups remain, removeLast returns null and drops them, leaving an empty
        // dump.
        assertNull(map.removeLast());
        assertEquals("GroupedLinkedMap(  )", map.toString());
        // The test created five keys in all, and the shared queue ends with five entries.
        assertEquals(5, queue.size());
    }
    static VideoSpec video(int width, int height) {
        var spec = new VideoSpec();
        spec.width = width;
        spec.height = height;
        return spec;
    }
    @Test public void quirkFilteredProfilesKeepSizeIntersection() {
        var hd = video(1280, 720);
        var all = ProfileSets.create(30, 2, List.of("aac"), List.of(video(640, 480), hd));
        var provider = new ProfileProvider() {
            public ProfileSet getSupportedOutputSizes(int format) {
                return format == 1 ? all : null;
            }
            public boolean isSupported(int format) {
                return format == 1;
            }
        };
        var quirks = new QuirkList();
        // With no quirks, the provider's set is returned as the same object.
        assertSame(all, new MultiTypeHolder(provider, quirks).getSupportedOutputSizes(1));
        // The quirk size lists are intersected, giving 1280x720 and 1x1. Only the 1280x720 profile
        // survives, because no profile has size 1x1.
        quirks.quirks.add((SizeQuirk) () -> List.of(new Size(640, 480), new Size(1280, 720), new Size(1, 1)));
        quirks.quirks.add((SizeQuirk) () -> List.of(new Size(1280, 720), new Size(1, 1)));
        ProfileProvider filtered = new MultiTypeHolder(provider, quirks);
        var set = filtered.getSupportedOutputSizes(1);
        // Duration, file format and audio profiles are carried over unchanged; only the video
        // profiles are filtered.
        assertEquals(List.of(List.of(hd), 30, 2, List.of("aac")), List.of(set.getVideoProfiles(), set.getDefaultDuration(), set.getFileFormat(), set.getAudioProfiles()));
        assertTrue(filtered.isSupported(1) && !filtered.isSupported(0) && filtered.getSupportedOutputSizes(0) == null);
        // The intersection shrinks to 1x1 alone, which leaves no video profile, so the format
        // reads as unsupported and its set as null.
        quirks.quirks.add((SizeQuirk) () -> List.of(new Size(1, 1)));
        filtered = new MultiTypeHolder(provider, quirks);
        assertTrue(filtered.getSupportedOutputSizes(1) == null && !filtered.isSupported(1));
    }
    @Test public void futureCallbacksCompleteCompleterOrReleaseEncoder() throws Exception {
        var future = new FutureCompleter();
        var task = new CompletableTask();
        ResultCallback callback = new MultiTypeHolder(future, 2, task);
        // In kind 2, a release completes the future with null.
        callback.onReleased(null);
        assertTrue(future.isDone() && future.get() == null);
        callback = new MultiTypeHolder(future = new FutureCompleter(), 2, task);
        // A CancelledOperationException cancels the task and leaves the future pending; any other
        // error completes it with null.
        callback.onError(new CancelledOperationException());
        assertTrue(task.isCancelled() && !future.isDone());
        callback.onError(new Exception());
        assertTrue(future.isDone() && future.get() == null);
        var value = new CompletionValue();
        var error = new Exception();
        // In kind 23, a release completes the future with the given value, and an error fails it
        // with that exact exception.
        new MultiTypeHolder(future = new FutureCompleter(), 23, value).onReleased(null);
        assertSame(value, future.get());
        new MultiTypeHolder(future = new FutureCompleter(), 23, value).onError(error);
        assertSame(error, assertThrows(ExecutionException.class, future::get).getCause());
        var recorder = new VideoRecorder();
        var encoder = new MediaEncoderImpl();
        var release = new CompletableFuture<>();
        recorder.videoEncoder = encoder;
        recorder.releaseFuture = release;
        recorder.state = RECORDING;
        callback = new MultiTypeHolder(IDLING, 1, recorder);
        // In kind 1, an error leaves the recorder untouched.
        callback.onError(new Exception());
        assertEquals(RECORDING, recorder.state);
        callback.onReleased(encoder);
        // A release of the current encoder cancels the release future, records the encoder as
        // released, clears the recorder's encoder field and moves the state to the IDLING value
        // passed in.
        assertTrue(release.isCancelled() && VideoRecorder.released.contains(encoder) && recorder.videoEncoder == null && recorder.state == IDLING);
    }
    @Test public void dataFetchCallbacksReportOnlyCurrentLoad() {
        var log = new ArrayList<Object>();
        var loader = new SourceLoader();
        (loader.helper = new LoadHelper()).cacheStrategy = new CacheStrategy();
        // Only "REMOTE" is marked cacheable, so remote and local data take different paths.
        loader.helper.cacheStrategy.cacheableSources.add("REMOTE");
        var original = loader.originalKey = new DataKey();
        loader.callback = new FetcherCallback() {
            public void onFetchFailed(DataKey key, Exception error, e_2 fetcher, Object source) {
                log.add(asList(key, error, source));
            }
            public void reschedule() {
                log.add("r");
            }
            public void onFetchReady(CacheKey key, Object data, e_2 fetcher, Object source, DataKey originalKey) {
                log.add(asList(key, data, source, originalKey));
            }
        };
        var key = new CacheKey();
        var remote = new LoadEntry(key, () -> "REMOTE");
        var local = new LoadEntry(key, () -> "LOCAL");
        d_2 onRemote = new MultiTypeHolder(remote, 1, loader);
        d_2 onLocal = new MultiTypeHolder(local, 1, loader);
        loader.loadingData = remote;
        // The current remote load with cacheable data stores "x" as pending data and asks for a
        // reschedule, logging "r". The local callbacks are ignored because local is not the
        // current load.
        onRemote.i("x");
        onLocal.i("y");
        onLocal.d(new Exception());
        assertEquals("x", loader.pendingData);
        // A null result from the current remote load is reported ready with null data instead of
        // being stored.
        onRemote.i(null);
        loader.loadingData = local;
        var error = new Exception();
        // Local data is not cacheable, so it is reported ready at once; the failure is then
        // reported against the original key.
        onLocal.i("y");
        onLocal.d(error);
        assertEquals(List.of("r", asList(key, null, "REMOTE", original), asList(key, "y", "LOCAL", original), asList(original, error, "LOCAL")), log);
    }
    @Test public void downloadRequestQueuedAndLogSentToEventSink() {
        var events = new ArrayList<String>();
        var controller = new DownloadController();
        var plugin = new StreamPlugin();
        controller.plugin = plugin;
        var transfers = new queue.TransferQueue();
        TransferListener listener = new MultiTypeHolder(controller, 1, transfers);
        listener.addRequest("mod", "http://h/f");
        var id = transfers.pending.peek();
        // The queued id is a run of digits followed by the URL, and it maps to a task holding the
        // module key.
        assertTrue(id.matches("\\d+http://h/f"));
        assertEquals("mod", ((TransferTask) controller.tasks.get(id)).moduleKey);
        // Before an event sink is set, a log message goes nowhere; afterwards it is sent with code
        // -1 and the message as both message and details.
        listener.onLog("x");
        plugin.eventSink = (code, message, details) -> events.add(code + message + details);
        listener.onLog("oops");
        assertEquals(List.of("-1oopsoops"), events);
    }
    /**
     * Records each transaction code, checks the interface token "I", then appends whatever the
     * test's reader pulls from the parcel.
     */
    static class FakeBinder extends Binder {
        List<Object> calls = new ArrayList<>();
        Function<Parcel, List<Object>> reader;
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            calls.add(code);
            data.enforceInterface("I");
            calls.addAll(reader.apply(data));
            return true;
        }
    }
    @Test public void remoteRequestParcelSentThroughBinder() throws Exception {
        var binder = new FakeBinder();
        binder.reader = data -> List.of(data.readStrongBinder(), data.readInt(), data.readBundle().getString("a"), data.readString());
        var client = new RemoteClient();
        client.service = new RemoteService(binder, "I");
        var holder = new RequestHolder();
        holder.tag = "T";
        var payload = new RequestPayload();
        payload.values.putString("a", "b");
        var source = new TaskSource();
        RemoteCall call = new MultiTypeHolder(holder, 15, payload);
        call.onRequest(client, source);
        // Removing the callback binder leaves the fixed fields: code 4, an int, the bundle value
        // and the holder's tag.
        var callback = (IBinder) binder.calls.remove(1);
        assertEquals(List.of(4, 1, "b", "T"), binder.calls);
        var reply = Parcel.obtain();
        reply.writeInt(0);
        // A reply parcel starting with 0 completes the caller's task without an exception.
        callback.transact(1, reply, null, 0);
        assertTrue(source.task.complete && source.task.exception == null);
    }
    static ApiFeature feature(String name, long version) {
        var feature = new ApiFeature();
        feature.name = name;
        feature.version = version;
        return feature;
    }
    @Test public void locationRegistrationPathChosenByFeatureVersion() {
        var binder = new FakeBinder();
        binder.reader = data -> List.of(data.readInt(), data.readInt());
        var client = new LocationClient();
        client.service = new LocationService(binder, "I");
        var id = new ListenerId();
        id.listener = new Object();
        id.type = "T";
        var service = new MultiService();
        service.listenerHolder = new CallbackHolder();
        service.listenerHolder.key = id;
        RemoteCall call = new MultiTypeHolder(service, 1, new com.google.android.gms.location.LocationRequest());
        // Without the callback feature, or with it at version 0, each request sends code 59 and
        // keeps the listener it registered first.
        call.onRequest(client, new TaskSource());
        var listener = client.listeners.get(id);
        client.features = new ApiFeature[] {feature("x", 1), feature("location_updates_with_callback", 0)};
        call.onRequest(client, new TaskSource());
        assertEquals(List.of(59, 1, 1, 59, 1, 1), binder.calls);
        assertSame(listener, client.listeners.get(id));
        binder.calls.clear();
        binder.reader = data -> asList(data.readInt(), data.readInt(), data.readStrongBinder(), data.readStrongBinder(), data.readValue(null), data.readString());
        client.features[1].version = 1;
        call.onRequest(client, new TaskSource());
        // With the feature at version 1, the request sends code 88 and registers a new listener.
        // The call carries the old and new listener binders and a key formed from the type and the
        // listener's identity hash.
        assertNotSame(listener, client.listeners.get(id));
        assertEquals(asList(88, 1, 2, listener, client.listeners.get(id), null, "T@" + System.identityHashCode(id.listener)), binder.calls);
    }
    @Test public void locationEngineBestFixAndProviderUpdates() {
        var manager = app().getSystemService(LocationManager.class);
        var shadow = shadowOf(manager);
        var holder = new L1_2();
        holder.U = manager;
        var engine = new MultiTypeHolder(1, holder);
        var results = new ArrayList<Object>();
        var callback = new LocationResultCallback() {
            public void onSuccess(LocationBatch batch) {
                results.addAll(batch.locations);
            }
            public void onFailure(Exception error) {
                results.add(error.getMessage());
            }
        };
        engine.getLastLocation(callback);
        var gps = new Location("gps");
        var network = new Location("network");
        gps.setAccuracy(50);
        network.setAccuracy(10);
        shadow.setLastKnownLocation("gps", gps);
        shadow.setLastKnownLocation("network", network);
        engine.getLastLocation(callback);
        // With no fix stored, the failure message is reported. With two fixes, the one with the
        // smaller accuracy value (network, 10 against 50) is returned.
        assertEquals(List.of("Last location unavailable", network), results);
        Supplier<List<Object>> registered = () -> List.of(holder.V, shadow.getLocationUpdateListeners("gps").size(), shadow.getLocationUpdateListeners("network").size());
        engine.requestLocationUpdates2(null, callback, null);
        // Updates are requested from both gps and network, and the holder records "gps".
        assertEquals(List.of("gps", 1, 1), registered.get());
        engine.removeLocationCallback(callback);
        assertTrue(shadow.getLocationUpdateListeners().isEmpty());
        shadow.setProviderEnabled("gps", false);
        engine.requestLocationUpdates2(null, callback, null);
        // With gps disabled, no gps or network listener is registered and the holder records
        // "passive".
        assertEquals(List.of("passive", 0, 0), registered.get());
    }
    @Test public void keyListRegistryMatchesInKeyOrder() {
        var registry = new MultiTypeHolder(24);
        var listB = registry.getOrCreateList("b");
        listB.addAll(List.of(new ResourceEntry(Object.class, String.class), new ResourceEntry(CharSequence.class, Integer.class)));
        registry.getOrCreateList("a").addAll(List.of(new ResourceEntry(Object.class, String.class), new ResourceEntry(Integer.class, Long.class), new ResourceEntry(String.class, Long.class)));
        // getOrCreateList returns the same list for a key on later calls.
        assertSame(listB, registry.getOrCreateList("b"));
        // Lists are searched in the order their keys were first created ("b" then "a"), and
        // duplicate results are dropped. An entry matches when its first class accepts String and
        // its second class fits the requested type, giving String, Integer, Long.
        assertEquals(List.of(String.class, Integer.class, Long.class), registry.findMatchingValues(String.class, Object.class));
        // With CharSequence as the requested type, only the String entries fit, so only String is
        // returned.
        assertEquals(List.of(String.class), registry.findMatchingValues(String.class, CharSequence.class));
    }
    @Test public void writeLockReleaseCountsDownPoolsAndUnlocks() {
        var holder = new MultiTypeHolder(10);
        var locks = (Map) holder.target;
        var entry = new LockEntry();
        var lock = (java.util.concurrent.locks.ReentrantLock) entry.lock;
        entry.holders = 2;
        lock.lock();
        lock.lock();
        locks.put("k", entry);
        holder.releaseLock("k");
        // The first release drops the holder count from 2 to 1, keeps the entry mapped and unlocks
        // once.
        assertTrue(entry.holders == 1 && locks.get("k") == entry && lock.getHoldCount() == 1);
        holder.releaseLock("k");
        // The last release removes the entry, returns it to the pool and leaves the lock fully
        // unlocked.
        assertTrue(locks.isEmpty() && ((pools.LockPool) holder.payload).entries.peek() == entry && !lock.isLocked());
        // Releasing an unknown key throws NullPointerException, and a fresh entry that was never
        // locked throws IllegalStateException.
        assertThrows(NullPointerException.class, () -> holder.releaseLock("k"));
        locks.put("z", new LockEntry());
        assertThrows(IllegalStateException.class, () -> holder.releaseLock("z"));
    }
    @Test public void streamDecodeCallbacksRethrowRecordedError() throws IOException {
        var failure = new IOException();
        var stream = new ErrorCapturingStream(new InputStream() {
            public int read() throws IOException {
                throw failure;
            }
        });
        var buffered = new BufferedStream(stream, 16);
        DecodeListener listener = new MultiTypeHolder(buffered, 1, stream);
        listener.resetCounter();
        // resetCounter sets the mark limit to the buffer size, 16.
        assertEquals(16, buffered.markLimit);
        var store = new BitmapStore();
        var bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        listener.onDecoded(store, bitmap);
        // With no recorded read error, the bitmap is left alone and nothing is thrown.
        assertTrue(store.bitmaps.isEmpty());
        buffered.read();
        // After a read records the failure, the bitmap is put in the store and then the same
        // exception is rethrown.
        assertSame(failure, assertThrows(IOException.class, () -> listener.onDecoded(store, bitmap)));
        assertEquals(List.of(bitmap), store.bitmaps);
    }
    /**
     * Wraps the app context so resources and assets can be swapped, then returns the detected
     * platform name and version.
     */
    static List<Object> platform(Resources resources, AssetManager assets) {
        var holder = new L1_2();
        holder.U = resources == null ? app() : new ContextWrapper(app()) {
            public Resources getResources() {
                return resources;
            }
            public AssetManager getAssets() {
                return assets;
            }
        };
        var detected = new MultiTypeHolder(holder);
        return asList(detected.target, detected.payload);
    }
    @Test public void developmentPlatformFromUnityResourceOrFlutterAsset() throws Exception {
        // With the plain app context, neither platform is detected and both values are null.
        assertEquals(asList(null, null), platform(null, null));
        var apk = new File(app().getFilesDir(), "f.apk");
        try (var zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/flutter_assets/NOTICES.Z"));
            zip.write(1);
        }
        var assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        var resources = app().getResources();
        // An APK holding the flutter_assets NOTICES.Z entry marks the platform as Flutter, with no
        // version.
        assertEquals(asList("Flutter", null), platform(resources, assets));
        // A Unity version string resource marks the platform as Unity, and that string's value
        // becomes the version.
        assertEquals(List.of("Unity", "2022.3"), platform(new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            public int getIdentifier(String name, String type, String packageName) {
                return name.equals("com.google.firebase.crashlytics.unity_version") && type.equals("string") ? 7 : 0;
            }
            public String getString(int id) {
                return id == 7 ? "2022.3" : null;
            }
        }, assets));
    }
    @Test public void dartCallbackDescribesBundleLibraryAndFunction() {
        // toString lists the bundle path, library path and function name in that order.
        assertEquals("DartCallback( bundle path: /b, library path: lib.dart, function: main )", new MultiTypeHolder(app().getAssets(), "/b", new io.flutter.view.FlutterCallbackInformation("main", "lib.dart")).toString());
    }
}
