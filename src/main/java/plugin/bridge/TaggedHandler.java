/*
 * Bundles many unrelated callback roles into one class, where each instance is valid only for the
 * methods that match the type stored in target, since most methods cast target straight to the
 * type they need. The kind field picks the initial target in the one-argument constructor and
 * picks the branch in a0, b, e, equals, hashCode and toString. Included are recursive
 * JSON-to-collection conversion, dispatch of platform channel calls for sound, haptics,
 * orientation, system UI, clipboard, back handling and sharing, preference-backed message storage,
 * and forwarding of HTTP results and failures to a NativeHttpRequest. It also has a small pool of
 * reusable buffers, RecyclerView change and move animation setup, listener registration with a
 * retry path, and plain forwarding of binary messages and handler registration to a P5.i_2.
 */
package plugin.bridge;

import A1.i_2;

import B.g_2;
import B.h_2;

import C.y_2;

import E.G_2;
import E.a0_2;
import E.b0_2;
import E.h0_2;

import G1.B_2;
import G1.C_2;
import G1.r_2;
import G1.w_2;

import J.c_2;

import K3.u0;

import N5.d_2;
import N5.q_2;

import T2.B0_2;
import T2.G0_2;
import T2.G1_2;
import T2.l0_2;
import T2.z0_2;

import W4.e_2;
import W4.o_2;

import X5.f_2;
import X5.n_2;

import a4.S_2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.view.PointerIcon;
import android.view.SoundEffectConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b1.V_2;

import b6.Y_2;

import com.bumptech.glide.load.data.j_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.material.appbar.AppBarLayout;

import d.D_2;

import d4.E_2;

import i7.m_2;
import i7.s_2;
import i7.t_2;

import io.flutter.plugin.platform.l_2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLException;

import o.T_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.http.NativeHttpRequest;

import z0.K_2;
import z0.g0_2;
import z0.p_2;

public final class TaggedHandler implements y_2, r_2, G1.a_2, B_2, c_2, i_2, f_2, G1_2, i5.a_2, f.b_2, n_2, n5.i_2, p_2, t3.b_2, f4.f_2, T_2, input.CursorHandler {

    /**
     * Created on the first getSingleton call with kind 29 and a null target; every later call
     * returns that same object.
     */
    public static TaggedHandler instance;

    // Selects which of the shared behaviours the methods below perform.
    public final int kind;

    // The wrapped object whose type depends on kind.
    public Object target;

    /**
     * Stores both values as given; the caller must pass a target whose type suits the methods that
     * will be called.
     */
    public TaggedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Uses kind 3 with the callback as target, so b and e take their default branches; the list
     * argument is not stored.
     */
    public TaggedHandler(ArrayList arrayList, D.o_2 callback) {
        this.kind = 3;
        this.target = callback;
    }

    /**
     * Uses kind 2 and wraps the size, crop rectangle and rotation in a C.g_2, to which equals,
     * hashCode and toString then delegate.
     */
    public TaggedHandler(Size size, Rect cropRect, int rotation) {
        this.kind = 2;
        this.target = new C.g_2(size, cropRect, rotation);
    }

    /**
     * Leaves target null; getPreferences relies on a null target to create its SharedPreferences
     * on first use.
     */
    public TaggedHandler(int kind, boolean z) {
        this.kind = kind;
    }

    /**
     * Builds the initial target from kind. For example, kind 4 gets the deque used by obtainBuffer
     * and recycleBuffer, kind 9 gets the 8-byte buffer that i writes a long into, and any kind not
     * listed gets an empty CopyOnWriteArrayList.
     */
    public TaggedHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = b0_2.b();
                break;
            case 4:
                this.target = new ArrayDeque();
                break;
            case 9:
                this.target = ByteBuffer.allocate(8);
                break;
            case 20:
                this.target = new w4.c_2(25);
                break;
            case 27:
                this.target = new Y.a_2(8);
                break;
            default:
                this.target = new CopyOnWriteArrayList();
                break;
        }
    }

    /**
     * Creates a kind 1 instance, hands the owner a g_2 that holds both the instance and the owner,
     * and returns the instance so the caller can keep using it.
     */
    public static TaggedHandler createAndRegister(G_2 owner) {
        TaggedHandler taggedHandler = new TaggedHandler(1);
        owner.B(new g_2(taggedHandler, 0, owner));
        return taggedHandler;
    }

    /**
     * Lazy creation with no locking; two threads that both see null could each construct an
     * instance.
     */
    public static TaggedHandler getSingleton() {
        if (instance == null) {
            instance = new TaggedHandler(29, false);
        }
        return instance;
    }

    /**
     * Walks the array by index so element order is kept. Nested arrays become ArrayLists and
     * nested objects become HashMaps, while other values, including the JSONObject.NULL marker,
     * are kept as they are; for example [1,[2],{"a":3}] becomes a list holding 1, a list holding
     * 2, and a map from a to 3.
     */
    public static ArrayList jsonArrayToList(JSONArray jsonArray) throws JSONException {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object obj = jsonArray.get(i);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Same recursion as jsonArrayToList but over object keys; the resulting HashMap does not keep
     * key order, and get throws JSONException only if a key listed by keys() is missing.
     */
    public static HashMap jsonObjectToMap(JSONObject jsonObject) throws JSONException {
        HashMap hashMap = new HashMap();
        Iterator keys = jsonObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            Object obj = jsonObject.get(str);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            }
            hashMap.put(str, obj);
        }
        return hashMap;
    }

    /**
     * Only a string of exactly one character is converted through z0_2.e; null, "" and anything
     * longer, such as "ab", all yield UNINITIALIZED, each wrapped with kind 14.
     */
    public static TaggedHandler ofSingleChar(String text) {
        TaggedHandler taggedHandler;
        if (!TextUtils.isEmpty(text) && text.length() <= 1) {
            taggedHandler = new TaggedHandler(14, z0_2.e(text.charAt(0)));
        } else {
            taggedHandler = new TaggedHandler(14, B0_2.UNINITIALIZED);
        }
        return taggedHandler;
    }

    @Override
    public final List A(E_2 item) {
        return null;
    }

    /**
     * Keeps the insets only when the bar fits system windows and otherwise stores null, then
     * returns the incoming insets unchanged so later listeners still see them.
     */
    @Override
    public final g0_2 B(View view, g0_2 insets) {
        g0_2 appliedInsets;
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = K_2.a;
        if (appBarLayout.getFitsSystemWindows()) {
            appliedInsets = insets;
        } else {
            appliedInsets = null;
        }
        // Objects.equals handles the null case, so switching from stored null to null does
        // nothing; the three fields are reset to -1 only when the stored value actually changes.
        if (!Objects.equals(appBarLayout.b0, appliedInsets)) {
            appBarLayout.b0 = appliedInsets;
            appBarLayout.T = -1;
            appBarLayout.U = -1;
            appBarLayout.V = -1;
        }
        return insets;
    }

    @Override
    public final String C() {
        return null;
    }

    @Override
    public final void D(S3.c_2 item) {
    }

    /**
     * Translates a cursor name into a system pointer icon type and applies it to the view held by
     * the channel object in target.
     */
    @Override
    public void activateCursor(String cursorName) {
        V.c_2 cursorChannel = (V.c_2) this.target;
        Z5.a_2 view = (Z5.a_2) cursorChannel.U;
        // The cursor name table is built once and shared.
        if (V.c_2.W == null) {
            // Several names share one id, for example move and allScroll both map to 1013, and the
            // four resize left/right names all map to 1014.
            N5.y_2 cursors = new N5.y_2(0);
            cursors.put("alias", 1010);
            cursors.put("allScroll", 1013);
            cursors.put("basic", 1000);
            cursors.put("cell", 1006);
            cursors.put("click", 1002);
            cursors.put("contextMenu", 1001);
            cursors.put("copy", 1011);
            cursors.put("forbidden", 1012);
            cursors.put("grab", 1020);
            cursors.put("grabbing", 1021);
            cursors.put("help", 1003);
            cursors.put("move", 1013);
            cursors.put("none", 0);
            cursors.put("noDrop", 1012);
            cursors.put("precise", 1007);
            cursors.put("text", 1008);
            cursors.put("resizeColumn", 1014);
            cursors.put("resizeDown", 1015);
            cursors.put("resizeDownLeft", 1016);
            cursors.put("resizeDownRight", 1017);
            cursors.put("resizeLeft", 1014);
            cursors.put("resizeLeftRight", 1014);
            cursors.put("resizeRight", 1014);
            cursors.put("resizeRow", 1015);
            cursors.put("resizeUp", 1015);
            cursors.put("resizeUpDown", 1015);
            cursors.put("resizeUpLeft", 1017);
            cursors.put("resizeUpRight", 1016);
            cursors.put("resizeUpLeftDownRight", 1017);
            cursors.put("resizeUpRightDownLeft", 1016);
            cursors.put("verticalText", 1009);
            cursors.put("wait", 1004);
            cursors.put("zoomIn", 1018);
            cursors.put("zoomOut", 1019);
            V.c_2.W = cursors;
        }
        // The looked-up value is unboxed to int and passed to PointerIcon.getSystemIcon as the
        // icon type.
        int iconType = (Integer) A0.c_2.k(V.c_2.W, cursorName);
        view.setPointerIcon(PointerIcon.getSystemIcon(((q_2) view).getContext(), iconType));
    }

    /**
     * Map keys are ordinals into b6.B_2.values(), so a key of 0 selects the first constant and an
     * out-of-range key throws ArrayIndexOutOfBoundsException. Only ordinal 0 is accepted and it
     * maps to CONTROL_AE_LOCK: a null value removes that option, while true or false sets it. Any
     * other key throws IllegalArgumentException before anything reaches the target.
     */
    public void applyCaptureRequest(Long cameraId, Map map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            hashMap.put(b6.B_2.values()[((Number) entry.getKey()).intValue()], entry.getValue());
        }
        // A fresh option set per call, so options from earlier calls are not carried over.
        b0_2 options = b0_2.b();
        for (Map.Entry requestEntry : (Set<Map.Entry>) hashMap.entrySet()) {
            b6.B_2 requestKey = (b6.B_2) requestEntry.getKey();
            if (requestKey.ordinal() == 0) {
                CaptureRequest.Key<Boolean> key = CaptureRequest.CONTROL_AE_LOCK;
                Object value = requestEntry.getValue();
                if (value == null) {
                    E.c_2 option = u.a_2.a(key);
                    options.T.remove(option);
                } else {
                    if (requestKey.ordinal() != 0) {
                        throw new IllegalArgumentException("The capture request key " + requestKey.toString() + "is not currently supported by the plugin.");
                    }
                    options.e(u.a_2.a(key), (Boolean) value);
                }
            } else {
                throw new IllegalArgumentException("The capture request key is not currently supported by the plugin.");
            }
        }
        ((Y_2) this.target).a(cameraId, new h_2(h0_2.a(options)));
    }

    /**
     * Dispatches platform channel calls by method name. Every known method replies once through b
     * with null or a JSON object, or through d with an error, and unknown names reply through c.
     * When the plugin in channel.V_3 is null, the method returns without replying at all.
     */
    @Override
    public void H(V.c_2 methodCall, W5.i_2 result) {
        e_2 channel = (e_2) this.target;
        if (((l_2) channel.V_3) == null) {
            return;
        }
        String method = (String) methodCall.U;
        try {
            // 65535 is a value no case uses, so a name whose hash matches but whose text differs,
            // or whose hash is not listed, falls through to the default branch.
            char methodIndex = 65535;
            // Switching on the hash first and then confirming with equals guards against two names
            // that share a hash code.
            switch (method.hashCode()) {
                case -1501580720:
                    if (method.equals("SystemNavigator.setFrameworkHandlesBack")) {
                        methodIndex = '\t';
                        break;
                    }
                    break;
                case -931781241:
                    if (method.equals("Share.invoke")) {
                        methodIndex = 14;
                        break;
                    }
                    break;
                case -766342101:
                    if (method.equals("SystemNavigator.pop")) {
                        methodIndex = '\n';
                        break;
                    }
                    break;
                case -720677196:
                    if (method.equals("Clipboard.setData")) {
                        methodIndex = '\f';
                        break;
                    }
                    break;
                case -577225884:
                    if (method.equals("SystemChrome.setSystemUIChangeListener")) {
                        methodIndex = 6;
                        break;
                    }
                    break;
                case -548468504:
                    if (method.equals("SystemChrome.setApplicationSwitcherDescription")) {
                        methodIndex = 3;
                        break;
                    }
                    break;
                case -247230243:
                    if (method.equals("HapticFeedback.vibrate")) {
                        methodIndex = 1;
                        break;
                    }
                    break;
                case -215273374:
                    if (method.equals("SystemSound.play")) {
                        methodIndex = 0;
                        break;
                    }
                    break;
                case 241845679:
                    if (method.equals("SystemChrome.restoreSystemUIOverlays")) {
                        methodIndex = 7;
                        break;
                    }
                    break;
                case 875995648:
                    if (method.equals("Clipboard.hasStrings")) {
                        methodIndex = '\r';
                        break;
                    }
                    break;
                case 1128339786:
                    if (method.equals("SystemChrome.setEnabledSystemUIMode")) {
                        methodIndex = 5;
                        break;
                    }
                    break;
                case 1390477857:
                    if (method.equals("SystemChrome.setSystemUIOverlayStyle")) {
                        methodIndex = '\b';
                        break;
                    }
                    break;
                case 1514180520:
                    if (method.equals("Clipboard.getData")) {
                        methodIndex = 11;
                        break;
                    }
                    break;
                case 1674312266:
                    if (method.equals("SystemChrome.setEnabledSystemUIOverlays")) {
                        methodIndex = 4;
                        break;
                    }
                    break;
                case 2119655719:
                    if (method.equals("SystemChrome.setPreferredOrientations")) {
                        methodIndex = 2;
                        break;
                    }
                    break;
            }
            Object arguments = methodCall.V;
            switch (methodIndex) {
                case 0:
                    String soundName = (String) arguments;
                    try {
                        // An unknown sound name throws NoSuchFieldException and is reported as an
                        // error. Only type 1 plays the click effect on the decor view, and any
                        // other recognised type still replies with success.
                        int soundType = N4.c_2.d(soundName);
                        A.a_2 delegate = (A.a_2) ((l_2) channel.V_3).a;
                        if (soundType == 1) {
                            ((d_2) delegate.U).getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
                        }
                        result.b(null);
                        return;
                    } catch (NoSuchFieldException e) {
                        result.d("error", e.getMessage(), null);
                        return;
                    }
                case 1:
                    String feedbackName = (String) arguments;
                    try {
                        // The name is converted to a feedback type, so an unknown name fails with
                        // NoSuchFieldException before the plugin's l is called.
                        int feedbackType = N4.c_2.c(feedbackName);
                        ((l_2) channel.V_3).l(feedbackType);
                        result.b(null);
                        return;
                    } catch (NoSuchFieldException e) {
                        result.d("error", e.getMessage(), null);
                        return;
                    }
                case 2:
                    try {
                        // e_2.f turns the JSON array of orientation names into one int for
                        // setRequestedOrientation; bad entries surface as NoSuchFieldException or
                        // JSONException.
                        int orientation = e_2.f(channel, (JSONArray) arguments);
                        ((d_2) ((A.a_2) ((l_2) channel.V_3).a).U).setRequestedOrientation(orientation);
                        result.b(null);
                        return;
                    } catch (NoSuchFieldException | JSONException e) {
                        result.d("error", e.getMessage(), null);
                        return;
                    }
                case 3:
                    try {
                        JSONObject description = (JSONObject) arguments;
                        int color = description.getInt("primaryColor");
                        if (color != 0) {
                            // ORing with -16777216 sets the top eight bits, making any nonzero
                            // color fully opaque, so 0x2196F3 becomes 0xFF2196F3; a color of 0 is
                            // left as 0.
                            color = color | -16777216;
                        }
                        String label = description.getString("label");
                        l_2 platformPlugin = (l_2) channel.V_3;
                        Activity activity = (d_2) ((A.a_2) platformPlugin.a).U;
                        // Below API 28 the older TaskDescription constructor is used with a null
                        // icon; from API 28 the description is built through N5.h_2.d.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            activity.setTaskDescription(new ActivityManager.TaskDescription(label, null, color));
                        } else {
                            activity.setTaskDescription(N5.h_2.d(color, label));
                        }
                        result.b(null);
                        return;
                    } catch (JSONException e) {
                        result.d("error", e.getMessage(), null);
                        return;
                    }
                case 4:
                    try {
                        ArrayList overlays = e_2.g(channel, (JSONArray) arguments);
                        ((l_2) channel.V_3).k(overlays);
                        result.b(null);
                        return;
                    } catch (NoSuchFieldException | JSONException e) {
                        result.d("error", e.getMessage(), null);
                        return;
                    }
                case 5:
                    try {
                        // Modes 1 to 3 each store a different value in T and reapply it through
                        // i(). Mode 4 does this only on API 29 and up, and any other mode changes
                        // nothing but still replies with success.
                        int mode = e_2.j(channel, (String) arguments);
                        A.a_2 delegate = (A.a_2) ((l_2) channel.V_3).a;
                        delegate.getClass();
                        if (mode == 1) {
                            delegate.T = 1798;
                            delegate.i();
                        } else if (mode == 2) {
                            delegate.T = 3846;
                            delegate.i();
                        } else if (mode == 3) {
                            delegate.T = 5894;
                            delegate.i();
                        } else if (mode == 4 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            delegate.T = 1792;
                            delegate.i();
                        }
                        result.b(null);
                        return;
                    } catch (NoSuchFieldException | JSONException e) {
                        result.d("error", e.getMessage(), null);
                        return;
                    }
                case 6:
                    // Installs a visibility listener on the decor view that is built from the
                    // delegate and that view, replacing any earlier listener.
                    A.a_2 listenerDelegate = (A.a_2) ((l_2) channel.V_3).a;
                    View decorView = ((d_2) listenerDelegate.U).getWindow().getDecorView();
                    decorView.setOnSystemUiVisibilityChangeListener(new io.flutter.plugin.platform.d_2(listenerDelegate, decorView));
                    result.b(null);
                    return;
                case 7:
                    ((A.a_2) ((l_2) channel.V_3).a).i();
                    result.b(null);
                    return;
                case '\b':
                    try {
                        // e_2.k parses the style object, and the delegate applies it through h.
                        B3.b_2 overlayStyle = e_2.k(channel, (JSONObject) arguments);
                        ((A.a_2) ((l_2) channel.V_3).a).h(overlayStyle);
                        result.b(null);
                        return;
                    } catch (NoSuchFieldException | JSONException e) {
                        result.d("error", e.getMessage(), null);
                        return;
                    }
                case '\t':
                    // activity.T records whether activity.W is currently registered, so enabling
                    // twice registers once and disabling only unregisters a registered callback.
                    // Below API 33, or with no activity, nothing changes but the call still
                    // replies with success.
                    boolean handlesBack = ((Boolean) arguments).booleanValue();
                    A.a_2 backDelegate = (A.a_2) ((l_2) channel.V_3).a;
                    d_2 activity = (d_2) backDelegate.W;
                    if (activity != null) {
                        if (handlesBack && !activity.T) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                A0.h_2.B(activity.getOnBackInvokedDispatcher(), activity.W);
                                activity.T = true;
                            }
                        } else if (!handlesBack && activity.T && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            activity.getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(activity.W);
                            activity.T = false;
                        }
                    }
                    result.b(null);
                    return;
                case '\n':
                    A.a_2 popDelegate = (A.a_2) ((l_2) channel.V_3).a;
                    Activity hostActivity = (d_2) popDelegate.U;
                    // An activity of type D_2 gets c() on the object from a(), and any other
                    // activity is finished directly.
                    if (hostActivity instanceof D_2) {
                        ((D_2) hostActivity).a().c();
                    } else {
                        hostActivity.finish();
                    }
                    result.b(null);
                    return;
                case 11:
                    String formatName = (String) arguments;
                    W5.c_2 format = null;
                    if (formatName != null) {
                        try {
                            format = W5.c_2.a(formatName);
                        } catch (NoSuchFieldException unused) {
                            result.d("error", "No such clipboard content format: " + formatName, null);
                        }
                    }
                    // A null format name passes null on to f. The reply is {"text": ...} when f
                    // returns text and null otherwise.
                    CharSequence text = ((l_2) channel.V_3).f(format);
                    if (text != null) {
                        JSONObject clipData = new JSONObject();
                        clipData.put("text", text);
                        result.b(clipData);
                    } else {
                        result.b(null);
                    }
                    return;
                case '\f':
                    ((ClipboardManager) ((d_2) ((A.a_2) ((l_2) channel.V_3).a).U).getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text label?", ((JSONObject) arguments).getString("text")));
                    result.b(null);
                    return;
                case '\r':
                    ClipboardManager clipboardManager = (ClipboardManager) ((d_2) ((A.a_2) ((l_2) channel.V_3).a).U).getSystemService("clipboard");
                    boolean hasText = false;
                    if (clipboardManager.hasPrimaryClip()) {
                        ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                        if (primaryClipDescription != null) {
                            hasText = primaryClipDescription.hasMimeType("text/*");
                        }
                    }
                    JSONObject hasStrings = new JSONObject();
                    hasStrings.put("value", hasText);
                    result.b(hasStrings);
                    return;
                case 14:
                    String shareText = (String) arguments;
                    A.a_2 shareDelegate = (A.a_2) ((l_2) channel.V_3).a;
                    shareDelegate.getClass();
                    // Sends a plain-text SEND intent through a chooser with no title, started from
                    // the host activity.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    ((d_2) shareDelegate.U).startActivity(Intent.createChooser(intent, null));
                    result.b(null);
                    return;
                default:
                    result.c();
                    return;
            }
        } catch (JSONException e) {
            result.d("error", "JSON error: " + e.getMessage(), null);
        }
    }

    /**
     * Reads the JSON saved under key. When it parses, returns {"message": map} with the map also
     * holding "to" set to key. A missing entry, or JSON that fails to parse (its stack trace is
     * printed), gives null.
     */
    public HashMap loadStoredMessage(String key) {
        String json = getPreferences().getString(key, null);
        if (json != null) {
            try {
                HashMap result = new HashMap(1);
                HashMap message = jsonObjectToMap(new JSONObject(json));
                message.put("to", key);
                result.put("message", message);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Replaces a null target with a private SharedPreferences on first use, so this only works on
     * instances whose target is null or already holds SharedPreferences.
     */
    public SharedPreferences getPreferences() {
        if (((SharedPreferences) this.target) == null) {
            this.target = y7.b_2.e.getSharedPreferences("io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE);
        }
        return (SharedPreferences) this.target;
    }

    /**
     * Picks a failure type from the exception class and logs it only when call is non-null, but
     * always reports the type and message to the NativeHttpRequest target. A null exception
     * message becomes a generic text.
     */
    public void reportError(m7.h_2 call, Exception exc) {
        String message;
        if (exc.getMessage() != null) {
            message = exc.getMessage();
        } else {
            message = "Error processing the request";
        }
        // 0 = connection, 1 = temporary, 2 = permanent
        int failureType = 2;
        // The network checks come first, so an UnknownHostException gives 0 and is logged at INFO.
        // A SocketTimeoutException, being an InterruptedIOException, gives 1 at DEBUG, and a plain
        // IOException stays 2 at WARN.
        if ((exc instanceof NoRouteToHostException) || (exc instanceof UnknownHostException) || (exc instanceof SocketException) || (exc instanceof ProtocolException) || (exc instanceof SSLException)) {
            failureType = 0;
        } else if (exc instanceof InterruptedIOException) {
            failureType = 1;
        }
        if (call != null) {
            String url = ((m_2) call.U.U).h;
            String failureName = failureType == 1 ? "temporary" : failureType == 0 ? "connection" : "permanent";
            com.bumptech.glide.d_2.p(failureType == 1 ? Log.DEBUG : failureType == 0 ? Log.INFO : Log.WARN, "Request failed due to a " + failureName + " error: " + message + " ");
        }
        ((NativeHttpRequest) this.target).handleFailure(failureType, message);
    }

    /**
     * Takes a pooled buffer under the deque's lock, and creates a new one only when the pool is
     * empty, so callers never get null.
     */
    public E1.b_2 obtainBuffer() {
        E1.b_2 buffer;
        synchronized (((ArrayDeque) this.target)) {
            buffer = (E1.b_2) ((ArrayDeque) this.target).poll();
        }
        if (buffer == null) {
            return new E1.b_2();
        }
        return buffer;
    }

    @Override
    public final void P(Object obj) {
        // The object must be an int array, which is passed with the target to W4.n_2.E0.
        int[] values = (int[]) obj;
        W4.n_2.E0((W4.n_2) this.target, values);
    }

    /**
     * Returns a buffer under the same lock obtainBuffer uses. Once ten are held, extra buffers are
     * not kept and are left to the garbage collector.
     */
    public void recycleBuffer(E1.b_2 buffer) {
        synchronized (((ArrayDeque) this.target)) {
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(buffer);
            }
        }
    }

    /**
     * A 2xx code is logged at VERBOSE and any other code at DEBUG with the status message, but
     * both go on to deliver the body, so error pages still reach the native side. A null body is
     * logged as an error and the target is not notified.
     */
    public void handleResponse(m7.h_2 call, s_2 response) {
        String detail;
        int code = response.W;
        if (200 <= code && code < 300) {
            com.bumptech.glide.d_2.p(Log.VERBOSE, "[HTTP] Request was successful (code = " + code + ").");
        } else {
            String responseMessage = response.V;
            if (TextUtils.isEmpty(responseMessage)) {
                detail = "No additional information";
            } else {
                detail = responseMessage;
            }
            com.bumptech.glide.d_2.p(Log.DEBUG, "[HTTP] Request with response = " + code + ": " + detail);
        }
        t_2 body = response.Z;
        if (body == null) {
            com.bumptech.glide.d_2.p(Log.ERROR, "[HTTP] Received empty response body");
            return;
        }
        byte[] bytes;
        // The finally block closes the response after the body is read or the read fails. A read
        // failure goes through reportError, so the target hears of it as a failure rather than a
        // response.
        try {
            bytes = body.a();
        } catch (IOException e) {
            reportError(call, e);
            return;
        } finally {
            response.close();
        }
        // Caching and rate-limit headers are read by name and passed in this fixed order, followed
        // by the body bytes, to onResponse.
        String etag = s_2.a(response, "ETag");
        String lastModified = s_2.a(response, "Last-Modified");
        String cacheControl = s_2.a(response, "Cache-Control");
        String expires = s_2.a(response, "Expires");
        String retryAfter = s_2.a(response, "Retry-After");
        String rateLimitReset = s_2.a(response, "x-rate-limit-reset");
        NativeHttpRequest nativeHttpRequest = (NativeHttpRequest) this.target;
        nativeHttpRequest.onResponse(response.W, etag, lastModified, cacheControl, expires, retryAfter, rateLimitReset, bytes);
    }

    /**
     * When preInfo exists and its position differs from postInfo, the animator's g decides whether
     * anything was scheduled. Otherwise the holder goes through l, its view alpha is set to 0, and
     * it joins list i, which always counts as scheduled. A scheduled animation then triggers V()
     * on the RecyclerView.
     */
    public void animateChange(V_2 holder, b1.B_2 preInfo, b1.B_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.getClass();
        holder.o(false);
        b1.h_2 animator = (b1.h_2) recyclerView.H0;
        boolean scheduled;
        if (preInfo != null && (preInfo.a != postInfo.a || preInfo.b != postInfo.b)) {
            scheduled = animator.g(holder, preInfo.a, preInfo.b, postInfo.a, postInfo.b);
        } else {
            animator.l(holder);
            holder.a_3.setAlpha(0.0f);
            animator.i.add(holder);
            scheduled = true;
        }
        if (scheduled) {
            recyclerView.V();
        }
    }

    /**
     * A null postInfo falls back to the view's current left and top. For a move from (0,0) to
     * (0,120) the view is laid out at its new place first and g animates from the old one. A
     * holder for which i() is true, or one with no change in position, goes through l into list h
     * instead.
     */
    public void animateMove(V_2 holder, b1.B_2 preInfo, b1.B_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        recyclerView.U.j(holder);
        recyclerView.f(holder);
        holder.o(false);
        b1.h_2 animator = (b1.h_2) recyclerView.H0;
        animator.getClass();
        int fromX = preInfo.a;
        int fromY = preInfo.b;
        View view = holder.a_3;
        int toX = postInfo == null ? view.getLeft() : postInfo.a;
        int toY = postInfo == null ? view.getTop() : postInfo.b;
        boolean scheduled;
        if (!holder.i() && (fromX != toX || fromY != toY)) {
            // Width and height are kept, so only the position changes before the animation starts.
            view.layout(toX, toY, view.getWidth() + toX, view.getHeight() + toY);
            scheduled = animator.g(holder, fromX, fromY, toX, toY);
        } else {
            animator.l(holder);
            animator.h.add(holder);
            scheduled = true;
        }
        if (scheduled) {
            recyclerView.V();
        }
    }

    /**
     * Registration happens at most once per listener by equals on the stored pair's first value; a
     * duplicate only logs a warning. The pair is recorded under the list's lock before any
     * registration attempt.
     */
    public void addEventListener(x3.b_2 listener) {
        com.google.android.gms.internal.measurement.g0_2 measurement = (com.google.android.gms.internal.measurement.g0_2) this.target;
        measurement.getClass();
        e0_2 wrapper;
        synchronized (measurement.e) {
            for (int i = 0; i < measurement.e.size(); i++) {
                if (listener.equals(((Pair) measurement.e.get(i)).first)) {
                    Log.w(measurement.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new e0_2(listener);
            measurement.e.add(new Pair(listener, wrapper));
        }
        // A direct registration returns at once. If it throws one of the listed exceptions, or if
        // h is null, registration is retried by posting an m0_2 task through b.
        if (measurement.h != null) {
            try {
                measurement.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException unused) {
                Log.w(measurement.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        measurement.b(new m0_2(measurement, wrapper, 1));
    }

    /**
     * The id list is a comma-terminated string. The entry is dropped by deleting the text id
     * followed by a comma, and an empty list is left untouched.
     */
    public void removeNotification(String id) {
        // The entry stored under the id itself is removed first, whether or not the id list
        // changes.
        getPreferences().edit().remove(id).apply();
        String ids = getPreferences().getString("notification_ids", "");
        if (!ids.isEmpty()) {
            // For example "a,b," with id "b" becomes "a,"; a string that does not hold id followed
            // by a comma is written back unchanged.
            getPreferences().edit().putString("notification_ids", ids.replace(id + ",", "")).apply();
        }
    }

    @Override
    public final void a(E_2 item) {
    }

    @Override
    public final G1.q_2 a0(w_2 registry) {
        // Kind 5 builds a loader from the AssetManager in target; every other kind builds a C_2
        // around this instance.
        switch (this.kind) {
            case 5:
                return new G1.b_2((AssetManager) this.target, 0, this);
            default:
                return new C_2(this);
        }
    }

    /**
     * For kind 8, the value completes the future, and any throwable raised while completing is
     * passed to d. Every other kind forwards null to b6.q_2, whatever value is.
     */
    @Override
    public final void b(Object value) {
        switch (this.kind) {
            case 8:
                d0.i_2 future = (d0.i_2) this.target;
                try {
                    future.b(value);
                    return;
                } catch (Throwable th) {
                    future.d(th);
                    return;
                }
            default:
                ((b6.q_2) this.target).b(null);
                return;
        }
    }

    @Override
    public final List c(String key) {
        // The stored set is copied into a new list, so changes to the returned list do not touch
        // the stored set, and a missing key gives an empty list. Order follows the HashSet and is
        // not fixed.
        HashSet hashSet = (HashSet) ((HashMap) ((Y.a_2) this.target).U).get(key);
        if (hashSet != null) {
            return new ArrayList(hashSet);
        }
        return Collections.emptyList();
    }

    @Override
    public final void d(String str, g4.b_2 item) {
    }

    @Override
    public final void e(Throwable th) {
        // Kind 8 fails the future with the throwable; every other kind forwards it unchanged to
        // the b6.q_2 target.
        switch (this.kind) {
            case 8:
                d0.i_2 future = (d0.i_2) this.target;
                future.d(th);
                return;
            default:
                ((b6.q_2) this.target).e(th);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Only kind 2 compares by the wrapped C.g_2; other kinds keep identity equality, which
        // matches the branching in hashCode.
        switch (this.kind) {
            case 2:
                return ((C.g_2) this.target).equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public final g4.b_2 f(E_2 item) {
        return g4.b_2.W;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h(g4.m_2 item) {
        ((Y.a_2) this.target).o(item);
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 2:
                return ((C.g_2) this.target).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public final void i(byte[] key, Object value, MessageDigest messageDigest) {
        // The key bytes go in first and then the long value as eight bytes in ByteBuffer's default
        // big-endian order, so a value of 1 adds seven zero bytes and then 1. position(0) lets the
        // single shared 8-byte buffer be reused, and the lock keeps concurrent calls from mixing
        // their bytes.
        messageDigest.update(key);
        synchronized (((ByteBuffer) this.target)) {
            ((ByteBuffer) this.target).position(0);
            messageDigest.update(((ByteBuffer) this.target).putLong(((Long) value).longValue()).array());
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 j(Uri uri) {
        // Builds a content fetcher for the URI using the ContentResolver held in target.
        return new com.bumptech.glide.load.data.m_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public final S_2 k() {
        // Asks the target for a task queue with default options.
        X5.l_2 queueOptions = new X5.l_2();
        return ((P5.i_2) this.target).b(queueOptions);
    }

    @Override
    public final void l(String code, String message, Bundle bundle) {
        // Only an empty or null code is accepted, and anything else throws IllegalStateException.
        // The bundle is logged as an "_err" event with origin "auto", stamped with the current
        // time.
        boolean empty = TextUtils.isEmpty(code);
        G0_2 analytics = (G0_2) this.target;
        if (!empty) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        ((l0_2) analytics.U).g0.getClass();
        analytics.R("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    @Override
    public final void m() {
        // Calls s on the pending object when present; when it is null, nothing happens.
        A0.p_2 pending = ((Y4.n_2) this.target).z;
        if (pending != null) {
            pending.s();
        }
    }

    @Override
    public final void n(String channel, ByteBuffer message, X5.e_2 reply) {
        ((P5.i_2) this.target).n(channel, message, reply);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 o(AssetManager assetManager, String path) {
        return new j_2(assetManager, path, 1);
    }

    @Override
    public final void p(Object obj) {
        // A null or empty list calls t0 on the picker. Otherwise each URI string becomes an item
        // whose U is chosen between U and V by u0.x(), the item is added to S0.r0, and d0 runs
        // once after the loop.
        List uris = (List) obj;
        b5.d_2 picker = (o_2) this.target;
        if (uris != null && uris.size() != 0) {
            for (int i = 0; i < uris.size(); i++) {
                g5.a_2 item = picker.Z(((Uri) uris.get(i)).toString());
                item.U = u0.x() ? item.U : item.V;
                picker.S0.r0.add(item);
            }
            picker.d0();
        } else {
            picker.t0();
        }
    }

    @Override
    public final void q(g4.a_2 item) {
    }

    @Override
    public final g4.b_2 r(String str) {
        return g4.b_2.W;
    }

    @Override
    public final void s(String channel, ByteBuffer message) {
        ((P5.i_2) this.target).n(channel, message, null);
    }

    @Override
    public final void start() {
    }

    @Override
    public final String toString() {
        // Kind 2 shows the wrapped C.g_2; other kinds use the default Object text.
        switch (this.kind) {
            case 2:
                return ((C.g_2) this.target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final int u(E_2 item) {
        return 1;
    }

    @Override
    public final void v(String channel, X5.d_2 handler, S_2 taskQueue) {
        ((P5.i_2) this.target).v(channel, handler, taskQueue);
    }

    @Override
    public final void w(String channel, X5.d_2 handler) {
        ((P5.i_2) this.target).v(channel, handler, null);
    }

    @Override
    public final void y(g4.a_2 item) {
    }

    @Override
    public final Collection z() {
        return Collections.emptyList();
    }

    @Override
    public a0_2 t() {
        throw null;
    }
}
