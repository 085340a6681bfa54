/*
 * Robolectric tests for `TaggedHandler`, which takes a different role depending on its integer tag
 * and target, or on its other constructor forms. Each test builds one combination and checks what
 * it does to its target. The combinations cover platform method calls, messaging, camera options,
 * callbacks, Glide fetchers, digests, buffer pooling, HTTP reporting, animations, insets,
 * analytics, stored messages and small value types. `setUp` creates a fresh activity and points
 * `delegate` and `channel` at it. `call` then sends a named method with arguments through a tag-0
 * handler on `channel` and returns the collected replies as a string.
 */
package plugin.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.*;

import android.app.ActivityManager.TaskDescription;
import android.content.*;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.*;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.data.*;
import com.google.android.gms.internal.measurement.*;
import com.google.android.material.appbar.AppBarLayout;
import java.io.IOException;
import java.net.*;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.maplibre.android.http.NativeHttpRequest;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
public class TaggedHandlerTest {
    /**
     * Recreated before every test, so window flags, clipboard and finishing state never carry over
     * between tests.
     */
    N5.d_2 activity;
    A.a_2 delegate = new A.a_2();
    W4.e_2 channel = new W4.e_2();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(N5.d_2.class).setup().get();
        // Both delegate fields point at the activity; the navigation test later swaps `U` alone to
        // reach a different activity.
        delegate.U = delegate.W = activity;
        // `channel.V_3` must be set for calls to reply; the clipboard test clears it and gets no
        // reply at all.
        channel.V_3 = new io.flutter.plugin.platform.l_2(delegate);
    }

    /**
     * Each call makes a new handler and result object; success adds the result, error adds
     * "code:message" and not-implemented adds "ni". So "[null]" means one success with no value,
     * and "[]" means no callback ran.
     */
    String call(String method, Object arguments) {
        List<Object> replies = new ArrayList<>();
        var request = new V.c_2();
        request.U = method;
        request.V = arguments;
        new TaggedHandler(0, channel).H(request, new W5.i_2() {
            public void b(Object result) {
                replies.add(result);
            }

            public void d(String code, String message, Object details) {
                replies.add(code + ":" + message);
            }

            public void c() {
                replies.add("ni");
            }
        });
        return replies.toString();
    }

    /**
     * Replaces `ViewRootImpl.playSoundEffect` so that each requested effect code is recorded in
     * `sounds` instead of being played.
     */
    @Implements(ViewRootImpl.class)
    public static class SoundShadow extends org.robolectric.shadows.ShadowViewRootImpl {
        static List<Object> sounds = new ArrayList<>();

        @Implementation
        public void playSoundEffect(int effect) {
            sounds.add(effect);
        }
    }

    @Test
    @Config(shadows = SoundShadow.class)
    public void platformSoundAndHaptics() {
        // The Dart-side name "SystemSoundType.click" maps to Android's `CLICK` sound effect.
        assertEquals("[null]", call("SystemSound.play", "SystemSoundType.click"));
        assertEquals(List.of(SoundEffectConstants.CLICK), SoundShadow.sounds);
        assertEquals("[null]", call("HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact"));
        // The decor view records the haptic constant the handler chose for a heavy impact.
        assertEquals(6, shadowOf(activity.getWindow().getDecorView()).lastHapticFeedbackPerformed());
        // Unknown enum names for both sound and haptics come back as an error carrying "No such
        // constant: x".
        assertEquals("[error:No such constant: x]", call("SystemSound.play", "x"));
        assertEquals("[error:No such constant: x]", call("HapticFeedback.vibrate", "x"));
    }

    @Test
    public void platformSystemChrome() throws Exception {
        View decor = activity.getWindow().getDecorView();
        call("SystemChrome.setPreferredOrientations", new JSONArray("[DeviceOrientation.landscapeLeft]"));
        // 0 is `ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE`.
        assertEquals(0, activity.getRequestedOrientation());
        call("SystemChrome.setApplicationSwitcherDescription", new JSONObject("{primaryColor:1122867,label:L}"));
        TaskDescription task = getField(activity, "mTaskDescription");
        // 1122867 is 0x112233; the task description gets full alpha added, giving 0xFF112233.
        assertEquals(0xFF112233, task.getPrimaryColor());
        assertEquals("L", task.getLabel());
        call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray("[SystemUiOverlay.top]"));
        // 1792 is the three layout flags, stable, hide-navigation and fullscreen (0x700); with
        // only the top overlay enabled, `HIDE_NAVIGATION` (2) is added, giving 1794.
        assertEquals(1794, decor.getSystemUiVisibility());
        call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive");
        // Immersive mode adds fullscreen (4) and immersive (2048) to 1794, giving 3846.
        assertEquals(3846, decor.getSystemUiVisibility());
        call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.edgeToEdge");
        decor.setSystemUiVisibility(0);
        // After the decor is reset to 0, restoring reapplies the last mode, edge-to-edge, which
        // sets only the 1792 layout flags.
        assertEquals("[null]", call("SystemChrome.restoreSystemUIOverlays", null));
        assertEquals(1792, decor.getSystemUiVisibility());
        call("SystemChrome.setSystemUIOverlayStyle", new JSONObject("{statusBarColor:-16776961,statusBarIconBrightness:Brightness.dark}"));
        // -16776961 is the signed form of 0xFF0000FF.
        assertEquals(0xFF0000FF, activity.getWindow().getStatusBarColor());
        // Dark icon brightness adds the light-status-bar flag (8192) to the existing 1792.
        assertEquals(1792 | 8192, decor.getSystemUiVisibility());
        call("SystemChrome.setSystemUIChangeListener", null);
        // Read through `View` internals by reflection, since the listener has no public getter.
        Object listener = getField(getField(decor, "mListenerInfo"), "mOnSystemUiVisibilityChangeListener");
        assertSame(delegate, ((io.flutter.plugin.platform.d_2) listener).a);
    }

    /**
     * Returns its own dispatcher from `a()`, so a pop can run that dispatcher's callbacks instead
     * of finishing the activity.
     */
    public static class PopActivity extends N5.d_2 implements d.D_2 {
        d.A_2 dispatcher = new d.A_2();

        public d.A_2 a() {
            return dispatcher;
        }
    }

    @Test
    public void platformNavigationBackAndPop() {
        // Turning on back-invoked callbacks in the app info makes the real dispatcher keep
        // registrations, which is where `mAllCallbacks` is read.
        callInstanceMethod(activity.getApplicationInfo(), "setEnableOnBackInvokedCallback", ClassParameter.from(boolean.class, true));
        Map callbacks = getField(getField(activity.getOnBackInvokedDispatcher(), "mActualDispatcher"), "mAllCallbacks");
        String method = "SystemNavigator.setFrameworkHandlesBack";
        assertEquals("[null]", call(method, true));
        // true sets `activity.T` and registers `activity.W`; false clears the flag and unregisters
        // the callback.
        assertTrue(activity.T && callbacks.containsKey(activity.W));
        call(method, false);
        assertFalse(activity.T || callbacks.containsKey(activity.W));
        call("SystemNavigator.pop", null);
        assertTrue(activity.isFinishing());
        PopActivity popper = Robolectric.buildActivity(PopActivity.class).setup().get();
        int[] pops = {0};
        popper.dispatcher.a.add(() -> pops[0]++);
        delegate.U = popper;
        // With `delegate.U` now the popper, pop runs the one added callback once and leaves the
        // activity open.
        call("SystemNavigator.pop", null);
        assertEquals(1, pops[0]);
        assertFalse(popper.isFinishing());
    }

    @Test
    public void platformClipboardUnknownNullPluginAndBadJson() throws Exception {
        // The reply is a JSON object, so the list prints it in JSON form.
        assertEquals("[{\"value\":false}]", call("Clipboard.hasStrings", null));
        call("Clipboard.setData", new JSONObject("{text:hi}"));
        assertEquals("hi", ((ClipboardManager) activity.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
        assertEquals("[{\"value\":true}]", call("Clipboard.hasStrings", null));
        assertEquals("[{\"text\":\"hi\"}]", call("Clipboard.getData", "text/plain"));
        assertEquals("[ni]", call("Nope", null));
        // A missing "text" key is reported as an error whose message starts with "JSON error: ".
        assertEquals("[error:JSON error: No value for text]", call("Clipboard.setData", new JSONObject()));
        // Without `V_3` no callback runs at all, hence "[]".
        channel.V_3 = null;
        assertEquals("[]", call("Clipboard.hasStrings", null));
    }

    @Test
    public void platformShareStartsSendChooser() {
        call("Share.invoke", "hi");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text travels as an `ACTION_SEND` intent of type text/plain, wrapped in a
        // chooser.
        assertEquals("android.intent.action.SEND text/plain hi", send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void messengerDelegates() {
        var messenger = new P5.i_2();
        X5.f_2 handler = new TaggedHandler(0, messenger);
        List<Object> received = new ArrayList<>();
        X5.d_2 listener = (message, reply) -> {
            received.add(message);
            reply.a(message);
        };
        // `w` stores the listener in the messenger's map under the channel name.
        handler.w("c", listener);
        assertSame(listener, messenger.U.get("c"));
        ByteBuffer buffer = ByteBuffer.allocate(1);
        handler.s("c", buffer);
        handler.n("c", buffer, received::add);
        // Three entries are received: `s` passes the buffer to the listener, then `n` passes it
        // again and the listener's reply reaches the callback.
        assertEquals(List.of(buffer, buffer, buffer), received);
        // A null listener removes the entry, leaving the map empty.
        handler.v("c", null, handler.k());
        assertTrue(messenger.U.isEmpty());
    }

    @Test
    public void captureRequestAeLockSetRemovedOtherKeysRejected() {
        var control = new b6.Y_2();
        var handler = new TaggedHandler(0, control);
        // Key 0 maps to `CONTROL_AE_LOCK`; a null value for it removes the option.
        handler.applyCaptureRequest(7L, Map.of(0, true));
        assertEquals(Map.of(u.a_2.a(CaptureRequest.CONTROL_AE_LOCK), true), control.options.options().T());
        Map<Integer, Object> removal = new HashMap<>();
        removal.put(0, null);
        handler.applyCaptureRequest(8L, removal);
        assertTrue(control.options.options().T().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> handler.applyCaptureRequest(9L, Map.of(1, true)));
        // The rejected key 1 leaves the id at 8, so the id from the failed call is never stored.
        assertEquals(8L, (long) control.id);
    }

    @Test
    public void sizeRectRotationValueEquality() {
        var size = new Size(4, 3);
        var rect = new Rect(0, 0, 4, 3);
        // The size, rect and rotation form compares equal to a `C.g_2` with equal parts and shares
        // its hash code and string; changing only the rotation breaks equality.
        var handler = new TaggedHandler(size, rect, 90);
        var value = new C.g_2(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
        assertTrue(handler.equals(value));
        assertFalse(handler.equals(new C.g_2(size, rect, 0)));
        assertEquals(value.hashCode(), new TaggedHandler(size, rect, 90).hashCode());
        assertEquals(value.toString(), handler.toString());
    }

    @Test
    public void optionsHolderRegisteredOnOwner() {
        var owner = new E.G_2();
        TaggedHandler handler = TaggedHandler.createAndRegister(owner);
        // The owner's list gets one entry made from the new handler, 0 and the owner.
        assertEquals(List.of(new B.g_2(handler, 0, owner)), owner.U);
        assertTrue(handler.target instanceof E.b0_2);
    }

    @Test
    public void successFailureCallbacks() {
        var succeeded = new d0.i_2();
        var failed = new d0.i_2();
        var outcome = new b6.q_2();
        // With tag 8, `b` completes the future normally and `e` completes it exceptionally; with
        // tag 0, `b` marks the outcome done without keeping "v", and `e` keeps the exception
        // itself.
        J.c_2 onSuccess = new TaggedHandler(8, succeeded);
        J.c_2 onFailure = new TaggedHandler(8, failed);
        J.c_2 onResult = new TaggedHandler(0, outcome);
        onSuccess.b("v");
        assertEquals("v", succeeded.a.getNow(null));
        var error = new Exception();
        onFailure.e(error);
        assertTrue(failed.a.isCompletedExceptionally());
        onResult.b("v");
        assertTrue(outcome.done);
        assertNull(outcome.value);
        onResult.e(error);
        assertSame(error, outcome.error);
    }

    @Test
    public void glideFactoriesBuildAssetAndContentFetchers() {
        AssetManager assets = activity.getAssets();
        ContentResolver resolver = activity.getContentResolver();
        G1.r_2 assetFactory = new TaggedHandler(5, assets);
        G1.r_2 contentFactory = new TaggedHandler(0, resolver);
        var asset = (j_2) assetFactory.a0(null).a(Uri.parse("file:///android_asset/p.png"));
        assertEquals(List.of(assets, "p.png", 1), List.of(asset.a, asset.b, asset.c));
        Uri uri = Uri.parse("content://x/1");
        var content = (m_2) contentFactory.a0(null).a(uri);
        assertEquals(List.of(1, uri, resolver), List.of(content.a, content.b, content.c));
    }

    @Test
    public void cacheKeyDigestsLongBigEndianAfterKey() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        MessageDigest expected = MessageDigest.getInstance("MD5");
        A1.i_2 key = new TaggedHandler(9);
        // Each call feeds the key bytes and then the long as eight big-endian bytes: 1 gives 0...0
        // 1, and 258 (0x0102) gives 0...0 1 2.
        key.i(new byte[] {9}, 1L, digest);
        key.i(new byte[] {9}, 258L, digest);
        expected.update(new byte[] {9, 0, 0, 0, 0, 0, 0, 0, 1, 9, 0, 0, 0, 0, 0, 0, 1, 2});
        assertArrayEquals(expected.digest(), digest.digest());
    }

    @Test
    public void bufferPoolReusesAndKeepsAtMostTen() {
        var pool = new TaggedHandler(4);
        List<E1.b_2> buffers = new ArrayList<>();
        // Eleven buffers are taken and all are returned; only ten are kept, and they come back in
        // the order they were recycled.
        for (int i = 0; i < 11; i++) {
            buffers.add(pool.obtainBuffer());
        }
        buffers.forEach(pool::recycleBuffer);
        for (int i = 0; i < 10; i++) {
            assertSame(buffers.get(i), pool.obtainBuffer());
        }
        // The eleventh buffer was dropped, so the next request makes a new one.
        assertFalse(buffers.contains(pool.obtainBuffer()));
    }

    /**
     * Sends an exception and an optional call to `reportError` and returns the request that
     * received the report.
     */
    NativeHttpRequest errorReport(m7.h_2 httpCall, Exception error) {
        var request = new NativeHttpRequest();
        new TaggedHandler(0, request).reportError(httpCall, error);
        return request;
    }

    /**
     * The reply carries the two headers checked below; the call is built for the URL "u".
     */
    NativeHttpRequest response(int code, i7.t_2 body) {
        var request = new NativeHttpRequest();
        var reply = new i7.s_2(code, null, body);
        reply.X.put("ETag", "e");
        reply.X.put("x-rate-limit-reset", "r");
        new TaggedHandler(0, request).handleResponse(new m7.h_2(new i7.m_2("u")), reply);
        return request;
    }

    @Test
    public void httpOutcomeReportedToNativeRequest() {
        var httpCall = new m7.h_2(new i7.m_2("u"));
        // An unknown host gives failure type 0, a timeout gives 1, and any other `IOException`
        // gives 2 with a fixed message.
        assertEquals(0, errorReport(httpCall, new UnknownHostException()).failureType);
        assertEquals(1, errorReport(httpCall, new SocketTimeoutException()).failureType);
        NativeHttpRequest request = errorReport(null, new IOException());
        assertEquals("2Error processing the request", request.failureType + request.failureMessage);
        var body = new i7.t_2(new byte[] {1});
        request = response(200, body);
        // The header array has six slots: ETag first and the rate-limit reset last, with the rest
        // null.
        assertArrayEquals(new String[] {"e", null, null, null, null, "r"}, request.headers);
        // The body bytes are handed over, and the body is closed after it is read.
        assertArrayEquals(body.b, request.body);
        assertTrue(body.closed);
        request = response(200, null);
        assertEquals(0, request.code + request.failureType + 1);
        // Reading the already closed body again is reported as failure type 2 with message
        // "closed" and code 0.
        request = response(200, body);
        assertEquals("2closed0", request.failureType + request.failureMessage + request.code);
    }

    /**
     * Builds a position record with `a` as left and `b` as top, the form the animate calls take.
     */
    b1.B_2 info(int left, int top) {
        var info = new b1.B_2();
        info.a = left;
        info.b = top;
        return info;
    }

    @Test
    public void recyclerChangeAndMoveAnimations() {
        var list = new RecyclerView(activity);
        var handler = new TaggedHandler(0, list);
        b1.h_2 animator = list.H0;
        var changed = new b1.V_2(new View(activity));
        var moved = new b1.V_2(new View(activity));
        // With no positions, the item view is faded to alpha 0, queued on the animator's `i` list,
        // and `list.I0` is set.
        handler.animateChange(changed, null, null);
        assertEquals(0f, changed.a_3.getAlpha(), 0);
        assertEquals(List.of(changed), animator.i);
        assertTrue(list.I0);
        handler.animateChange(changed, info(0, 0), info(3, 4));
        assertTrue(animator.i.isEmpty());
        // A move from top 0 to top 4 starts at translation 0 - 4 = -4, and the pending entry
        // leaves `i`.
        assertEquals(-4f, changed.a_3.getTranslationY(), 0);
        list.U.a.add(moved);
        // Equal start and end positions still queue the holder on `h`, remove it from `list.U.a`
        // and attach its view to the list.
        handler.animateMove(moved, info(1, 2), info(1, 2));
        assertEquals(List.of(moved), animator.h);
        assertTrue(list.U.a.isEmpty());
        assertSame(list, moved.a_3.getParent());
        handler.animateMove(moved, info(0, 0), info(5, 6));
        assertEquals(5, moved.a_3.getLeft());
        // A move from left 0 to left 5 lays the view out at 5 and offsets it by 0 - 5 = -5.
        assertEquals(-5f, moved.a_3.getTranslationX(), 0);
        assertTrue(animator.h.isEmpty());
        assertEquals(2, animator.m.size());
    }

    @Test
    public void appBarKeepsInsetsOnlyWhenFittingSystemWindows() {
        var bar = new AppBarLayout(activity);
        z0.p_2 listener = new TaggedHandler(0, bar);
        var insets = new z0.g0_2(WindowInsets.CONSUMED);
        bar.setFitsSystemWindows(true);
        bar.T = bar.U = bar.V = 5;
        // With fitsSystemWindows on, the same insets object is returned and stored in `b0`, and
        // `T`, `U` and `V` are reset (sum -3).
        assertSame(insets, listener.B(bar, insets));
        assertSame(insets, bar.b0);
        assertEquals(-3, bar.T + bar.U + bar.V);
        bar.T = 5;
        // Insets that compare equal to the stored ones leave `T` untouched.
        listener.B(bar, new z0.g0_2(WindowInsets.CONSUMED));
        assertEquals(5, bar.T);
        bar.setFitsSystemWindows(false);
        assertSame(insets, listener.B(bar, insets));
        // With fitsSystemWindows off, the stored insets are cleared and `T` is reset to -1.
        assertNull(bar.b0);
        assertEquals(-1, bar.T);
    }

    @Test
    public void measurementListenerRegisteredOnceOrDeferred() {
        var service = new g0_2();
        var handler = new TaggedHandler(0, service);
        var listener = new x3.b_2() {};
        List<Object> registered = new ArrayList<>();
        handler.addEventListener(listener);
        // Adding the same listener twice keeps one entry.
        handler.addEventListener(listener);
        assertEquals(1, service.e.size());
        service.h = registered::add;
        ((Runnable) service.f.get(0)).run();
        assertSame(listener, ((e0_2) registered.get(0)).a);
        int[] attempts = {0};
        service.h = wrapper -> {
            if (attempts[0]++ < 1) {
                throw new SecurityException();
            }
            registered.add(wrapper);
        };
        // The first attempt throws `SecurityException`; a second attempt succeeds, so there are
        // two attempts, two registrations and no new queued task.
        handler.addEventListener(new x3.b_2() {});
        assertEquals(2, registered.size());
        assertEquals(2, attempts[0]);
        assertEquals(1, service.f.size());
    }

    @Test
    public void clientSideErrorEventLogged() {
        var analytics = new T2.G0_2();
        analytics.U = new T2.l0_2();
        T2.G1_2 logger = new TaggedHandler(0, analytics);
        var params = new Bundle();
        // An empty first argument logs the event as origin "auto" with name "_err" and the given
        // params.
        logger.l("", "m", params);
        assertEquals(List.of("auto", "_err", params), List.of(analytics.V.get(0)).subList(0, 3));
        // Any other first argument throws, and nothing more is logged.
        assertThrows(IllegalStateException.class, () -> logger.l("x", "m", params));
        assertEquals(1, analytics.V.size());
    }

    @Test
    public void messagingStoreLoadsMessageAndRemovesNotificationId() {
        y7.b_2.e = activity.getApplicationContext();
        // The static context must be set and the singleton cleared so `getSingleton` builds a new
        // store from these preferences.
        TaggedHandler.instance = null;
        SharedPreferences prefs = activity.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0);
        prefs.edit().putString("m1", "{d:{k:v}}").putString("notification_ids", "m1,m2,").commit();
        TaggedHandler store = TaggedHandler.getSingleton();
        assertSame(store, TaggedHandler.getSingleton());
        // The stored JSON is returned under "message" with its "to" entry set to the id; an id
        // with no stored entry gives null.
        assertEquals(Map.of("message", Map.of("d", Map.of("k", "v"), "to", "m1")), store.loadStoredMessage("m1"));
        assertNull(store.loadStoredMessage("m2"));
        store.removeNotification("m1");
        assertFalse(prefs.contains("m1"));
        // Removing "m1" deletes its entry and strips "m1," from the comma-separated id list.
        assertEquals("m2,", prefs.getString("notification_ids", null));
    }

    @Test
    public void jsonToNestedMapsAndLists() throws Exception {
        // Arrays become lists and objects become maps at every depth, while JSON null stays
        // `JSONObject.NULL`.
        assertEquals(Map.of("a", List.of(1, Map.of("b", JSONObject.NULL), List.of()), "c", Map.of("d", "e")),
                TaggedHandler.jsonObjectToMap(new JSONObject("{a:[1,{b:null},[]],c:{d:e}}")));
    }

    @Test
    public void pickedUrisAddedEmptyCancelsAndIntArrayForwarded() {
        var picker = new W4.o_2();
        var other = new W4.o_2();
        f.b_2 callback = new TaggedHandler(0, picker);
        callback.p(List.of(Uri.parse("content://m/1"), Uri.parse("content://m/2")));
        // Each URI becomes a result entry that holds its string form.
        assertEquals("content://m/2", ((g5.a_2) picker.result.get(1)).U);
        assertFalse(picker.cancelled);
        // An empty list cancels, and so does null.
        callback.p(List.of());
        assertTrue(picker.cancelled);
        ((f.b_2) new TaggedHandler(0, other)).p(null);
        assertTrue(other.cancelled);
        var receiver = new W4.n_2();
        int[] values = {0, -1};
        ((i5.a_2) new TaggedHandler(0, receiver)).P(values);
        // The array is passed on as the same object, not a copy.
        assertSame(values, receiver.U);
    }

    @Test
    public void pendingOperationRunsWhenSet() {
        var owner = new Y4.n_2();
        n5.i_2 runner = new TaggedHandler(0, owner);
        // With `owner.z` unset this does nothing; once set, the same call runs it exactly once.
        runner.m();
        int[] runs = {0};
        owner.z = () -> runs[0]++;
        runner.m();
        assertEquals(1, runs[0]);
    }

    @Test
    public void keyedSetStoreAddsAndReturnsCopies() {
        f4.f_2 store = new TaggedHandler(27);
        store.h(new g4.m_2("t1", "w"));
        store.h(new g4.m_2("t2", "w"));
        // Entries are grouped by their second value, so both "t1" and "t2" are listed under "w".
        List listed = store.c("w");
        assertEquals(Set.of("t1", "t2"), new HashSet<>(listed));
        listed.clear();
        // Each listing is a new list, so clearing it leaves the store's entries in place.
        assertEquals(2, store.c("w").size());
        assertTrue(store.c("x").isEmpty());
    }

    @Test
    public void singleCharOnlyDecoded() {
        // Only the single character "1" means granted; empty, longer or null text gives
        // uninitialized.
        assertEquals(T2.B0_2.GRANTED, TaggedHandler.ofSingleChar("1").target);
        for (String text : new String[] {"", "10", null}) {
            assertEquals(T2.B0_2.UNINITIALIZED, TaggedHandler.ofSingleChar(text).target);
        }
    }
}
