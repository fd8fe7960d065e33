/*
 * Shows a centred card that fills the display except for the status bar and one further dimension,
 * and it closes itself after five seconds. createBinding inflates the layout and requires eight
 * child views, and initViews then sizes the window, wires the root click, schedules the close and
 * sets the title. For right-to-left layouts it also sets the title's text direction and mirrors
 * the icon and the image.
 */
package whatsapp.scan.whatscan.ui.activity.guide;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import app.binding.ImageCardBinding;

import app.device.StatusBarUtils;

import app.util2.CommonUtils;

import app.click.ClickDispatcher;

import ui.base.BaseMvpActivity;

import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import androidx.viewbinding.ViewBinding;

public class GuideNotificationActivity extends BaseMvpActivity {
    public static final int defaultValue = 0;


    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View inflate = inflater.inflate(R.layout.activity_guide_noticifation, null, false);
        // Lookups run in nesting order, and i is set before each one. If a lookup returns null,
        // only that first missing view's resource name goes into the exception message, and the
        // views after it are never checked.
        int i = R.id.cl_root;
        ConstraintLayout constraintLayout = (ConstraintLayout) CommonUtils.findViewInChildren(inflate,
                R.id.cl_root);
        if (constraintLayout != null) {
            i = R.id.ic_back;
            AppCompatImageView appCompatImageView = (AppCompatImageView) CommonUtils.findViewInChildren(inflate, R.id.ic_back);
            if (appCompatImageView != null) {
                i = R.id.ic_icon;
                RoundRectImageView roundRectImageView = (RoundRectImageView) CommonUtils.findViewInChildren(inflate, R.id.ic_icon);
                if (roundRectImageView != null) {
                    i = R.id.iv_img;
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) CommonUtils.findViewInChildren(inflate, R.id.iv_img);
                    if (appCompatImageView2 != null) {
                        i = R.id.tv_allow_access;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findViewInChildren(inflate,
                                R.id.tv_allow_access);
                        if (appCompatTextView != null) {
                            i = R.id.tv_bottom_tip;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) CommonUtils.findViewInChildren(inflate,
                                    R.id.tv_bottom_tip);
                            if (appCompatTextView2 != null) {
                                i = R.id.tv_title;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) CommonUtils.findViewInChildren(inflate,
                                        R.id.tv_title);
                                if (appCompatTextView3 != null) {
                                    i = R.id.view_bottom;
                                    View viewInChildren = CommonUtils.findViewInChildren(inflate, R.id.view_bottom);
                                    if (viewInChildren != null) {
                                        // The cast requires the layout's root to be a FrameLayout.
                                        return new ImageCardBinding((FrameLayout) inflate, constraintLayout,
                                                appCompatImageView, roundRectImageView, appCompatImageView2,
                                                appCompatTextView, appCompatTextView2, appCompatTextView3, viewInChildren);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(d_2.q("", "").concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Window window = getWindow();
        // The height is the display height minus the status bar height minus the size from
        // getActivityDimensionSize. For example, a 2400 px display with an 80 px status bar and a
        // 150 px dimension gives a 2170 px window, while the width is the full display width.
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        attributes.height = getResources().getDisplayMetrics().heightPixels - StatusBarUtils.getStatusBarHeight(this) - StatusBarUtils.getActivityDimensionSize(this);
        window.setAttributes(attributes);


        ((ImageCardBinding) this.binding).root.setOnClickListener(new ClickDispatcher(this, 0));
        ((ImageCardBinding) this.binding).root
                .postDelayed(this::finish, 5000L);

        // The title's direction is set explicitly for each case. Setting scaleX to -1 mirrors the
        // icon and the image horizontally in right-to-left layouts, and 1 keeps them unchanged
        // otherwise.
        boolean isRtlLayout = AppUtils.isRtlLayout(this);
        ((ImageCardBinding) this.binding).title.setTextDirection(isRtlLayout ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        ((ImageCardBinding) this.binding).title.setText(getString(2131886489, getString(R.string.app_name)));
        ((ImageCardBinding) this.binding).icon.setScaleX(isRtlLayout ? -1.0f : 1.0f);
        ((ImageCardBinding) this.binding).image.setScaleX(isRtlLayout ? -1.0f : 1.0f);
    }
}
