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
  Activity a = Robolectric.buildActivity(Activity.class).setup().get();
  List<Object> got = new ArrayList<>();
  CallResult res = new CallResult() {
    public void success(Object r) { got.add(r); }
    public void error(String c, String m, Object d) { got.add(Arrays.asList(c, m, d)); }
    public void notImplemented() { got.add("NI"); }
  };
  static CallbackAdapter ad(int k, Object p) { return new CallbackAdapter(k, p); }
  static ChannelCall call(String m, Object x) { ChannelCall c = new ChannelCall(); c.method = m; c.arguments = x; return c; }
  static Location loc() {
    Location l = new Location("gps");
    l.setLatitude(1); l.setLongitude(2); l.setAccuracy(3); l.setAltitude(4); l.setSpeed(5); l.setBearing(6); l.setTime(7); l.setVerticalAccuracyMeters(8);
    return l;
  }
  static List<Object> get(Map<?, ?> m, String... k) { return Stream.of(k).<Object>map(m::get).toList(); }
  @Test // C1
  public void optionSourceIsEmptyReadOnlyConfig() {
    OptionSource s = ad(0, null); OptionKey k = new OptionKey();
    assertSame(EmptyOptions.INSTANCE, s.getFallback());
    assertFalse(s.supports(k));
    assertEquals("d", s.evaluate(k, "d"));
    assertTrue(s.keySet().isEmpty() && s.getKeys(k).isEmpty());
    s.attach(x -> { throw new AssertionError(); });
    for (ThrowingRunnable r : List.<ThrowingRunnable>of(() -> s.read(k), () -> s.getValue(k), () -> s.setValue(k, OptionPriority.REQUIRED)))
      assertThrows(IllegalArgumentException.class, r);
  }
  @Test // C2 C4
  public void connectivityAndRestorationChannels() {
    var cm = a.getSystemService(ConnectivityManager.class);
    var nc = ShadowNetworkCapabilities.newInstance();
    shadowOf(nc).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
    DeviceService ds = new DeviceService(); ds.target = cm;
    CallHandler h = ad(9, ds);
    h.handleMethodCall(call("check", null), res); h.handleMethodCall(call("x", null), res);
    RestoreStore rs = new RestoreStore(); rs.waitForData = true;
    h = ad(0, rs);
    h.handleMethodCall(call("get", null), res);
    assertTrue(rs.frameworkRequestedData && rs.pendingRequest == res);
    rs.engineProvidedData = true;
    byte[] d = {2};
    h.handleMethodCall(call("put", d), res);
    h.handleMethodCall(call("get", null), res); h.handleMethodCall(call("x", null), res);
    assertEquals(Arrays.asList("wifi", "NI", null, Map.of("enabled", true, "data", d), "NI"), got);
  }
  @Test // C3
  public void cursorChannelSetsSystemPointerIcon() {
    V.c_2 ch = new V.c_2(); N5.q_2 v = new N5.q_2(a); ch.U = v;
    ValueHolder vh = new ValueHolder(); vh.value = new TaggedHandler(0, ch);
    CallHandler h = ad(22, vh);
    HashMap<String, Object> m = new HashMap<>(Map.of("kind", "click"));
    h.handleMethodCall(call("activateSystemCursor", m), res);
    assertEquals(PointerIcon.getSystemIcon(a, PointerIcon.TYPE_HAND), v.getPointerIcon());
    m.put("kind", "nope");
    h.handleMethodCall(call("activateSystemCursor", m), res); h.handleMethodCall(call("other", m), res);
    vh.value = null; h.handleMethodCall(call("activateSystemCursor", m), res);
    assertEquals(List.of(true, Arrays.asList("error", "Error when setting cursors: Key nope is missing in the map.", null)), got);
  }
  @Test // C5
  public void accessibilityMessagesSentAndReplied() {
    shadowOf(a.getSystemService(AccessibilityManager.class)).setEnabled(true);
    List<String> ev = new ArrayList<>();
    FrameLayout p = new FrameLayout(a) {
      public boolean requestSendAccessibilityEvent(View c, AccessibilityEvent e) {
        return ev.add(e.getEventType() + ":" + (int) (e.getSourceNodeId() >> 32) + e.getText());
      }
    };
    io.flutter.view.j_2 b = new io.flutter.view.j_2(); b.a = new View(a); p.addView(b.a);
    io.flutter.view.a_2 fh = new io.flutter.view.a_2(); fh.a = b;
    HandlerBox hb = new HandlerBox(); MessageReceiver r = ad(0, hb); ChannelCall c = new ChannelCall();
    r.handleSemanticsAction(new HashMap<>(), c); assertTrue(c.replied);
    hb.handler = fh; c = new ChannelCall();
    for (String t : "tap longPress focus".split(" ")) r.handleSemanticsAction(new HashMap<>(Map.of("type", t, "nodeId", 7)), c);
    r.handleSemanticsAction(new HashMap<>(Map.of("type", "announce", "data", new HashMap<>(Map.of("message", "hi")))), c);
    assertTrue(c.replied);
    assertEquals(List.of("1:7[]", "2:7[]", "8:7[]", "16384:-1[hi]"), ev);
  }
  @Test // C6
  public void grantResultsApplied() {
    GrantTarget g = new GrantTarget(); int[] r = {0, -1};
    ((GrantResultListener) ad(0, g)).applyGrantResults(r);
    assertSame(r, g.results);
  }
  @Test // C7
  public void streamEncodedWithPooledBuffer() throws Exception {
    List<Object> pool = new ArrayList<>();
    BufferPool bp = new BufferPool() {
      public <T> T acquire(int n, Class<T> c) { pool.add(new byte[n]); return c.cast(pool.get(pool.size() - 1)); }
      public void release(Object b) { pool.add(b); }
    };
    DataEncoder e = ad(0, bp); File f = new File(a.getCacheDir(), "enc");
    byte[] d = new byte[70000]; d[69999] = 9;
    EncodeOptions o = new EncodeOptions();
    assertTrue(e.encodeStream(new ByteArrayInputStream(d), f, o));
    assertArrayEquals(d, Files.readAllBytes(f.toPath()));
    assertFalse(e.encodeStream(new InputStream() { public int read() throws IOException { throw new IOException(); } }, f, o));
    assertEquals(65536, ((byte[]) pool.get(0)).length);
    assertEquals(List.of(pool.get(0), pool.get(0), pool.get(2), pool.get(2)), pool);
  }
  @Test // C8 C9
  public void pickerFinishesWithPaths() {
    var s = Robolectric.buildActivity(SelectPicsActivity.class).setup().get();
    ((CompressListener) ad(0, s)).finishWithPaths();
    assertTrue(s.isFinishing() && shadowOf(s).getResultCode() == Activity.RESULT_OK);
    assertEquals(List.of(), shadowOf(s).getResultIntent().getSerializableExtra("COMPRESS_PATHS"));
    ((SelectionListener) ad(0, s)).onPicksSelected(new ArrayList<>(List.of("/a.jpg")));
    assertEquals(List.of("/a.jpg"), shadowOf(s).getResultIntent().getStringArrayListExtra("COMPRESS_PATHS"));
  }
  @Test // C10
  public void loaderFactoryBuildsContextLoader() {
    var l = (ContextLoader) ((LoaderFactory) ad(0, a)).createProvider(new LoaderRegistry());
    assertTrue(l.context == a && l.kind == 2);
  }
  @Test // C11 C12 C13
  public void futureCallbacksCloseLogOrReport() {
    FutureListener f = ad(1, (CaptureResource) () -> got.add("c"));
    f.onCompleted(null); assertTrue(got.isEmpty());
    f.reportFailure(new Exception()); assertEquals(List.of("c"), got);
    AudioSource src = new AudioSource();
    f = ad(14, src); f.onCompleted(null); f.reportFailure(new Exception());
    String h = Integer.toHexString(src.hashCode());
    assertEquals(List.of("Released audio source successfully: 0x" + h, "An error occurred while attempting to release audio source: 0x" + h),
        ShadowLog.getLogsForTag("Recorder").stream().map(l -> l.msg).toList());
    ValueHolder vh = new ValueHolder(); vh.value = (ErrorReporter) (c, m, t) -> got.add(c + m);
    f = ad(0, vh);
    f.reportFailure(ReflectionHelpers.callConstructor(MediaCodec.CodecException.class, from(int.class, 5), from(int.class, 0), from(String.class, "x")));
    f.reportFailure(new IllegalStateException("y"));
    assertEquals(List.of("c", "1x", "0y"), got);
  }
  @Test // C14
  public void storeServiceBuiltFromFactoryParts() {
    StoreFactory f = new StoreFactory();
    f.firstComponent = () -> 1; f.secondComponent = () -> 2; f.thirdComponent = () -> 3; f.fourthComponent = () -> 4;
    f.firstClock = () -> 5; f.secondClock = () -> 6; f.box = new HandlerBox();
    StoreService s = (StoreService) ((InstanceFactory) ad(0, f)).buildState();
    for (String n : "firstComponent secondComponent thirdComponent fourthComponent firstClock secondClock box".split(" "))
      assertSame(n, ReflectionHelpers.getField(f, n), ReflectionHelpers.getField(s, n));
  }
  @Test // C15
  public void flowCollectorAlwaysReleased() {
    Object[] out = new Object[3];
    Continuation<Unit> done = new Continuation<>() {
      public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
      public void resumeWith(Object r) { out[2] = r; }
    };
    DataCollector dc = (v, k) -> got.add(v) ? Unit.INSTANCE : null;
    Runnable released = () -> assertThrows(IllegalStateException.class, () -> ((DataCollector) out[0]).emit("y", done));
    CallbackAdapter f = ad(0, (FlowBody) (c, k) -> { out[0] = c; return c.emit("x", k); });
    assertEquals(Unit.INSTANCE, f.awaitRequest(dc, done)); released.run();
    f.payload = (FlowBody) (c, k) -> { out[0] = c; throw new IllegalArgumentException(); };
    assertThrows(IllegalArgumentException.class, () -> f.awaitRequest(dc, done)); released.run();
    f.payload = (FlowBody) (c, k) -> { out[0] = c; out[1] = k; return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(); };
    f.awaitRequest(dc, done);
    ((DataCollector) out[0]).emit("z", done);
    ((Continuation<?>) out[1]).resumeWith(ResultKt.createFailure(new CancellationException()));
    assertTrue(((Result.Failure) out[2]).exception instanceof CancellationException);
    released.run();
    assertEquals(List.of("x", "z"), got);
  }
  @Test // C16
  public void smsRetrieverStartFailureReported() {
    Exception e = new Exception(); ((FailureListener) ad(12, res)).reportStartError(e);
    assertTrue(got.isEmpty());
    ((FailureListener) ad(13, res)).reportStartError(e);
    assertEquals(List.of(Arrays.asList("ERROR_START_SMS_RETRIEVER", "Can't start sms retriever", e)), got);
  }
  @Test // C17
  public void filePathInStorageDirectory() {
    FileDetails fd = new FileDetails(); fd.directory = "/d";
    StorageOwner o = new StorageOwner(); o.details = fd;
    assertEquals("/d" + File.separator + "n.txt", ad(0, o).resolveFilePath("n.txt"));
  }
  @Test // C18
  public void snapshotIsLiveReadOnlySet() {
    CallbackAdapter c = new CallbackAdapter(0); Set<?> s = c.snapshot();
    ((Set<Object>) c.payload).add("x");
    assertTrue(s.contains("x"));
    assertThrows(UnsupportedOperationException.class, s::clear);
  }
  @Test // C19
  public void locationFixDelivered() {
    Location l = loc();
    l.setMock(true); l.setExtras(new Bundle()); l.getExtras().putInt("satellites", 8);
    LocationResult lr = new LocationResult(); lr.T.addAll(List.of(new Location("old"), l));
    List<Object> ev = new ArrayList<>();
    LocationState st = new LocationState(); st.pendingResult = res; st.reportedAltitude = 9.0; st.events = ev::add;
    DeviceService ds = new DeviceService(); ds.target = st;
    PositionListener p = ad(0, lr);
    p.onLocationResult(ds); p.onLocationResult(ds);
    assertEquals(List.of(got.get(0), got.get(0)), ev);
    assertEquals(List.of(1.0, 2.0, 3.0, 8.0, "gps", 8, 1.0, 9.0, 5.0, 6.0, 7.0), get((Map<?, ?>) got.get(0),
        "latitude", "longitude", "accuracy", "verticalAccuracy", "provider", "satelliteNumber", "isMock", "altitude", "speed", "heading", "time"));
    var lm = a.getSystemService(LocationManager.class);
    st.events = null; st.client = lm; st.callback = x -> { };
    lm.requestLocationUpdates("gps", 0, 0, st.callback);
    p.onLocationResult(ds);
    assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    assertEquals(1, got.size());
  }
  @Test // C20
  public void shareResultForwarded() {
    ShareState ss = new ShareState(); ss.pendingResult = res;
    ResultEvent e = new ResultEvent(); e.value = "done";
    ActivityResultListener l = ad(0, ss);
    l.onResult(e); ss.pendingResult = null; l.onResult(e);
    assertEquals(List.of("done"), got);
  }
  @Test // C21
  public void cameraCaptureLaunched() {
    SelectorFragment f = new SelectorFragment(); f.activity = a;
    CaptureStarter s = ad(0, f);
    s.launchImageCapture();
    assertTrue(f.capturing && shadowOf(a).getNextStartedActivityForResult() == null);
    var cn = new ComponentName("c", "c.C");
    var fl = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE); fl.addCategory(Intent.CATEGORY_DEFAULT);
    var pm = shadowOf(a.getPackageManager()); pm.addActivityIfNotPresent(cn); pm.addIntentFilterForActivity(cn, fl);
    f.config.cameraFileName = "pic.jpg"; f.config.exactFileName = true; f.config.cameraMimeType = "video/mp4";
    s.launchImageCapture();
    var r = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(909, r.requestCode);
    assertEquals(f.config.cameraPath, r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
    var v = shadowOf(a.getApplicationContext().getContentResolver()).getInsertStatements().get(0).getContentValues();
    assertEquals(List.of("pic", "image/jpeg", "DCIM/Camera"), Stream.of("_display_name", "mime_type", "relative_path").map(v::getAsString).toList());
    f.config.exactFileName = false; f.config.cameraOutputDir = a.getCacheDir().getPath();
    s.launchImageCapture();
    String u = ((Uri) shadowOf(a).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
    assertEquals(u, f.config.cameraPath);
    assertTrue(new File(u).exists() && u.matches(".*/\\d+_pic\\.jpg"));
    a.finish(); f.capturing = false; s.launchImageCapture();
    assertFalse(f.capturing);
  }
  @Test // C22
  public void permissionRequestSent() {
    SelectorFragment f = new SelectorFragment(); f.activity = a;
    ((PermissionPrompt) ad(0, f)).requestLocationPermissions();
    assertArrayEquals(PermissionSets.REQUIRED, shadowOf(a).getLastRequestedPermission().requestedPermissions);
  }
  @Test // C23
  public void permissionResultsDispatched() {
    ScreenManager sm = new ScreenManager(); Screen sc = new Screen(); sm.screens.active.put("w", sc);
    ActivityResultListener l = ad(0, sm);
    Map<String, Boolean> m = new LinkedHashMap<>(); m.put("p1", true); m.put("p2", false);
    l.onPermissionsResult(m);
    for (String w : "x w".split(" ")) {
      LaunchRecord r = new LaunchRecord(); r.who = w; r.requestCode = 4; sm.launchQueue.add(r);
    }
    l.onPermissionsResult(m); assertNull(sc.permissions);
    l.onPermissionsResult(m);
    assertEquals(4, sc.requestCode);
    assertArrayEquals(new String[] {"p1", "p2"}, sc.permissions);
    assertArrayEquals(new int[] {0, -1}, sc.grantResults);
    var w = ShadowLog.getLogsForTag("FragmentManager");
    assertTrue(w.get(0).msg.startsWith("No permissions") && w.get(1).msg.endsWith("unknown Fragment x"));
  }
  LogChannel ch(String n) {
    return new LogChannel(2) {
      public void message(String m) { got.add(n + 0 + m); }
      public void messageWithArg(String m, Object x) { got.add(n + 1 + m + x); }
      public void messageWithTwoArgs(Object x, Object y, String m) { got.add(n + 2 + m + x + y); }
      public void messageWithThreeArgs(String m, Object x, Object y, Object z) { got.add(n + 3 + m + x + y + z); }
    };
  }
  @Test // C24
  public void analyticsLogRoutedByLevelAndArgs() {
    AnalyticsService as = new AnalyticsService(); LogLevels L = as.levels;
    L.firstLevel = ch("e"); L.secondLevelVerbose = ch("wv"); L.secondLevelPlain = ch("wp"); L.thirdLevelProfile = ch("if"); L.fourthLevel = ch("d"); L.otherLevels = ch("o");
    CallbackAdapter c = ad(0, as);
    c.logMessage(Log.ERROR, "m", List.of(), false, false);
    c.logMessage(Log.WARN, "m", List.of(1), true, true);
    c.logMessage(Log.WARN, "m", List.of(1, 2), false, false);
    c.logMessage(Log.INFO, "m", List.of(1, 2, 3), false, true);
    c.logMessage(Log.DEBUG, "m", List.of(1, 2, 3, 4), true, true);
    c.logMessage(Log.VERBOSE, "m", List.of(), false, false);
    assertEquals(List.of("e0m", "wv1m1", "wp2m12", "if3m123", "d0m", "o0m"), got);
  }
  @Test // C25
  public void userLocationUpdateSentOnChannel() {
    MapController mc = new MapController(); mc.channel = (m, x, cb) -> got.addAll(List.of(m, x));
    PositionListener p = ad(0, mc);
    PositionUpdate u = new PositionUpdate();
    p.onLocationChanged(u); assertTrue(got.isEmpty());
    u.locations.add(loc()); p.onLocationChanged(u);
    assertEquals("map#onUserLocationUpdated", got.get(0));
    Map<?, ?> m = (Map<?, ?>) ((Map<?, ?>) got.get(1)).get("userLocation");
    assertArrayEquals(new double[] {1, 2}, (double[]) m.get("position"), 0);
    assertEquals(List.of(5f, 4.0, 6f, 3f, 8f, 7L), get(m, "speed", "altitude", "bearing", "horizontalAccuracy", "verticalAccuracy", "timestamp"));
  }
  @Test // C26
  public void uploadResponseForwarded() {
    AnalyticsRunner r = new AnalyticsRunner();
    List<Object> in = List.of("id", 500, new IOException(), new byte[1], Map.of());
    ((ResponseListener) ad(0, r)).onUploadFailed("id", 500, (IOException) in.get(2), (byte[]) in.get(3), (Map<?, ?>) in.get(4));
    assertEquals(in, List.of(r.appId, r.status, r.error, r.body, r.headers));
  }
  @Test // C27
  public void defaultPayloadByKind() {
    assertNotNull(((LockBox) new CallbackAdapter(3).payload).lock);
    assertEquals(500L, ((LoaderCache) new CallbackAdapter(5).payload).maxSize);
    assertNull(new CallbackAdapter(17).payload);
    assertTrue(new CallbackAdapter(25).payload instanceof PendingTask);
    assertEquals(new HashSet<>(), new CallbackAdapter(7).payload);
  }
}
