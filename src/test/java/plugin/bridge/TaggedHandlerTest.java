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

@RunWith(RobolectricTestRunner.class)
public class TaggedHandlerTest {
    N5.d_2 a;
    A.a_2 dl = new A.a_2();
    W4.e_2 ch = new W4.e_2();

    @Before
    public void s() {
        a = Robolectric.buildActivity(N5.d_2.class).setup().get();
        dl.U = dl.W = a;
        ch.V_3 = new io.flutter.plugin.platform.l_2(dl);
    }

    String c(String m, Object x) {
        List<Object> o = new ArrayList<>();
        V.c_2 v = new V.c_2();
        v.U = m;
        v.V = x;
        X5.n_2 h = new TaggedHandler(0, ch);
        h.H(v, new W5.i_2() {
            public void b(Object r) { o.add(r); }
            public void d(String c, String s, Object d) { o.add(c + ":" + s); }
            public void c() { o.add("ni"); }
        });
        return o.toString();
    }

    @Test // J1a
    public void platformSoundAndHaptics() {
        assertEquals("[null]", c("SystemSound.play", "SystemSoundType.click"));
        assertEquals("[null]", c("HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact"));
        assertEquals(6, shadowOf(a.getWindow().getDecorView()).lastHapticFeedbackPerformed());
        assertEquals("[error:No such constant: x]", c("SystemSound.play", "x"));
        assertEquals("[error:No such constant: x]", c("HapticFeedback.vibrate", "x"));
    }

    @Test // J1b
    public void platformSystemChrome() throws Exception {
        View d = a.getWindow().getDecorView();
        c("SystemChrome.setPreferredOrientations", new JSONArray("[DeviceOrientation.landscapeLeft]"));
        assertEquals(0, a.getRequestedOrientation());
        c("SystemChrome.setApplicationSwitcherDescription", new JSONObject("{primaryColor:1122867,label:L}"));
        TaskDescription t = getField(a, "mTaskDescription");
        assertEquals(0xFF112233, t.getPrimaryColor());
        assertEquals("L", t.getLabel());
        c("SystemChrome.setEnabledSystemUIOverlays", new JSONArray("[SystemUiOverlay.top]"));
        assertEquals(1794, d.getSystemUiVisibility());
        c("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive");
        assertEquals(3846, d.getSystemUiVisibility());
        c("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.edgeToEdge");
        d.setSystemUiVisibility(0);
        assertEquals("[null]", c("SystemChrome.restoreSystemUIOverlays", null));
        assertEquals(1792, d.getSystemUiVisibility());
        c("SystemChrome.setSystemUIOverlayStyle", new JSONObject("{statusBarColor:-16776961,statusBarIconBrightness:Brightness.dark}"));
        assertEquals(0xFF0000FF, a.getWindow().getStatusBarColor());
        assertEquals(1792 | 8192, d.getSystemUiVisibility());
        c("SystemChrome.setSystemUIChangeListener", null);
        assertSame(dl, ((io.flutter.plugin.platform.d_2) getField(getField(d, "mListenerInfo"), "mOnSystemUiVisibilityChangeListener")).a);
    }

    public static class P extends N5.d_2 implements d.D_2 {
        d.A_2 q = new d.A_2();
        public d.A_2 a() { return q; }
    }

    @Test // J1c
    public void platformNavigationBackAndPop() {
        callInstanceMethod(a.getApplicationInfo(), "setEnableOnBackInvokedCallback", ClassParameter.from(boolean.class, true));
        Map m = getField(getField(a.getOnBackInvokedDispatcher(), "mActualDispatcher"), "mAllCallbacks");
        String b = "SystemNavigator.setFrameworkHandlesBack";
        assertEquals("[null]", c(b, true));
        assertTrue(a.T && m.containsKey(a.W));
        c(b, false);
        assertFalse(a.T || m.containsKey(a.W));
        c("SystemNavigator.pop", null);
        assertTrue(a.isFinishing());
        P p = Robolectric.buildActivity(P.class).setup().get();
        int[] n = {0};
        p.q.a.add(() -> n[0]++);
        dl.U = p;
        c("SystemNavigator.pop", null);
        assertEquals(1, n[0]);
        assertFalse(p.isFinishing());
    }

    @Test // J1d
    public void platformClipboard() throws Exception {
        assertEquals("[{\"value\":false}]", c("Clipboard.hasStrings", null));
        c("Clipboard.setData", new JSONObject("{text:hi}"));
        assertEquals("hi", ((ClipboardManager) a.getSystemService("clipboard")).getPrimaryClip().getItemAt(0).getText());
        assertEquals("[{\"value\":true}]", c("Clipboard.hasStrings", null));
        assertEquals("[{\"text\":\"hi\"}]", c("Clipboard.getData", "text/plain"));
    }

    @Test // J1e
    public void platformShareStartsSendChooser() {
        c("Share.invoke", "hi");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent s = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.SEND text/plain hi", s.getAction() + " " + s.getType() + " " + s.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test // J1
    public void platformUnknownNullPluginAndBadJson() {
        assertEquals("[ni]", c("Nope", null));
        assertEquals("[error:JSON error: No value for text]", c("Clipboard.setData", new JSONObject()));
        ch.V_3 = null;
        assertEquals("[]", c("Clipboard.hasStrings", null));
    }

    @Test // J2
    public void cursorNameSetsSystemPointerIcon() {
        N5.q_2 v = new N5.q_2(a);
        V.c_2 m = new V.c_2();
        m.U = v;
        input.CursorHandler h = new TaggedHandler(0, m);
        h.activateCursor("click");
        assertEquals(PointerIcon.getSystemIcon(a, PointerIcon.TYPE_HAND), v.getPointerIcon());
        assertThrows(NoSuchElementException.class, () -> h.activateCursor("x"));
    }

    @Test // J3
    public void messengerDelegates() {
        P5.i_2 m = new P5.i_2();
        X5.f_2 f = new TaggedHandler(0, m);
        List<Object> o = new ArrayList<>();
        X5.d_2 d = (b, r) -> { o.add(b); r.a(b); };
        f.w("c", d);
        assertSame(d, m.U.get("c"));
        ByteBuffer b = ByteBuffer.allocate(1);
        f.s("c", b);
        f.n("c", b, o::add);
        assertEquals(List.of(b, b, b), o);
        f.v("c", null, f.k());
        assertTrue(m.U.isEmpty());
    }

    @Test // J4
    public void captureRequestAeLockSetRemovedOtherKeysRejected() {
        b6.Y_2 y = new b6.Y_2();
        TaggedHandler t = new TaggedHandler(0, y);
        t.applyCaptureRequest(7L, Map.of(0, true));
        assertEquals(Map.of(u.a_2.a(CaptureRequest.CONTROL_AE_LOCK), true), y.options.options().T());
        Map<Integer, Object> n = new HashMap<>();
        n.put(0, null);
        t.applyCaptureRequest(8L, n);
        assertTrue(y.options.options().T().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> t.applyCaptureRequest(9L, Map.of(1, true)));
        assertEquals(8L, (long) y.id);
    }

    @Test // J5
    public void sizeRectRotationValueEquality() {
        Size s = new Size(4, 3);
        Rect r = new Rect(0, 0, 4, 3);
        TaggedHandler t = new TaggedHandler(s, r, 90);
        C.g_2 v = new C.g_2(new Size(4, 3), new Rect(0, 0, 4, 3), 90);
        assertTrue(t.equals(v));
        assertFalse(t.equals(new C.g_2(s, r, 0)));
        assertEquals(v.hashCode(), new TaggedHandler(s, r, 90).hashCode());
        assertEquals(v.toString(), t.toString());
    }

    @Test // J6
    public void optionsHolderRegisteredOnOwner() {
        E.G_2 o = new E.G_2();
        TaggedHandler t = TaggedHandler.createAndRegister(o);
        assertEquals(List.of(new B.g_2(t, 0, o)), o.U);
        assertTrue(t.target instanceof E.b0_2);
    }

    @Test // J7
    public void successFailureCallbacks() {
        d0.i_2 f = new d0.i_2(), g = new d0.i_2();
        b6.q_2 q = new b6.q_2();
        J.c_2 x = new TaggedHandler(8, f), y = new TaggedHandler(8, g), z = new TaggedHandler(0, q);
        x.b("v");
        assertEquals("v", f.a.getNow(null));
        Exception e = new Exception();
        y.e(e);
        assertTrue(g.a.isCompletedExceptionally());
        z.b("v");
        assertTrue(q.done);
        assertNull(q.value);
        z.e(e);
        assertSame(e, q.error);
    }

    @Test // J8
    public void glideFactoriesBuildAssetAndContentFetchers() {
        AssetManager m = a.getAssets();
        ContentResolver r = a.getContentResolver();
        G1.r_2 f = new TaggedHandler(5, m), g = new TaggedHandler(0, r);
        j_2 j = (j_2) f.a0(null).a(Uri.parse("file:///android_asset/p.png"));
        assertEquals(List.of(m, "p.png", 1), List.of(j.a, j.b, j.c));
        Uri x = Uri.parse("content://x/1");
        m_2 k = (m_2) g.a0(null).a(x);
        assertEquals(List.of(1, x, r), List.of(k.a, k.b, k.c));
    }

    @Test // J9
    public void cacheKeyDigestsLongBigEndianAfterKey() throws Exception {
        MessageDigest d = MessageDigest.getInstance("MD5"), e = MessageDigest.getInstance("MD5");
        A1.i_2 k = new TaggedHandler(9);
        k.i(new byte[] {9}, 1L, d);
        k.i(new byte[] {9}, 258L, d);
        e.update(new byte[] {9, 0, 0, 0, 0, 0, 0, 0, 1, 9, 0, 0, 0, 0, 0, 0, 1, 2});
        assertArrayEquals(e.digest(), d.digest());
    }

    @Test // J10
    public void bufferPoolReusesAndKeepsAtMostTen() {
        TaggedHandler p = new TaggedHandler(4);
        List<E1.b_2> l = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            l.add(p.obtainBuffer());
        }
        l.forEach(p::recycleBuffer);
        for (int i = 0; i < 10; i++) {
            assertSame(l.get(i), p.obtainBuffer());
        }
        assertFalse(l.contains(p.obtainBuffer()));
    }

    NativeHttpRequest er(m7.h_2 c, Exception x) {
        NativeHttpRequest n = new NativeHttpRequest();
        new TaggedHandler(0, n).reportError(c, x);
        return n;
    }

    NativeHttpRequest hr(int code, i7.t_2 b) {
        NativeHttpRequest n = new NativeHttpRequest();
        i7.s_2 r = new i7.s_2(code, null, b);
        r.X.put("ETag", "e");
        r.X.put("x-rate-limit-reset", "r");
        new TaggedHandler(0, n).handleResponse(new m7.h_2(new i7.m_2("u")), r);
        return n;
    }

    @Test // J11
    public void httpOutcomeReportedToNativeRequest() {
        m7.h_2 c = new m7.h_2(new i7.m_2("u"));
        assertEquals(0, er(c, new UnknownHostException()).failureType);
        assertEquals(1, er(c, new SocketTimeoutException()).failureType);
        NativeHttpRequest n = er(null, new IOException());
        assertEquals("2Error processing the request", n.failureType + n.failureMessage);
        i7.t_2 b = new i7.t_2(new byte[] {1});
        n = hr(200, b);
        assertArrayEquals(new String[] {"e", null, null, null, null, "r"}, n.headers);
        assertArrayEquals(b.b, n.body);
        assertTrue(b.closed);
        assertEquals(404, hr(404, new i7.t_2(b.b)).code);
        n = hr(200, null);
        assertEquals(0, n.code + n.failureType + 1);
        n = hr(200, b);
        assertEquals("2closed0", n.failureType + n.failureMessage + n.code);
    }

    b1.B_2 bi(int x, int y) {
        b1.B_2 b = new b1.B_2();
        b.a = x;
        b.b = y;
        return b;
    }

    @Test // J12
    public void recyclerChangeAndMoveAnimations() {
        RecyclerView rv = new RecyclerView(a);
        TaggedHandler t = new TaggedHandler(0, rv);
        b1.h_2 an = rv.H0;
        b1.V_2 h = new b1.V_2(new View(a)), k = new b1.V_2(new View(a));
        t.animateChange(h, null, null);
        assertEquals(0f, h.a_3.getAlpha(), 0);
        assertEquals(List.of(h), an.i);
        assertTrue(rv.I0);
        t.animateChange(h, bi(0, 0), bi(3, 4));
        assertTrue(an.i.isEmpty());
        assertEquals(-4f, h.a_3.getTranslationY(), 0);
        rv.U.a.add(k);
        t.animateMove(k, bi(1, 2), bi(1, 2));
        assertEquals(List.of(k), an.h);
        assertTrue(rv.U.a.isEmpty());
        assertSame(rv, k.a_3.getParent());
        t.animateMove(k, bi(0, 0), bi(5, 6));
        assertEquals(5, k.a_3.getLeft());
        assertEquals(-5f, k.a_3.getTranslationX(), 0);
        assertTrue(an.h.isEmpty());
        assertEquals(2, an.m.size());
    }

    @Test // J13
    public void appBarKeepsInsetsOnlyWhenFittingSystemWindows() {
        AppBarLayout b = new AppBarLayout(a);
        z0.p_2 l = new TaggedHandler(0, b);
        z0.g0_2 i = new z0.g0_2(WindowInsets.CONSUMED);
        b.setFitsSystemWindows(true);
        b.T = b.U = b.V = 5;
        assertSame(i, l.B(b, i));
        assertSame(i, b.b0);
        assertEquals(-3, b.T + b.U + b.V);
        b.T = 5;
        l.B(b, new z0.g0_2(WindowInsets.CONSUMED));
        assertEquals(5, b.T);
        b.setFitsSystemWindows(false);
        assertSame(i, l.B(b, i));
        assertNull(b.b0);
        assertEquals(-1, b.T);
    }

    @Test // J14
    public void measurementListenerRegisteredOnceOrDeferred() {
        g0_2 m = new g0_2();
        TaggedHandler t = new TaggedHandler(0, m);
        x3.b_2 x = new x3.b_2() {};
        List<Object> r = new ArrayList<>();
        t.addEventListener(x);
        t.addEventListener(x);
        assertEquals(1, m.e.size());
        m.h = r::add;
        ((Runnable) m.f.get(0)).run();
        assertSame(x, ((e0_2) r.get(0)).a);
        int[] n = {0};
        m.h = w -> {
            if (n[0]++ < 1) throw new SecurityException();
            r.add(w);
        };
        t.addEventListener(new x3.b_2() {});
        assertEquals(2, r.size());
        assertEquals(2, n[0]);
        assertEquals(1, m.f.size());
    }

    @Test // J15
    public void clientSideErrorEventLogged() {
        T2.G0_2 g = new T2.G0_2();
        g.U = new T2.l0_2();
        T2.G1_2 l = new TaggedHandler(0, g);
        Bundle b = new Bundle();
        l.l("", "m", b);
        assertEquals(List.of("auto", "_err", b), List.of(g.V.get(0)).subList(0, 3));
        assertThrows(IllegalStateException.class, () -> l.l("x", "m", b));
        assertEquals(1, g.V.size());
    }

    @Test // J16
    public void messagingStoreLoadsMessageAndRemovesNotificationId() {
        y7.b_2.e = a.getApplicationContext();
        TaggedHandler.instance = null;
        SharedPreferences p = a.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0);
        p.edit().putString("m1", "{d:{k:v}}").putString("notification_ids", "m1,m2,").commit();
        TaggedHandler s = TaggedHandler.getSingleton();
        assertSame(s, TaggedHandler.getSingleton());
        assertEquals(Map.of("message", Map.of("d", Map.of("k", "v"), "to", "m1")), s.loadStoredMessage("m1"));
        assertNull(s.loadStoredMessage("m2"));
        s.removeNotification("m1");
        assertFalse(p.contains("m1"));
        assertEquals("m2,", p.getString("notification_ids", null));
    }

    @Test // J17
    public void jsonToNestedMapsAndLists() throws Exception {
        assertEquals(Map.of("a", List.of(1, Map.of("b", JSONObject.NULL), List.of()), "c", Map.of("d", "e")),
                TaggedHandler.jsonObjectToMap(new JSONObject("{a:[1,{b:null},[]],c:{d:e}}")));
    }

    @Test // J18
    public void pickedUrisAddedEmptyCancels() {
        W4.o_2 p = new W4.o_2(), q = new W4.o_2();
        f.b_2 r = new TaggedHandler(0, p);
        r.p(List.of(Uri.parse("content://m/1"), Uri.parse("content://m/2")));
        assertEquals("content://m/2", ((g5.a_2) p.result.get(1)).U);
        assertFalse(p.cancelled);
        r.p(List.of());
        assertTrue(p.cancelled);
        ((f.b_2) new TaggedHandler(0, q)).p(null);
        assertTrue(q.cancelled);
    }

    @Test // J19
    public void intArrayResultForwarded() {
        W4.n_2 n = new W4.n_2();
        int[] v = {0, -1};
        ((i5.a_2) new TaggedHandler(0, n)).P(v);
        assertSame(v, n.U);
    }

    @Test // J20
    public void pendingOperationRunsWhenSet() {
        Y4.n_2 o = new Y4.n_2();
        n5.i_2 c = new TaggedHandler(0, o);
        c.m();
        int[] k = {0};
        o.z = () -> k[0]++;
        c.m();
        assertEquals(1, k[0]);
    }

    @Test // J21
    public void keyedSetStoreAddsAndReturnsCopies() {
        f4.f_2 s = new TaggedHandler(27);
        s.h(new g4.m_2("t1", "w"));
        s.h(new g4.m_2("t2", "w"));
        List l = s.c("w");
        assertEquals(Set.of("t1", "t2"), new HashSet<>(l));
        l.clear();
        assertEquals(2, s.c("w").size());
        assertTrue(s.c("x").isEmpty());
    }
}
