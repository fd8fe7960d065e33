package app.howto;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.binioter.guideview.GuideBuilder;

import app.settings.ThemeSettings;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Carries the highlighted avatar so it can be restyled in dark mode. On dismiss it finishes the
 * host.
 */
public class GuideDismissListener implements GuideBuilder.b_2 {

    public final WhatsWebGuideFragment owner;
    public final ImageView highlightView;

    public GuideDismissListener(WhatsWebGuideFragment owner, ImageView highlightView) {
        this.owner = owner;
        this.highlightView = highlightView;
    }

    /**
     * In dark mode, gives the avatar a circular background. Skipped when owner.getActivity() returns null.
     */
    @Override
    public void a() {
        final FragmentActivity ctx = owner.getActivity();
        if (ctx != null) {
            final boolean isDarkMode = ThemeSettings.getInstance(ctx).isDarkMode();
            if (isDarkMode) {
                highlightView.setBackgroundResource(R.drawable.shape_circle_90);
            }
        }
    }

    /**
     * Restores a transparent background in dark mode, then finishes the host activity. Both steps
     * are skipped when owner.getActivity() returns null.
     */
    @Override
    public void onDismiss() {
        final FragmentActivity ctx = owner.getActivity();
        if (ctx != null) {
            final boolean isDarkMode = ThemeSettings.getInstance(ctx).isDarkMode();
            if (isDarkMode) {
                highlightView.setBackgroundResource(R.color.transparent);
            }
        }
        final FragmentActivity host = owner.getActivity();
        if (host != null) {
            host.finish();
        }
    }
}
