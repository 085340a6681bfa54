/*
 * Robolectric tests that drive CallbackAdapter, which is built from an int kind and a payload
 * object and is cast to many callback interfaces (CallHandler, MessageReceiver, DataEncoder,
 * FutureListener, PositionListener and others) whose calls it carries out against that payload.
 * Most tests wrap one payload, invoke one interface method, and then check either the payload's
 * changed fields or the shared got list. got collects every reply the shared result receives plus
 * whatever a test's own lambdas record, so its expected contents also fix the order of the calls.
 * send and location() supply the channel calls and the location fix that several tests reuse.
 */
package plugin.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;
import activityresult.*;
import analytics.*;
import android.app.Activity;
import android.content.*;
import android.location.*;
import android.media.MediaCodec;
import android.net.*;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.*;
import android.view.accessibility.*;
import android.widget.FrameLayout;
import base.*;
import binding.*;
import bridge.*;
import capture.*;
import com.google.android.gms.location.LocationResult;
import com.leeson.image_pickers.activitys.SelectPicsActivity;
import compress.*;
import config.*;
import device.*;
import events.*;
import factories.*;
import files.*;
import flow.*;
import flows.*;
import fragments.*;
import futures.*;
import grants.*;
import handlers.*;
import holders.*;
import inject.*;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CancellationException;
import java.util.stream.Stream;
import kotlin.*;
import kotlin.coroutines.*;
import loading.*;
import mapview.*;
import maps.*;
import messaging.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import permissions.*;
import picker.*;
import plugin.bridge.TaggedHandler;
import recording.*;
import results.*;
import selection.*;
import selector.*;
import share.*;
import storage.*;
import store.*;
import support.*;
import tasks.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackAdapterTest {
    /**
     * Built through the full create, start and resume sequence; it is the context for system
     * services, the package manager, the cache directory and started-activity checks.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance for each test method, so got starts empty in every test and sees
     * only that test's calls.
     */
    List<Object> got = new ArrayList<>();
    /**
     * Records a success as the bare value, an error as a three-item list and notImplemented as
     * "NI"; the got assertions compare against these shapes.
     */
    CallResult result = new CallResult() {
        public void success(Object value) {
            got.add(value);
        }

        public void error(String code, String message, Object details) {
            // Arrays.asList, unlike List.of, accepts a null details value, so errors without
            // details can still be recorded and compared.
            got.add(Arrays.asList(code, message, details));
        }

        public void notImplemented() {
            got.add("NI");
        }
    };

    /**
     * The same payload type can act differently under different kinds: a CaptureResource under
     * kind 1 is closed on failure while an AudioSource under kind 14 only logs, and kind 12
     * ignores a start error that kind 13 reports.
     */
    static CallbackAdapter adapter(int kind, Object payload) {
        return new CallbackAdapter(kind, payload);
    }

    /**
     * Every call answers through the shared result, so replies land in got in call order; a call
     * that is never answered adds nothing.
     */
    void send(CallHandler handler, String method, Object args) {
        var call = new ChannelCall();
        call.method = method;
        call.arguments = args;
        handler.handleMethodCall(call, result);
    }

    /**
     * Each field gets a distinct number, so an output map can be checked by value: 5 must come out
     * as speed and 6 as heading or bearing.
     */
    static Location location() {
        var fix = new Location("gps");
        fix.setLatitude(1);
        fix.setLongitude(2);
        fix.setAccuracy(3);
        fix.setAltitude(4);
        fix.setSpeed(5);
        fix.setBearing(6);
        fix.setTime(7);
        fix.setVerticalAccuracyMeters(8);
        return fix;
    }

    @Test
    public void optionSourceIsEmptyReadOnlyConfig() {
        OptionSource source = adapter(0, null);
        var key = new OptionKey();
        assertSame(EmptyOptions.INSTANCE, source.getFallback());
        assertFalse(source.supports(key));
        assertEquals("d", source.evaluate(key, "d"));
        assertTrue(source.keySet().isEmpty() && source.getKeys(key).isEmpty());
        // The visitor throws, so the test fails if attach visits any entry of the empty source.
        source.attach(visitor -> {
            throw new AssertionError();
        });
        // Every lookup of an unsupported key, setValue included, must throw
        // IllegalArgumentException; only evaluate falls back to the default it is given.
        for (ThrowingRunnable lookup : List.<ThrowingRunnable>of(() -> source.read(key), () -> source.getValue(key),
                () -> source.setValue(key, OptionPriority.REQUIRED))) {
            assertThrows(IllegalArgumentException.class, lookup);
        }
    }

    @Test
    public void connectivityAndRestorationChannels() {
        var connectivity = activity.getSystemService(ConnectivityManager.class);
        var capabilities = ShadowNetworkCapabilities.newInstance();
        // Marks the active network as wifi through Robolectric's shadow, which the kind 9 "check"
        // call must report as the string "wifi"; an unknown method answers "NI".
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        var device = new DeviceService();
        device.target = connectivity;
        CallHandler handler = adapter(9, device);
        send(handler, "check", null);
        send(handler, "x", null);
        var store = new RestoreStore();
        // With waitForData set, a get that arrives before the engine has sent data is parked
        // instead of answered.
        store.waitForData = true;
        handler = adapter(0, store);
        send(handler, "get", null);
        // The parked get sets frameworkRequestedData, keeps the very result object as
        // pendingRequest and adds nothing to got.
        assertTrue(store.frameworkRequestedData && store.pendingRequest == result);
        store.engineProvidedData = true;
        byte[] data = {2};
        send(handler, "put", data);
        send(handler, "get", null);
        send(handler, "x", null);
        // After the put, got gains a null and then a map with enabled=true; the map must hold the
        // same byte array, because Map equality compares byte[] values by identity. Arrays.asList
        // is used because List.of rejects the null.
        assertEquals(Arrays.asList("wifi", "NI", null, Map.of("enabled", true, "data", data), "NI"), got);
    }

    @Test
    public void cursorChannelSetsSystemPointerIcon() {
        var channel = new V.c_2();
        var view = new N5.q_2(activity);
        channel.U = view;
        var holder = new ValueHolder();
        holder.value = new TaggedHandler(0, channel);
        CallHandler handler = adapter(22, holder);
        // A mutable HashMap is needed because kind is replaced below; "click" must set the view's
        // pointer icon to the system hand icon and reply true.
        var args = new HashMap<String, Object>(Map.of("kind", "click"));
        send(handler, "activateSystemCursor", args);
        assertEquals(PointerIcon.getSystemIcon(activity, PointerIcon.TYPE_HAND), view.getPointerIcon());
        // An unknown kind must fail in the map lookup and be reported as error code "error", with
        // the lookup's message and null details.
        args.put("kind", "nope");
        send(handler, "activateSystemCursor", args);
        // The expected got has only two entries, so neither an unknown method nor a holder whose
        // value is null may reply at all.
        send(handler, "other", args);
        holder.value = null;
        send(handler, "activateSystemCursor", args);
        assertEquals(List.of(true, Arrays.asList("error", "Error when setting cursors: Key nope is missing in the map.", null)), got);
    }

    @Test
    public void accessibilityMessagesSentAndReplied() {
        shadowOf(activity.getSystemService(AccessibilityManager.class)).setEnabled(true);
        var events = new ArrayList<String>();
        var parent = new FrameLayout(activity) {
            public boolean requestSendAccessibilityEvent(View child, AccessibilityEvent event) {
                // Records each event as type:virtual-id text; the upper 32 bits of the source node
                // id hold the virtual descendant id, which is -1 for the host view itself.
                return events.add(event.getEventType() + ":" + (int) (event.getSourceNodeId() >> 32) + event.getText());
            }
        };
        var bridge = new io.flutter.view.j_2();
        bridge.a = new View(activity);
        parent.addView(bridge.a);
        var handler = new io.flutter.view.a_2();
        handler.a = bridge;
        var box = new HandlerBox();
        MessageReceiver receiver = adapter(0, box);
        var reply = new ChannelCall();
        // Even with no handler in the box and an empty map, the message must still be replied to.
        receiver.handleSemanticsAction(new HashMap<>(), reply);
        assertTrue(reply.replied);
        box.handler = handler;
        // Expected types: tap gives 1 (view clicked), longPress gives 2 (long clicked) and focus
        // gives 8 (focused), each from virtual node 7.
        for (String type : "tap longPress focus".split(" ")) {
            reply = new ChannelCall();
            receiver.handleSemanticsAction(new HashMap<>(Map.of("type", type, "nodeId", 7)), reply);
            assertTrue(type, reply.replied);
        }
        // An announce carries its text in data.message and is sent from the host view as type
        // 16384 (announcement) with text [hi].
        reply = new ChannelCall();
        receiver.handleSemanticsAction(new HashMap<>(Map.of("type", "announce", "data", new HashMap<>(Map.of("message", "hi")))), reply);
        assertTrue(reply.replied);
        assertEquals(List.of("1:7[]", "2:7[]", "8:7[]", "16384:-1[hi]"), events);
    }

    @Test
    public void streamEncodedWithPooledBuffer() throws Exception {
        var pool = new ArrayList<Object>();
        // Logs every buffer handed out and every buffer given back, in order, so the list shows
        // how the encoder borrows and returns buffers.
        var buffers = new BufferPool() {
            public <T> T acquire(int size, Class<T> type) {
                pool.add(new byte[size]);
                return type.cast(pool.get(pool.size() - 1));
            }

            public void release(Object buffer) {
                pool.add(buffer);
            }
        };
        DataEncoder encoder = adapter(0, buffers);
        var file = new File(activity.getCacheDir(), "enc");
        // 70000 bytes exceed one 65536-byte buffer by 4464, so the copy needs more than one read;
        // the set last byte checks that the tail is written.
        var data = new byte[70000];
        data[69999] = 9;
        var options = new EncodeOptions();
        assertTrue(encoder.encodeStream(new ByteArrayInputStream(data), file, options));
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // A stream whose read throws must make encodeStream return false instead of throwing.
        assertFalse(encoder.encodeStream(new InputStream() {
            public int read() throws IOException {
                throw new IOException();
            }
        }, file, options));
        assertEquals(65536, ((byte[]) pool.get(0)).length);
        // The expected log is buffer 1 acquired and released, then buffer 2 acquired and released:
        // each encodeStream call borrows one 64 KB buffer and returns that same buffer, on failure
        // as well.
        assertEquals(List.of(pool.get(0), pool.get(0), pool.get(2), pool.get(2)), pool);
    }

    @Test
    public void pickerFinishesWithPaths() {
        // finishWithPaths must finish this activity with RESULT_OK and an empty COMPRESS_PATHS
        // list; onPicksSelected puts the given paths under that same extra.
        var picker = Robolectric.buildActivity(SelectPicsActivity.class).setup().get();
        ((CompressListener) adapter(0, picker)).finishWithPaths();
        assertTrue(picker.isFinishing() && shadowOf(picker).getResultCode() == Activity.RESULT_OK);
        assertEquals(List.of(), shadowOf(picker).getResultIntent().getSerializableExtra("COMPRESS_PATHS"));
        ((SelectionListener) adapter(0, picker)).onPicksSelected(new ArrayList<>(List.of("/a.jpg")));
        assertEquals(List.of("/a.jpg"), shadowOf(picker).getResultIntent().getStringArrayListExtra("COMPRESS_PATHS"));
    }

    @Test
    public void futureCallbacksCloseLogOrReport() {
        // Under kind 1 a successful completion does nothing, while a failure closes the
        // CaptureResource, which here adds "c".
        FutureListener listener = adapter(1, (CaptureResource) () -> got.add("c"));
        listener.onCompleted(null);
        assertTrue(got.isEmpty());
        listener.reportFailure(new Exception());
        assertEquals(List.of("c"), got);
        // Under kind 14 both outcomes only log under tag Recorder, naming the source as 0x plus
        // its hex hashCode.
        var source = new AudioSource();
        listener = adapter(14, source);
        listener.onCompleted(null);
        listener.reportFailure(new Exception());
        var hash = Integer.toHexString(source.hashCode());
        assertEquals(List.of("Released audio source successfully: 0x" + hash,
                "An error occurred while attempting to release audio source: 0x" + hash),
                ShadowLog.getLogsForTag("Recorder").stream().map(log -> log.msg).toList());
        // Under kind 0 the holder's ErrorReporter receives code 1 for a MediaCodec.CodecException
        // and 0 for another exception, along with the exception's message; the lambda joins them
        // into "1x" and "0y".
        var holder = new ValueHolder();
        holder.value = (ErrorReporter) (code, message, error) -> got.add(code + message);
        listener = adapter(0, holder);
        // CodecException's constructor is hidden, so it is built by reflection with error code 5,
        // action code 0 and message "x"; the reported code is 1, not the 5 passed here.
        listener.reportFailure(ReflectionHelpers.callConstructor(MediaCodec.CodecException.class, from(int.class, 5),
                from(int.class, 0), from(String.class, "x")));
        listener.reportFailure(new IllegalStateException("y"));
        assertEquals(List.of("c", "1x", "0y"), got);
    }

    @Test
    public void storeServiceBuiltFromFactoryParts() {
        // Each part is a distinct object, so assertSame below proves that the built StoreService
        // received these exact instances.
        var factory = new StoreFactory();
        factory.firstComponent = () -> 1;
        factory.secondComponent = () -> 2;
        factory.thirdComponent = () -> 3;
        factory.fourthComponent = () -> 4;
        factory.firstClock = () -> 5;
        factory.secondClock = () -> 6;
        factory.box = new HandlerBox();
        var service = (StoreService) ((InstanceFactory) adapter(0, factory)).buildState();
        for (String name : "firstComponent secondComponent thirdComponent fourthComponent firstClock secondClock box".split(" ")) {
            assertSame(name, ReflectionHelpers.getField(factory, name), ReflectionHelpers.getField(service, name));
        }
    }

    @Test
    public void flowCollectorAlwaysReleased() {
        // out[0] keeps the collector the flow body was given, out[1] its continuation, and out[2]
        // whatever reaches done.
        var out = new Object[3];
        Continuation<Unit> done = new Continuation<>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object outcome) {
                out[2] = outcome;
            }
        };
        DataCollector sink = (value, next) -> got.add(value) ? Unit.INSTANCE : null;
        // After each awaitRequest ends, the collector handed to the body must reject further emits
        // with IllegalStateException.
        Runnable released = () -> assertThrows(IllegalStateException.class, () -> ((DataCollector) out[0]).emit("y", done));
        CallbackAdapter flow = adapter(0, (FlowBody) (collector, next) -> {
            out[0] = collector;
            return collector.emit("x", next);
        });
        // A body that emits "x" and returns normally passes "x" to the sink and returns its Unit
        // result to the caller.
        assertEquals(Unit.INSTANCE, flow.awaitRequest(sink, done));
        released.run();
        // payload is a plain field read on each awaitRequest, so the same adapter can be reused; a
        // throwing body's exception must reach the caller unchanged.
        flow.payload = (FlowBody) (collector, next) -> {
            out[0] = collector;
            throw new IllegalArgumentException();
        };
        assertThrows(IllegalArgumentException.class, () -> flow.awaitRequest(sink, done));
        released.run();
        // This body suspends by returning COROUTINE_SUSPENDED and keeps its continuation so the
        // test can resume it later.
        flow.payload = (FlowBody) (collector, next) -> {
            out[0] = collector;
            out[1] = next;
            return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        };
        // While the body is suspended, emits must still reach the sink ("z"); resuming it with a
        // CancellationException failure must pass that failure to done and then release the
        // collector.
        flow.awaitRequest(sink, done);
        ((DataCollector) out[0]).emit("z", done);
        ((Continuation<?>) out[1]).resumeWith(ResultKt.createFailure(new CancellationException()));
        assertTrue(((Result.Failure) out[2]).exception instanceof CancellationException);
        released.run();
        assertEquals(List.of("x", "z"), got);
    }

    @Test
    public void smsRetrieverFailureAndShareResultReported() {
        // Kind 12 must ignore a start error, while kind 13 reports it through the CallResult
        // payload as ERROR_START_SMS_RETRIEVER, with the exception as details.
        var error = new Exception();
        ((FailureListener) adapter(12, result)).reportStartError(error);
        assertTrue(got.isEmpty());
        ((FailureListener) adapter(13, result)).reportStartError(error);
        // With a pending result, the activity result is passed on as success("done"); with none,
        // it is dropped without error.
        var share = new ShareState();
        share.pendingResult = result;
        var event = new ResultEvent();
        event.value = "done";
        ActivityResultListener listener = adapter(0, share);
        listener.onResult(event);
        share.pendingResult = null;
        listener.onResult(event);
        assertEquals(List.of(Arrays.asList("ERROR_START_SMS_RETRIEVER", "Can't start sms retriever", error), "done"), got);
    }

    @Test
    public void snapshotIsLiveReadOnlySet() {
        var adapter = new CallbackAdapter(0);
        var snapshot = adapter.snapshot();
        ((Set<Object>) adapter.payload).add("x");
        // snapshot is a read-only view and not a copy: an element added to the payload afterwards
        // is visible in it, yet clear throws.
        assertTrue(snapshot.contains("x"));
        assertThrows(UnsupportedOperationException.class, snapshot::clear);
    }

    @Test
    public void locationFixDelivered() {
        // Adds the fields that only the full report uses: the mock flag, the satellite count in
        // the extras, and accuracy and realtime values 10 to 13.
        var fix = location();
        fix.setMock(true);
        fix.setExtras(new Bundle());
        fix.getExtras().putInt("satellites", 8);
        fix.setSpeedAccuracyMetersPerSecond(10);
        fix.setBearingAccuracyDegrees(11);
        fix.setElapsedRealtimeNanos(12);
        fix.setElapsedRealtimeUncertaintyNanos(13);
        var fixes = new LocationResult();
        // The report must come from the fix, which is the last of the two entries, and not from
        // "old".
        fixes.T.addAll(List.of(new Location("old"), fix));
        var events = new ArrayList<Object>();
        var state = new LocationState();
        state.pendingResult = result;
        // reportedAltitude replaces the fix's own altitude of 4, so the map shows altitude=9.0.
        state.reportedAltitude = 9.0;
        state.events = events::add;
        var device = new DeviceService();
        device.target = state;
        PositionListener listener = adapter(0, fixes);
        // Two updates give two events but only one reply: the pending result is answered once, and
        // both events equal that same map.
        listener.onLocationResult(device);
        listener.onLocationResult(device);
        assertEquals(List.of(got.get(0), got.get(0)), events);
        // The TreeMap sorts the keys for a stable string; most values are doubles (isMock true
        // becomes 1.0, time 7 becomes 7.0), while satelliteNumber stays an integer and provider a
        // string.
        assertEquals("{accuracy=3.0, altitude=9.0, elapsedRealtimeNanos=12.0, elapsedRealtimeUncertaintyNanos=13.0, heading=6.0, headingAccuracy=11.0, "
                + "isMock=1.0, latitude=1.0, longitude=2.0, provider=gps, satelliteNumber=8, speed=5.0, speed_accuracy=10.0, time=7.0, verticalAccuracy=8.0}",
                new TreeMap<>((Map<?, ?>) got.get(0)).toString());
        var manager = activity.getSystemService(LocationManager.class);
        state.events = null;
        // With a client and a callback set, the next update must unregister the callback from the
        // location manager and send no further reply, so got keeps one entry.
        state.client = manager;
        state.callback = update -> { };
        manager.requestLocationUpdates("gps", 0, 0, state.callback);
        listener.onLocationResult(device);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        assertEquals(1, got.size());
    }

    @Test
    public void cameraCaptureLaunchedAndPermissionsRequested() {
        var fragment = new SelectorFragment();
        fragment.activity = activity;
        var config = fragment.config;
        CaptureStarter starter = adapter(0, fragment);
        // Nothing handles ACTION_IMAGE_CAPTURE yet, so this first launch must set capturing but
        // start no activity.
        starter.launchImageCapture();
        assertTrue(fragment.capturing && shadowOf(activity).getNextStartedActivityForResult() == null);
        var camera = new ComponentName("c", "c.C");
        var filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // The DEFAULT category is needed for the implicit capture intent to resolve to the
        // registered camera activity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        var packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(camera);
        packages.addIntentFilterForActivity(camera, filter);
        // With an exact file name, the capture goes through a MediaStore insert (display name pic
        // without its extension, image/jpeg, DCIM/Camera), and the output uri equals
        // config.cameraPath; the request code is 909.
        config.cameraFileName = "pic.jpg";
        config.exactFileName = true;
        config.cameraMimeType = "video/mp4";
        starter.launchImageCapture();
        var started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(909, started.requestCode);
        assertEquals(config.cameraPath, started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
        var values = shadowOf(activity.getApplicationContext().getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(List.of("pic", "image/jpeg", "DCIM/Camera"), Stream.of("_display_name", "mime_type", "relative_path").map(values::getAsString).toList());
        // Without an exact name, the file is created in cameraOutputDir as digits_pic.jpg, and the
        // output uri's path is that file's path.
        config.exactFileName = false;
        config.cameraOutputDir = activity.getCacheDir().getPath();
        starter.launchImageCapture();
        var path = ((Uri) shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        assertEquals(path, config.cameraPath);
        assertTrue(new File(path).exists() && path.matches(".*/\\d+_pic\\.jpg"));
        ((PermissionPrompt) adapter(0, fragment)).requestLocationPermissions();
        assertArrayEquals(PermissionSets.REQUIRED, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Once the activity is finishing, a launch must do nothing and leave capturing false.
        activity.finish();
        fragment.capturing = false;
        starter.launchImageCapture();
        assertFalse(fragment.capturing);
    }

    @Test
    public void permissionResultsDispatched() {
        // Each result is matched to the oldest queued LaunchRecord; with an empty queue, the first
        // call only logs "No permissions..." under FragmentManager.
        var manager = new ScreenManager();
        var screen = new Screen();
        manager.screens.active.put("w", screen);
        ActivityResultListener listener = adapter(0, manager);
        var grants = new LinkedHashMap<String, Boolean>();
        grants.put("p1", true);
        grants.put("p2", false);
        listener.onPermissionsResult(grants);
        // x is queued before w, so the next call takes x, which names no active screen and is
        // logged as unknown, and the call after that takes w.
        for (String who : "x w".split(" ")) {
            var record = new LaunchRecord();
            record.who = who;
            record.requestCode = 4;
            manager.launchQueue.add(record);
        }
        listener.onPermissionsResult(grants);
        assertNull(screen.permissions);
        listener.onPermissionsResult(grants);
        assertEquals(4, screen.requestCode);
        // The LinkedHashMap keeps p1 before p2, so permissions and grant results line up: true
        // becomes 0 (PERMISSION_GRANTED) and false becomes -1 (PERMISSION_DENIED).
        assertArrayEquals(new String[] {"p1", "p2"}, screen.permissions);
        assertArrayEquals(new int[] {0, -1}, screen.grantResults);
        var logs = ShadowLog.getLogsForTag("FragmentManager");
        assertTrue(logs.get(0).msg.startsWith("No permissions") && logs.get(1).msg.endsWith("unknown Fragment x"));
    }

    /**
     * Each method records name, argument count, text, then arguments, so every got entry shows
     * which method a log call took; messageWithTwoArgs receives its arguments before the text but
     * records them after it.
     */
    LogChannel channel(String name) {
        return new LogChannel(2) {
            public void message(String text) {
                got.add(name + 0 + text);
            }

            public void messageWithArg(String text, Object arg) {
                got.add(name + 1 + text + arg);
            }

            public void messageWithTwoArgs(Object first, Object second, String text) {
                got.add(name + 2 + text + first + second);
            }

            public void messageWithThreeArgs(String text, Object first, Object second, Object third) {
                got.add(name + 3 + text + first + second + third);
            }
        };
    }

    @Test
    public void analyticsLogRoutedByLevelAndArgs() {
        var analytics = new AnalyticsService();
        var levels = analytics.levels;
        levels.firstLevel = channel("e");
        levels.secondLevelVerbose = channel("wv");
        levels.secondLevelPlain = channel("wp");
        levels.thirdLevelProfile = channel("if");
        levels.fourthLevel = channel("d");
        levels.otherLevels = channel("o");
        CallbackAdapter logger = adapter(0, analytics);
        logger.logMessage(Log.ERROR, "m", List.of(), false, false);
        // WARN goes to the verbose slot when both flags are true and to the plain slot when both
        // are false; INFO with flags false and true uses thirdLevelProfile.
        logger.logMessage(Log.WARN, "m", List.of(1), true, true);
        logger.logMessage(Log.WARN, "m", List.of(1, 2), false, false);
        logger.logMessage(Log.INFO, "m", List.of(1, 2, 3), false, true);
        // Argument counts 0 to 3 select the matching channel method; four arguments fall back to
        // the plain message with none of them, giving "d0m", and VERBOSE goes to otherLevels.
        logger.logMessage(Log.DEBUG, "m", List.of(1, 2, 3, 4), true, true);
        logger.logMessage(Log.VERBOSE, "m", List.of(), false, false);
        assertEquals(List.of("e0m", "wv1m1", "wp2m12", "if3m123", "d0m", "o0m"), got);
    }

    @Test
    public void userLocationUpdateSentOnChannel() {
        var controller = new MapController();
        // Records the method name and the argument map; an update with no locations must send
        // nothing.
        controller.channel = (method, args, callback) -> got.addAll(List.of(method, args));
        PositionListener listener = adapter(0, controller);
        var update = new PositionUpdate();
        listener.onLocationChanged(update);
        assertTrue(got.isEmpty());
        update.locations.add(location());
        listener.onLocationChanged(update);
        assertEquals("map#onUserLocationUpdated", got.get(0));
        var userLocation = (Map<?, ?>) ((Map<?, ?>) got.get(1)).get("userLocation");
        assertArrayEquals(new double[] {1, 2}, (double[]) userLocation.get("position"), 0);
        // Types matter because boxed equals compares them: speed, bearing and both accuracies are
        // floats, altitude is a double and timestamp a long; accuracy 3 appears as
        // horizontalAccuracy, and latitude and longitude are packed into position.
        assertEquals(List.of(5f, 4.0, 6f, 3f, 8f, 7L),
                Stream.of("speed", "altitude", "bearing", "horizontalAccuracy", "verticalAccuracy", "timestamp").map(userLocation::get).toList());
    }

    @Test
    public void callbacksForwardedToPayload() {
        // Each cast forwards to its payload: the grant array arrives as the same instance, the
        // loader is a ContextLoader around the activity with kind 2, and resolveFilePath joins
        // directory and name with the platform separator.
        var target = new GrantTarget();
        int[] results = {0, -1};
        ((GrantResultListener) adapter(0, target)).applyGrantResults(results);
        assertSame(results, target.results);
        var loader = (ContextLoader) ((LoaderFactory) adapter(0, activity)).createProvider(new LoaderRegistry());
        assertTrue(loader.context == activity && loader.kind == 2);
        var details = new FileDetails();
        details.directory = "/d";
        var owner = new StorageOwner();
        owner.details = details;
        assertEquals("/d" + File.separator + "n.txt", adapter(0, owner).resolveFilePath("n.txt"));
        // Every onUploadFailed argument must be stored unchanged on the runner's matching field.
        var runner = new AnalyticsRunner();
        var failure = new IOException();
        var body = new byte[1];
        ((ResponseListener) adapter(0, runner)).onUploadFailed("id", 500, failure, body, Map.of());
        assertEquals(List.of("id", 500, failure, body, Map.of()), List.of(runner.appId, runner.status, runner.error, runner.body, runner.headers));
    }
}
