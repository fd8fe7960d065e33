/*
 * Routes a click to one of three actions, chosen by the kind given at construction, and casts the
 * stored target to the type that kind expects. Kind 1 calls onHostAction on the host activity of
 * an AudioPreviewFragment. Kind 2 logs an analytics event and starts TalviTraSetEmailActivity
 * through a GestureLockCheckingActivity's unlockLauncher. Every other kind dismisses a
 * CommonDialog. A target of the wrong type for its kind throws ClassCastException on click.
 */
package app.guide.ui;

import static androidx.window.layout.d_2.q;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.dialog.CommonDialog;
import app.ui.listener.HostCallback;
import whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewFragment;
import whatsapp.scan.whatscan.ui.activity.talvitra.GestureLockCheckingActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.util.AnalyticsUtils;

public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {


        switch (kind) {
            // Any kind other than 1 or 2 lands here, including 0; dialog.params must be non-null
            // or the click throws before dismissing.
            default:

                CommonDialog dialog = ((CommonDialog) target);
                Objects.requireNonNull(dialog.params);
                dialog.dismiss();
                break;
            case 1:

                Fragment fragment = ((AudioPreviewFragment) target);
                final int initialState = AudioPreviewFragment.INITIAL_STATE;
                androidx.fragment.app.FragmentActivity parent = fragment.requireActivity();
                // If the host does not implement HostCallback, the click does nothing.
                if (parent instanceof HostCallback) {
                    HostCallback main = (HostCallback) parent;
                    main.onHostAction();
                }
                break;
            case 2:

                GestureLockCheckingActivity activity = ((GestureLockCheckingActivity) target);
                final int defaultValue = GestureLockCheckingActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNull(activity, q("Gmgac3Uw", "jyr5Uirb"));
                AnalyticsUtils.logEvent(activity, q("P3JdZwRhVF8ebzVr", "W3wpUyyX"), q("Dm9EZz10CnAucyV3JnI8XxJsWmNr", "vKh6XUql"));
                TalviTraSetEmailActivity.EmailEntry entry = TalviTraSetEmailActivity.entry;
                androidx.activity.result.ActivityResultLauncher<Intent> launcher = activity.unlockLauncher;
                // The shared static entry and the launcher are both checked before the intent is
                // built, so a null one makes the click throw and nothing is launched.
                Objects.requireNonNull(entry);
                kotlin.jvm.internal.Intrinsics.checkNotNull(launcher, q("AmEGbjJoEnI=", "NBxLA5lj"));
                q("KW8MdFx4dA==", "UVJb9DYP");
                Intent intent = new Intent(activity, TalviTraSetEmailActivity.class);
                intent.putExtra(q("CXJdbSlwWGdl", "vA2vD4i6"), q("YEUZSQJZ", "Bl6KDHUd"));
                launcher.launch(intent, null);
                break;
        }
    }
}
