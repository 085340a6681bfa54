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
 static Context ctx() { return RuntimeEnvironment.getApplication(); }
 static CameraImage img(long t) { return new WrappedImage(null, new Size(4, 3), new CameraImageInfo(new ImageMetadata(null, null, t))); }
 @Test public void imageReaderTagsEachImageWithPendingRequest() { // J1
  var s = new MultiService();
  var h = new MultiTypeHolder(1, s);
  ImageReaderHandle r = h;
  Object[] got = {null};
  r.addListener(x -> got[0] = x, Runnable::run);
  var q = new CaptureRequestInfo();
  q.tagKey = "k"; q.stageIds = List.of(5);
  h.payload = q;
  assertNull(r.acquireNextImage());
  s.post(img(9));
  assertSame(r, got[0]);
  var w = r.acquireLatestImage();
  assertEquals(List.of(4, 9L, 5), List.of(w.getWidth(), w.getImageInfo().getTimestamp(), w.getImageInfo().metadata.tags.tags.get("k")));
  s.post(img(1));
  assertThrows(IllegalStateException.class, r::acquireNextImage);
 }
 @Test public void cameraRepositoryAddsDedupedIdsAndWrapsAccessError() throws Exception { // J2
  var h = new MultiTypeHolder(7);
  var c = new CameraSource();
  c.cameraIds.addAll(List.of("1", "0", "1"));
  c.cameras.put("0", "A"); c.cameras.put("1", "B");
  h.addCameras(c);
  assertEquals(List.of("B", "A"), new ArrayList<>(h.getCameras()));
  c.cameraIds.add("2");
  assertTrue(assertThrows(CameraSetupError.class, () -> h.addCameras(c)).getCause() instanceof CameraAccessError);
 }
 @Test public void reportsSentWhenAppSettingsArrive() { // J3
  var up = new ArrayList<String>();
  var u = new TaskResult();
  var t = new ReportTask();
  ReportDispatcher d = t.dispatcher = new ReportDispatcher();
  d.appData = new AppData(); d.appData.id = "app";
  d.uploader = (a, s) -> { up.add(a + s); return u; };
  d.pendingSessions.add("P");
  TaskContinuation c = new MultiTypeHolder("S", 1, t);
  TaskResult r = c.handleAppSettings(null);
  assertTrue(r.complete && r.result == null && up.isEmpty());
  r = c.handleAppSettings(new AppSettings());
  assertFalse(r.complete);
  u.setResult(1);
  assertTrue(r.complete);
  t.useSessionId = true;
  c.handleAppSettings(new AppSettings());
  assertEquals(List.of("appP", "appnull", "appS"), up);
 }
 @Test public void crashMarkerFileCreatedInStoreDirectory() { // J4
  var dir = new File(ctx().getFilesDir(), "m");
  new MultiTypeHolder("crash_marker", 1, new FileStore(dir)).createMarkerFile();
  assertTrue(new File(dir, "crash_marker").isFile());
 }
 @Test public void animatedWebpDecodeRejectsStillImage() { // J5
  var o = new ByteArrayOutputStream();
  Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
  var e = assertThrows(IOException.class, () -> MultiTypeHolder.decodeAnimatedWebp(ImageDecoder.createSource(java.nio.ByteBuffer.wrap(o.toByteArray())), 2, 2, new DecodeOptions()));
  assertTrue(e.getMessage().startsWith("Received unexpected drawable type"));
 }
 @Test public void tapToFocusPointPerLensAndRotation() { // J6
  float[] e = {7, 8, 2, 7, 3, 2, 8, 3, 7, 2, 2, 3, 3, 8, 8, 7};
  var dp = org.robolectric.shadows.ShadowDisplay.getDefaultDisplay();
  var l = new LensInfo();
  l.sensorOrientation = 90;
  var h = new MultiTypeHolder(dp, 1, l);
  for (int i = 0; i < 8; i++) {
   l.lensFacing = 1 - i / 4;
   shadowOf(dp).setRotation(i % 4);
   var p = h.computePoint(.2f, .7f, .1f);
   assertArrayEquals(new float[] {e[2 * i], e[2 * i + 1], 1}, new float[] {p.x * 10, p.y * 10, p.size * 10}, 1e-5f);
  }
 }
 @Test public void fragmentCallbacksForwardedToParentChildManager() throws Exception { // J7
  FragmentStack fm = new FragmentStack(), pm = new FragmentStack();
  FragmentItem f = new FragmentItem(), p = new FragmentItem();
  p.childManager = pm;
  ((List) pm.lifecycleCallbacks.payload).add("cb");
  var c = fm.lifecycleCallbacks;
  int n = 0;
  for (var d : MultiTypeHolder.class.getMethods()) {
   if (!d.getName().startsWith("dispatchOn")) continue;
   n++;
   Object[] a = d.getParameterCount() == 2 ? new Object[] {f, false} : new Object[] {f, d.getParameterTypes()[1] == android.view.View.class ? new android.view.View(ctx()) : null, false};
   fm.parentFragment = null;
   d.invoke(c, a);
   fm.parentFragment = p;
   assertTrue(assertThrows(java.lang.reflect.InvocationTargetException.class, () -> d.invoke(c, a)).getCause() instanceof ClassCastException);
  }
  assertEquals(14, n);
  assertThrows(NullPointerException.class, () -> c.dispatchOnFragmentCreated(null, false));
 }
 static String hex(Object o) { return Integer.toHexString(System.identityHashCode(o)); }
 @Test public void loaderManagerDumpsLoadersAndNamesOwner() { // J8
  class Own implements s_2 {}
  var o = new Own();
  var st = new V_2();
  var m = new MultiTypeHolder(o, st);
  var le = new LoaderEntry();
  DataLoader dl = le.loader = new DataLoader();
  dl.started = true; dl.listener = "L";
  le.observer = new LoaderObserver(); le.observer.deliveredData = true; le.value = 5; le.activeCount = 1;
  var a = ((LoaderStore) m.payload).entries;
  a.size = 1; a.keys = new int[] {3}; a.values = new Object[] {le};
  var w = new StringWriter();
  m.dumpLoaders("", new PrintWriter(w));
  assertEquals("Loaders:\n  #3: " + le + "\n    mId=0 mArgs=null\n    mLoader=" + dl + "\n      mId=0 mListener=L\n      mStarted=true mContentChanged=false mProcessingChange=false\n    mCallbacks="
    + le.observer + "\n      mDeliveredData=true\n    mData=Integer{" + hex(Integer.class) + "}\n    mStarted=true\n", w.toString());
  assertEquals("LoaderManager{" + hex(m) + " in Own{" + hex(Own.class) + "}}", m.toString());
 }
 @Test public void groupedLruMapEvictsLeastRecentlyRequestedGroup() { // J9
  var q = new ArrayDeque<PoolKey>();
  IntFunction<PoolKey> k = n -> { PoolKey p = new PoolKey(q); p.size = n; return p; };
  var m = new MultiTypeHolder(6);
  m.putEntry(k.apply(1), "a"); m.putEntry(k.apply(2), "b"); m.putEntry(k.apply(2), "c");
  assertEquals("GroupedLinkedMap( {[1](null):1}, {[2](null):2} )", m.toString());
  assertEquals("c", m.get(k.apply(2)));
  assertNull(m.get(k.apply(3)));
  assertEquals("a", m.removeLast());
  assertEquals("b", m.removeLast());
  assertEquals("GroupedLinkedMap( {[3](null):0}, {[2](null):0} )", m.toString());
  assertNull(m.removeLast());
  assertEquals("GroupedLinkedMap(  )", m.toString());
  assertEquals(5, q.size());
 }
 static VideoSpec v(int w, int h) { VideoSpec s = new VideoSpec(); s.width = w; s.height = h; return s; }
 @Test public void quirkFilteredProfilesKeepSizeIntersection() { // J10
  var b = v(1280, 720);
  ProfileSet all = ProfileSets.create(30, 2, List.of("aac"), List.of(v(640, 480), b));
  ProfileProvider d = new ProfileProvider() {
   public ProfileSet getSupportedOutputSizes(int f) { return f == 1 ? all : null; }
   public boolean isSupported(int f) { return f == 1; } };
  var ql = new QuirkList();
  assertSame(all, new MultiTypeHolder(d, ql).getSupportedOutputSizes(1));
  ql.quirks.add((SizeQuirk) () -> List.of(new Size(640, 480), new Size(1280, 720), new Size(1, 1)));
  ql.quirks.add((SizeQuirk) () -> List.of(new Size(1280, 720), new Size(1, 1)));
  ProfileProvider p = new MultiTypeHolder(d, ql);
  var s = p.getSupportedOutputSizes(1);
  assertEquals(List.of(List.of(b), 30, 2, List.of("aac")), List.of(s.getVideoProfiles(), s.getDefaultDuration(), s.getFileFormat(), s.getAudioProfiles()));
  assertTrue(p.isSupported(1) && !p.isSupported(0) && p.getSupportedOutputSizes(0) == null);
  ql.quirks.add((SizeQuirk) () -> List.of(new Size(1, 1)));
  p = new MultiTypeHolder(d, ql);
  assertTrue(p.getSupportedOutputSizes(1) == null && !p.isSupported(1));
 }
 @Test public void futureCallbacksCompleteCompleter() throws Exception { // J11
  var c = new FutureCompleter();
  var t = new CompletableTask();
  ResultCallback r = new MultiTypeHolder(c, 2, t);
  r.onReleased(null);
  assertTrue(c.isDone() && c.get() == null);
  r = new MultiTypeHolder(c = new FutureCompleter(), 2, t);
  r.onError(new CancelledOperationException());
  assertTrue(t.isCancelled() && !c.isDone());
  r.onError(new Exception());
  assertTrue(c.isDone() && c.get() == null);
  var v = new CompletionValue();
  var x = new Exception();
  new MultiTypeHolder(c = new FutureCompleter(), 23, v).onReleased(null);
  assertSame(v, c.get());
  new MultiTypeHolder(c = new FutureCompleter(), 23, v).onError(x);
  assertSame(x, assertThrows(ExecutionException.class, c::get).getCause());
 }
 @Test public void videoEncoderReleaseMovesRecorderToPendingState() { // J12
  var r = new VideoRecorder();
  var e = new MediaEncoderImpl();
  var f = new CompletableFuture<>();
  r.videoEncoder = e; r.releaseFuture = f; r.state = RECORDING;
  ResultCallback cb = new MultiTypeHolder(IDLING, 1, r);
  cb.onError(new Exception());
  assertEquals(RECORDING, r.state);
  cb.onReleased(e);
  assertTrue(f.isCancelled() && VideoRecorder.released.contains(e) && r.videoEncoder == null && r.state == IDLING);
 }
 @Test public void dataFetchCallbacksReportOnlyCurrentLoad() { // J13
  var log = new ArrayList<Object>();
  var sl = new SourceLoader();
  (sl.helper = new LoadHelper()).cacheStrategy = new CacheStrategy();
  sl.helper.cacheStrategy.cacheableSources.add("REMOTE");
  DataKey k = sl.originalKey = new DataKey();
  sl.callback = new FetcherCallback() {
   public void onFetchFailed(DataKey k, Exception e, e_2 f, Object s) { log.add(asList(k, e, s)); }
   public void reschedule() { log.add("r"); }
   public void onFetchReady(CacheKey k, Object d, e_2 f, Object s, DataKey o) { log.add(asList(k, d, s, o)); } };
  var ck = new CacheKey();
  LoadEntry a = new LoadEntry(ck, () -> "REMOTE"), b = new LoadEntry(ck, () -> "LOCAL");
  d_2 ca = new MultiTypeHolder(a, 1, sl), cb = new MultiTypeHolder(b, 1, sl);
  sl.loadingData = a;
  ca.i("x"); cb.i("y"); cb.d(new Exception());
  assertEquals("x", sl.pendingData);
  ca.i(null);
  sl.loadingData = b;
  var x = new Exception();
  cb.i("y"); cb.d(x);
  assertEquals(List.of("r", asList(ck, null, "REMOTE", k), asList(ck, "y", "LOCAL", k), asList(k, x, "LOCAL")), log);
 }
 @Test public void downloadRequestQueuedAndLogSentToEventSink() { // J14
  var ev = new ArrayList<String>();
  var dc = new DownloadController();
  var sp = new StreamPlugin();
  dc.plugin = sp;
  var tq = new queue.TransferQueue();
  TransferListener l = new MultiTypeHolder(dc, 1, tq);
  l.addRequest("mod", "http://h/f");
  var id = tq.pending.peek();
  assertTrue(id.matches("\\d+http://h/f"));
  assertEquals("mod", ((TransferTask) dc.tasks.get(id)).moduleKey);
  l.onLog("x");
  sp.eventSink = (c, m, d) -> ev.add(c + m + d);
  l.onLog("oops");
  assertEquals(List.of("-1oopsoops"), ev);
 }
 static class Rb extends Binder {
  List<Object> g = new ArrayList<>();
  Consumer<Parcel> r;
  protected boolean onTransact(int c, Parcel d, Parcel p, int f) { g.add(c); d.enforceInterface("I"); r.accept(d); return true; }
 }
 @Test public void remoteRequestParcelSentThroughBinder() throws Exception { // J15
  var rb = new Rb();
  rb.r = d -> rb.g.addAll(List.of(d.readStrongBinder(), d.readInt(), d.readBundle().getString("a"), d.readString()));
  var rc = new RemoteClient();
  rc.service = new RemoteService(rb, "I");
  var h = new RequestHolder();
  h.tag = "T";
  var p = new RequestPayload();
  p.values.putString("a", "b");
  var ts = new TaskSource();
  RemoteCall c = new MultiTypeHolder(h, 15, p);
  c.onRequest(rc, ts);
  var b = (IBinder) rb.g.remove(1);
  assertEquals(List.of(4, 1, "b", "T"), rb.g);
  var s = Parcel.obtain();
  s.writeInt(0);
  b.transact(1, s, null, 0);
  assertTrue(ts.task.complete && ts.task.exception == null);
 }
 static ApiFeature ft(String n, long v) { ApiFeature f = new ApiFeature(); f.name = n; f.version = v; return f; }
 @Test public void locationRegistrationPathChosenByFeatureVersion() { // J16
  var rb = new Rb();
  rb.r = d -> rb.g.addAll(List.of(d.readInt(), d.readInt()));
  var lc = new LocationClient();
  lc.service = new LocationService(rb, "I");
  var id = new ListenerId();
  id.listener = new Object(); id.type = "T";
  var ms = new MultiService();
  ms.listenerHolder = new CallbackHolder();
  ms.listenerHolder.key = id;
  RemoteCall c = new MultiTypeHolder(ms, 1, new com.google.android.gms.location.LocationRequest());
  c.onRequest(lc, new TaskSource());
  Object t = lc.listeners.get(id);
  lc.features = new ApiFeature[] {ft("x", 1), ft("location_updates_with_callback", 0)};
  c.onRequest(lc, new TaskSource());
  assertEquals(List.of(59, 1, 1, 59, 1, 1), rb.g);
  assertSame(t, lc.listeners.get(id));
  rb.g.clear();
  rb.r = d -> rb.g.addAll(asList(d.readInt(), d.readInt(), d.readStrongBinder(), d.readStrongBinder(), d.readValue(null), d.readString()));
  lc.features[1].version = 1;
  c.onRequest(lc, new TaskSource());
  assertNotSame(t, lc.listeners.get(id));
  assertEquals(asList(88, 1, 2, t, lc.listeners.get(id), null, "T@" + System.identityHashCode(id.listener)), rb.g);
 }
 @Test public void locationEngineBestFixAndProviderUpdates() { // J17
  var lm = ctx().getSystemService(LocationManager.class);
  var s = shadowOf(lm);
  var l = new L1_2();
  l.U = lm;
  var m = new MultiTypeHolder(1, l);
  var got = new ArrayList<Object>();
  LocationResultCallback cb = new LocationResultCallback() {
   public void onSuccess(LocationBatch b) { got.addAll(b.locations); }
   public void onFailure(Exception e) { got.add(e.getMessage()); } };
  m.getLastLocation(cb);
  Location a = new Location("gps"), b = new Location("network");
  a.setAccuracy(50); b.setAccuracy(10);
  s.setLastKnownLocation("gps", a);
  s.setLastKnownLocation("network", b);
  m.getLastLocation(cb);
  assertEquals(List.of("Last location unavailable", b), got);
  Supplier<List<Object>> reg = () -> List.of(l.V, s.getLocationUpdateListeners("gps").size(), s.getLocationUpdateListeners("network").size());
  m.requestLocationUpdates2(null, cb, null);
  assertEquals(List.of("gps", 1, 1), reg.get());
  m.removeLocationCallback(cb);
  assertTrue(s.getLocationUpdateListeners().isEmpty());
  s.setProviderEnabled("gps", false);
  m.requestLocationUpdates2(null, cb, null);
  assertEquals(List.of("passive", 0, 0), reg.get());
 }
 @Test public void keyListRegistryMatchesInKeyOrder() { // J18
  var m = new MultiTypeHolder(24);
  var b = m.getOrCreateList("b");
  b.addAll(List.of(new ResourceEntry(Object.class, String.class), new ResourceEntry(CharSequence.class, Integer.class)));
  m.getOrCreateList("a").addAll(List.of(new ResourceEntry(Object.class, String.class), new ResourceEntry(Integer.class, Long.class), new ResourceEntry(String.class, Long.class)));
  assertSame(b, m.getOrCreateList("b"));
  assertEquals(List.of(String.class, Integer.class, Long.class), m.findMatchingValues(String.class, Object.class));
  assertEquals(List.of(String.class), m.findMatchingValues(String.class, CharSequence.class));
 }
 @Test public void writeLockReleaseCountsDownPoolsAndUnlocks() { // J19
  var m = new MultiTypeHolder(10);
  var map = (Map) m.target;
  var e = new LockEntry();
  var k = (java.util.concurrent.locks.ReentrantLock) e.lock;
  e.holders = 2; k.lock(); k.lock();
  map.put("k", e);
  m.releaseLock("k");
  assertTrue(e.holders == 1 && map.get("k") == e && k.getHoldCount() == 1);
  m.releaseLock("k");
  assertTrue(map.isEmpty() && ((pools.LockPool) m.payload).entries.peek() == e && !k.isLocked());
  assertThrows(NullPointerException.class, () -> m.releaseLock("k"));
  map.put("z", new LockEntry());
  assertThrows(IllegalStateException.class, () -> m.releaseLock("z"));
 }
 @Test public void streamDecodeCallbacksRethrowRecordedError() throws IOException { // J20
  var x = new IOException();
  var es = new ErrorCapturingStream(new InputStream() { public int read() throws IOException { throw x; } });
  var bs = new BufferedStream(es, 16);
  DecodeListener l = new MultiTypeHolder(bs, 1, es);
  l.resetCounter();
  assertEquals(16, bs.markLimit);
  var st = new BitmapStore();
  var b = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
  l.onDecoded(st, b);
  assertTrue(st.bitmaps.isEmpty());
  bs.read();
  assertSame(x, assertThrows(IOException.class, () -> l.onDecoded(st, b)));
  assertEquals(List.of(b), st.bitmaps);
 }
 static List<Object> platform(Resources r, AssetManager a) {
  var l = new L1_2();
  l.U = r == null ? ctx() : new ContextWrapper(ctx()) { public Resources getResources() { return r; } public AssetManager getAssets() { return a; } };
  var m = new MultiTypeHolder(l);
  return asList(m.target, m.payload);
 }
 @Test public void developmentPlatformFromUnityResourceOrFlutterAsset() throws Exception { // J21
  assertEquals(asList(null, null), platform(null, null));
  var z = new File(ctx().getFilesDir(), "f.apk");
  try (ZipOutputStream o = new ZipOutputStream(new FileOutputStream(z))) { o.putNextEntry(new ZipEntry("assets/flutter_assets/NOTICES.Z")); o.write(1); }
  var am = new AssetManager();
  am.addAssetPath(z.getPath());
  var r = ctx().getResources();
  assertEquals(asList("Flutter", null), platform(r, am));
  assertEquals(List.of("Unity", "2022.3"), platform(new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
   public int getIdentifier(String s, String t, String p) { return s.equals("com.google.firebase.crashlytics.unity_version") && t.equals("string") ? 7 : 0; }
   public String getString(int id) { return id == 7 ? "2022.3" : null; } }, am));
 }
 @Test public void dartCallbackDescribesBundleLibraryAndFunction() { // J22
  assertEquals("DartCallback( bundle path: /b, library path: lib.dart, function: main )", new MultiTypeHolder(ctx().getAssets(), "/b", new io.flutter.view.FlutterCallbackInformation("main", "lib.dart")).toString());
 }
}
