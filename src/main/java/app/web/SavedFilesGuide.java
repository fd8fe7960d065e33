package app.web;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.window.layout.d_2;

import com.binioter.guideview.MaskView;
import com.binioter.guideview.b_2;

import app.binding.SavedFilesGuideBinding;
import app.howto2.ClickHandler;
import app.style.ColorApplier;
import com.binioter.guideview.c_2;
import whatsapp.scan.whatscan.util.AppUtils;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SavedFilesGuide extends b_2 {
    /** The shown guide, dismissed by the "got it" tap. */
    public c_2 guide;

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

    @Override
    public View c(LayoutInflater inflater) {
        Context context = inflater.getContext();
        View view = inflater.inflate(R.layout.component_whats_web_saved_files_guide, null, false);
        // Id of the child view currently being looked up, reported if it is missing
        int missingId = R.id.card_view;
        CardView cardView = (CardView) ij.r.d(view, R.id.card_view);
        if (cardView != null) {
            missingId = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ij.r.d(view, R.id.iv_icon);
            if (ivIcon != null) {
                missingId = R.id.ll_content;
                LinearLayoutCompat llContent = (LinearLayoutCompat) ij.r.d(view, R.id.ll_content);
                if (llContent != null) {
                    LinearLayoutCompat root = (LinearLayoutCompat) view;
                    missingId = R.id.tv_content;
                    TextView tvContent = (TextView) ij.r.d(view, R.id.tv_content);
                    if (tvContent != null) {
                        missingId = R.id.tv_dismiss;
                        TextView tvDismiss = (TextView) ij.r.d(view, R.id.tv_dismiss);
                        if (tvDismiss != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) ij.r.d(view, R.id.tv_title);
                            if (tvTitle != null) {
                                final SavedFilesGuideBinding binding = new SavedFilesGuideBinding(root, cardView,
                                        ivIcon, llContent, root, tvContent, tvDismiss, tvTitle);

                                String content = context.getString(2131886765);
                                tvContent.setText(String.format(content));

                                MaskView.a_2 layoutParams = new MaskView.a_2(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                );
                                layoutParams.c = 0;
                                layoutParams.d = 0;
                                layoutParams.a = 4;
                                layoutParams.b = 64;
                                root.setLayoutParams(layoutParams);
                                if (AppUtils.isLandscape(context)) {
                                    LinearLayout.LayoutParams contentParams = (LinearLayoutCompat.LayoutParams) llContent.getLayoutParams();
                                    int maxWidth = context.getResources().getDisplayMetrics().widthPixels / 2;
                                    contentParams.width = Math.min(context.getResources().getDimensionPixelOffset(R.dimen.cm_dp_390), maxWidth);
                                    llContent.setLayoutParams(contentParams);
                                }

                                tvDismiss.setOnClickListener(new ClickHandler(this, 1));

                                WebViewState.dispatchByState(context, binding, new ColorApplier<h2.a_2>() {
                                    @Override
                                    public void applyDark(h2.a_2 viewBinding) {
                                        SavedFilesGuideBinding binding = (SavedFilesGuideBinding) viewBinding;
                                        binding.tvTitle.setTextColor(g0.a_2.getColor(context, R.color.white));
                                        binding.tvContent.setTextColor(g0.a_2.getColor(context, R.color.white));
                                        binding.cvView.setCardBackgroundColor(g0.a_2.getColor(context, R.color.bg_drawer_dark));
                                        binding.ivIcon.setImageResource(R.drawable.ic_img_tips_corner_night);
                                    }

                                    @Override
                                    public void applyLight(h2.a_2 binding) {
                                        SavedFilesGuideBinding sgb = (SavedFilesGuideBinding) binding;
                                        sgb.tvTitle.setTextColor(g0.a_2.getColor(context, R.color.black));
                                        sgb.tvContent.setTextColor(g0.a_2.getColor(context, R.color.black));
                                        sgb.cvView.setCardBackgroundColor(g0.a_2.getColor(context, R.color.white));
                                        sgb.ivIcon.setImageResource(R.drawable.ic_img_tips_corner);
                                    }
                                });

                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("",
                "").concat(resourceName));
    }
}
