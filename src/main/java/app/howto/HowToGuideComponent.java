/*
 * Supplies the content view for a guide overlay: c inflates the how-to guide component layout and
 * returns its root as a LinearLayoutCompat, and the other overrides return fixed integers to the
 * b_2 base.
 */
package app.howto;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import app.util2.CommonUtils;

import com.binioter.guideview.b_2;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class HowToGuideComponent extends b_2 {

    @Override
    public View c(LayoutInflater inflater) {

        View componentView = inflater.inflate(R.layout.component_whats_web_how_to_guide, null, false);

        // id always names the view being looked up next, so a failed lookup reports that view; for
        // example, if card_view is found but iv_icon is not, the exception message ends with
        // iv_icon's resource name.
        int id = R.id.card_view;
        CardView cardView = (CardView) CommonUtils.findViewInChildren(componentView, R.id.card_view);
        if (cardView != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) CommonUtils.findViewInChildren(componentView, R.id.iv_icon);
            if (ivIcon != null) {
                return (LinearLayoutCompat) componentView;
            }
        }

        String missingId = componentView.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("KGk0c1BuKCA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                        "GeeG9OE6").concat(missingId));
    }

    @Override
    public int a() {
        return 4;
    }

    @Override
    public int b() {
        return 64;
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int e() {
        return 0;
    }
}
