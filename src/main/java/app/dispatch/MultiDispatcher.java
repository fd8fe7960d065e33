/*
 * Gathers many unrelated single-method callbacks into one class whose behavior depends on the int
 * kind given at construction. Only apply, fromBundle and invoke switch on kind; every other method
 * behaves the same for every instance. The only field is the final kind, so an instance carries no
 * changing state between calls.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.f0_2;
import com.google.common.collect.ImmutableList;
import com.google.firebase.FirebaseCommonRegistrar;
import com.lib.flutter.encrypt.FlutterAppApi;
import com.lib.flutter.encrypt.NativeGuideLanApi;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import n6.l_2;

import app.binding.LanguageChoiceBinding;

import result.EmptyResult;

import support.Checks;
import support.Strings;

import text.StringUtil;

import whatsapp.scan.whatscan.ui.activity.LanguageChoiceActivity;
import whatsapp.scan.whatscan.util.AppLog;

public final class MultiDispatcher implements h8.n_2.a_2, Bundleable.Creator, l_2, ua.g.a_2, id.f_2.a_2, cd.a_2.a_3, pc.a_2.a_3, bh.a_2.e_2, bh.a_2.d_2, jh.c_2 {
    /**
     * Shared instances, one per listed kind. Each holds nothing but its final kind, so reusing one
     * across callers carries no state.
     */
    public static final MultiDispatcher kind0 = new MultiDispatcher(0);
    public static final MultiDispatcher kind1 = new MultiDispatcher(1);
    public static final MultiDispatcher kind10 = new MultiDispatcher(10);
    public static final MultiDispatcher kind11 = new MultiDispatcher(11);
    public static final MultiDispatcher kind12 = new MultiDispatcher(12);
    public static final MultiDispatcher kind13 = new MultiDispatcher(13);
    public static final MultiDispatcher kind14 = new MultiDispatcher(14);
    public static final MultiDispatcher kind2 = new MultiDispatcher(2);
    public static final MultiDispatcher kind4 = new MultiDispatcher(4);
    public static final MultiDispatcher kind6 = new MultiDispatcher(6);
    public static final MultiDispatcher kind7 = new MultiDispatcher(7);
    public static final MultiDispatcher kind8 = new MultiDispatcher(8);
    public static final MultiDispatcher kind9 = new MultiDispatcher(9);
    // Selects which callback body runs for the shared interface methods.
    public final int kind;

    /**
     * Accepts any int. A method that switches on kind runs its default branch for a value it does
     * not list.
     */
    public MultiDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Builds a new one-element array on every call. f delegates here and ignores its uri and map,
     * so every Uri gets the same single u6.d_2.
     */
    public n6.h_2[] a() {
        return new n6.h_2[]{new u6.d_2(0, -9223372036854775807L)};
    }

    /**
     * Kind 13 ignores its argument and returns a new EmptyResult. Every other kind casts obj to
     * List, so a non-list argument throws ClassCastException, and passes it to
     * StringUtil.fromList.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                return new EmptyResult<>();
            default:
                return StringUtil.fromList((List) obj);
        }
    }

    /**
     * Reads one JSON object, keeping only the filename and contents members and skipping any other
     * member, including nested values. A repeated member overwrites the earlier value. contents is
     * Base64-decoded with flag 2 (Base64.NO_WRAP), and malformed input makes decode throw
     * IllegalArgumentException.
     */
    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        wc.a_2 encoder = pc.a_2.a_5;
        String filename = null;
        byte[] contents = null;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    Objects.requireNonNull(contents, "Null contents");
                }
            } else {
                filename = jsonReader.nextString();
                Objects.requireNonNull(filename, "Null filename");
            }
        }
        jsonReader.endObject();
        // Each absent property adds a space and its name. For example, only contents missing gives
        // " contents", and both missing gives the message "Missing required properties: filename
        // contents".
        String missing = filename == null ? " filename" : "";
        if (contents == null) {
            missing = Strings.concat(missing, " contents");
        }
        if (missing.isEmpty()) {
            return new oc.g(filename, contents, null);
        }
        throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
    }

    /**
     * obj must be a Context. When the package manager reports no installer for this app, the
     * method returns an empty string instead of calling FirebaseCommonRegistrar.a with null.
     */
    @Override
    public String d(Object obj) {
        String str;
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            str = FirebaseCommonRegistrar.a(installerPackageName);
        } else {
            str = "";
        }
        return str;
    }

    /**
     * Kind 2 rebuilds a PlaybackException. Kinds 3 and 5 read a parcelable list under key "0" (0
     * written in base 36) and use an empty ImmutableList when the key is absent. Any other kind
     * rebuilds a d8.k_2.e_2.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        ImmutableList immutableList;
        switch (this.kind) {
            case 2:
                return new PlaybackException(bundle);
            case 3:
                f0_2 emptyTracks = f0_2.b;
                List parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (parcelableArrayList == null) {
                    immutableList = ImmutableList.of();
                } else {
                    immutableList = h8.b_2.a(f0_2.a_2.f, parcelableArrayList);
                }
                return new f0_2(immutableList);
            case 5:
                t7.c_2 emptyGroups = t7.c_2.b;
                List parcelableArrayList2 = bundle.getParcelableArrayList(Integer.toString(0, 36));
                if (parcelableArrayList2 == null) {
                    immutableList = ImmutableList.of();
                } else {
                    immutableList = h8.b_2.a(t7.a_2.s, parcelableArrayList2);
                }
                return new t7.c_2(immutableList);
            default:
                // Both ints default to -1 when their keys are absent, so valid is true only when
                // both were stored with non-negative values. For example, 2 and 0 pass, but a
                // missing third key gives -1 and fails.
                int i = bundle.getInt(d8.k_2.e_2.a(0), -1);
                int[] intArray = bundle.getIntArray(d8.k_2.e_2.a(1));
                int i2 = bundle.getInt(d8.k_2.e_2.a(2), -1);
                boolean valid = false;
                if (i >= 0 && i2 >= 0) {
                    valid = true;
                }
                androidx.activity.p_2.Q(valid);
                // A bundle without the int array key ends here in NullPointerException.
                Objects.requireNonNull(intArray);
                return new d8.k_2.e_2(i, intArray, i2);
        }
    }

    @Override
    public n6.h_2[] f(Uri uri, Map map) {
        return a();
    }

    /**
     * Kind 0 gives each listener an error from ExoPlaybackException.createForUnexpected that wraps
     * an ExoTimeoutException. Every other kind, including 1, only signals that the first frame was
     * rendered.
     */
    @Override
    public void invoke(Object obj) {
        Player.Listener listener;
        switch (this.kind) {
            case 0:
                ((Player.Listener) obj).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            default:
                listener = (Player.Listener) obj;
                listener.onRenderedFirstFrame();
                return;
        }
    }

    /**
     * If NativeGuideLanApi.Companion.api is set, it is treated as a LanguageChoiceActivity and its
     * guide view is hidden. Any Throwable, including a ClassCastException when api is some other
     * type, is caught and turned into the result by p_2.D, so reply.c runs once on either path.
     */
    @Override
    public void j(Object obj, bh.a_2.e_2 reply) {
        LanguageChoiceBinding languageChoiceBinding;
        h2.a_2 viewBinding;
        List result;
        NativeGuideLanApi.Companion companion = NativeGuideLanApi.Companion.instance;
        String q = androidx.window.layout.d_2.q("JWUEbHk=", "BWWtX7ZB");
        Checks.checkParameter(reply, q);
        try {
            NativeGuideLanApi api = NativeGuideLanApi.Companion.api;
            if (api != null) {
                LanguageChoiceActivity languageChoiceActivity = (LanguageChoiceActivity) api;
                AppLog.logWarn(androidx.window.layout.d_2.q("ImEdUDBnEiAgaS9lEGEUZDFpFncnaDVuEWEGbFVk", "Wo0CV4pP"));
                viewBinding = languageChoiceActivity.binding;
                languageChoiceBinding = (LanguageChoiceBinding) viewBinding;
                if (languageChoiceBinding.guideView != null) {
                    LanguageChoiceBinding languageChoiceBinding2 = (LanguageChoiceBinding) viewBinding;
                    // 8 is View.GONE, so the guide view also gives up its layout space. Bindings
                    // without a guide view are skipped by the null check.
                    languageChoiceBinding2.guideView.setVisibility(8);
                }
            }
            result = db.f_2.z(null);
        } catch (Throwable th) {
            result = androidx.activity.p_2.D(th);
        }
        reply.c(result);
    }

    @Override
    public void c(Object obj) {
        FlutterAppApi flutterAppApi = FlutterAppApi.placeholder;
    }

    @Override
    public void g(cd.b_2 provider) {
        int value = gc.p_2.c;
    }

    /**
     * Copies each animated value into the view's horizontal translation. The animator must produce
     * Float values, for example one built with ValueAnimator.ofFloat, or the cast throws
     * ClassCastException.
     */
    @Override
    public void i(ValueAnimator valueAnimator, View view) {
        view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
