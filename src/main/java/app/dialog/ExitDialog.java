/*
 * An exit confirmation dialog that may show an ad view, held by the ExitAdManager singleton, above
 * its exit label. setupContent shows the ad only when all of these hold: an activity is present,
 * PolicyNavigator.isTermsAccepted is false, the manager holds a view, and neither AdRequestBuilder
 * nor a debug override blocks it. It then moves the manager's pending view and loader into the
 * current slots and attaches that view to contentLayout. The exit label always dismisses and
 * finishes the activity. The back key finishes it only when a listener was given.
 */
package app.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.mmkv.MMKV;

import adapters.AdController;
import adrequest.AdRequestBuilder;
import app.ads.loader.BannerLoader;
import app.binding.LabelRowBinding;
import app.compat.ColorCompat;
import consent.ConsentManager;
import flags.RemoteFeatureFlags;
import overlay.ExitAdManager;

import java.util.Objects;

import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.PolicyNavigator;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ExitDialog extends BindingDialog<LabelRowBinding> {

    public static final int NO_VALUE = 0;
    public Activity activity;
    /**
     * Only checked for null on back press. The interface declares no methods.
     */
    public ExitListener listener;

    public ExitDialog(Activity context, ExitListener listener) {
        super(context);
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public LabelRowBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_app_exit, null, false);
        int id = R.id.ll_banner_ad;
        // Each lookup result is cast and null-checked. id tracks the current lookup, so the
        // exception below names the first absent view.
        LinearLayoutCompat bannerLayout = (LinearLayoutCompat) ij.r.d(view, R.id.ll_banner_ad);
        if (bannerLayout != null) {
            id = R.id.tv_exit;
            TextView exitView = (TextView) ij.r.d(view, R.id.tv_exit);
            if (exitView != null) {
                return new LabelRowBinding((LinearLayout) view, bannerLayout, exitView);
            }
        }
        // Report the first view the layout is missing
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("emkncw5uHiA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "I77TgyGE").concat(resourceName));
    }

    @Override
    public void setupContent() {
        Activity activity = this.activity;
        ViewGroup parentView = binding.contentLayout;
        ExitAdManager adManager = ExitAdManager.getInstance();
        Objects.requireNonNull(adManager);

        // Becomes true only once an ad view is attached to contentLayout. It drives the
        // container's visibility at the end.
        boolean flag = false;
        if (activity == null) {
            AppLog.logDirect(ExitAdManager.TAG, androidx.window.layout.d_2.q("DW8ddDR4AyB1PWtuJmxs", "p2aAPaST"));
        } else if (PolicyNavigator.isTermsAccepted(activity)) {
            // isTermsAccepted is the premium ("ads removed") flag: no ad for a premium user. flag
            // stays false, so this dialog's container is hidden.
            AppLog.logDirect(ExitAdManager.TAG, "premium, no exit ad");
        } else {
            // Either slot is enough: a pending view is promoted below, and a current view is
            // reused as is.
            boolean hasPendingAd = adManager.pendingView != null || adManager.currentView != null;
            if (!hasPendingAd) {
                AppLog.logDirect(ExitAdManager.TAG, androidx.window.layout.d_2.q("TmhTczdkESkg", "3deOvsUF"));
            } else {
                boolean isBlocked;
                androidx.window.layout.d_2.q("DW8ddDR4dA==", "oaRyAJXf");
                // The debug value is consulted only when remote flags are on and consent allows
                // ads. Otherwise AdRequestBuilder decides alone.
                if (RemoteFeatureFlags.isEnabled() && ConsentManager.getInstance().consent.canShowAds(activity)) {
                    // A debug setting may force the decision
                    DebugPreferenceDataStore store = DebugPreferenceDataStore.getInstance();
                    String key = androidx.window.layout.d_2.q("CmURdTZfHnMXYS9qJnMSXwZk", "Vke5DKfh");
                    MMKV mmkv = store.mmkv;
                    int gaid;
                    if (mmkv != null) {
                        // A missing store or key yields 0. The value 1 forces a block and 2 forces
                        // showing; 0 and any other value defer to AdRequestBuilder. For example, a
                        // stored 2 makes isBlocked false even when AdRequestBuilder would block.
                        gaid = mmkv.getInt(key, 0);
                    } else {
                        gaid = 0;
                    }
                    if (gaid == 0) {
                        isBlocked = AdRequestBuilder.isBlocked();
                    } else if (gaid == 1) {
                        isBlocked = true;
                    } else if (gaid != 2) {
                        isBlocked = AdRequestBuilder.isBlocked();
                    } else {
                        isBlocked = false;
                    }
                } else {
                    isBlocked = AdRequestBuilder.isBlocked();
                }
                if (isBlocked) {
                    AppLog.logDirect(ExitAdManager.TAG,
                            androidx.window.layout.d_2.q("DnMLZD11EXQOZHZ0O3U9IB9vRyA6aCF3", "M7gJWbR8"));
                } else {

                    try {
                        // Promotes the preloaded view to current. If a next loader exists, the old
                        // loader's ad is destroyed, it loses its listener and activity, and is replaced.
                        if (adManager.pendingView != null) {
                            adManager.currentView = adManager.pendingView;
                            // pendingView is cleared after promotion, so the same view is never
                            // promoted twice.
                            adManager.pendingView = null;
                            AppLog.logDirect(ExitAdManager.TAG,
                                    androidx.window.layout.d_2.q("DGFRaBNBXVYbZSEgaT0DdStsIA==", "dcFszYXd"));
                            BannerLoader nextLoaderTmp = adManager.nextLoader;
                            if (nextLoaderTmp != null) {
                                BannerLoader currentLoaderTmp = adManager.currentLoader;
                                if (currentLoaderTmp != null) {
                                    AdController adapter = currentLoaderTmp.adapter;
                                    if (adapter != null) {
                                        adapter.destroy(activity);
                                    }
                                    currentLoaderTmp.listener = null;
                                    currentLoaderTmp.activity = null;
                                    adManager.currentLoader = null;
                                }
                                adManager.currentLoader = nextLoaderTmp;
                                adManager.nextLoader = null;
                            }
                        }
                        if (adManager.currentView != null) {
                            // A View may have only one parent, and addView throws if the child is
                            // still attached. So the view is removed from its previous container
                            // first.
                            ViewGroup viewGroup = (ViewGroup) adManager.currentView.getParent();
                            if (viewGroup != null) {
                                viewGroup.removeAllViews();
                            }
                            parentView.removeAllViews();
                            parentView.addView(adManager.currentView);
                            AppLog.logDirect(ExitAdManager.TAG,
                                    androidx.window.layout.d_2.q("DmRkaRN3GSFPIDh1OGwg", "BpYs1wDn"));
                            flag = true;
                        }
                    } catch (Exception e) {
                        // A failure before flag is set leaves flag false, so the container ends up
                        // hidden.
                        AppLog.logError(e.getMessage(), e);
                    }
                }
            }
        }
        if (flag && parentView != null) {
            try {
                // If the ad layout is absent, getTag throws and the catch logs it. The ad stays
                // shown with its default colors.
                View inflatedLayout = parentView.findViewById(R.id.ad_native_layout);
                Object tagObject = inflatedLayout.getTag();
                if (tagObject != null) {
                    // Only a layout whose tag equals the fixed string gets its title, description
                    // and ad label recolored to common_text_color_60. Each of the three views is
                    // optional.
                    if (androidx.window.layout.d_2.q("HXQKbDQx", "SR1WzzDG").equals(tagObject.toString())) {
                        TextView titleTextView = parentView.findViewById(R.id.ad_title_textview);
                        if (titleTextView != null) {
                            titleTextView.setTextColor(ColorCompat.getColor(activity, R.color.common_text_color_60));
                        }
                        TextView describeTextView = parentView.findViewById(R.id.ad_describe_textview);
                        if (describeTextView != null) {
                            describeTextView.setTextColor(ColorCompat.getColor(activity, R.color.common_text_color_60));
                        }
                        TextView adTagTextView = parentView.findViewById(R.id.tv_ad_label);
                        if (adTagTextView != null) {
                            adTagTextView.setTextColor(ColorCompat.getColor(activity, R.color.common_text_color_60));
                        }
                    }
                }
            } catch (Exception e) {
                AppLog.logError(e.getMessage(), e);
            }
        }
        // Hidden whenever no ad was attached, including the premium, blocked and no-view paths.
        binding.contentLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.tvLabel.setOnClickListener(v -> {
            dismiss();
            // Finishes the activity unconditionally, whereas the back key requires a listener.
            activity.finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog and, with a listener, finishes its activity. The event is
        // consumed either way.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            dismiss();
            ExitListener listener = this.listener;
            if (listener != null) {
                activity.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public interface ExitListener {
    }
}
