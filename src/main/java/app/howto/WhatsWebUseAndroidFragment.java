/*
 * Fills the Android instruction page of the how-to pager, which HowToPagerAdapter creates for
 * position 0. createBinding inflates the scrollable layout and requires all eight of its views.
 * initViews then writes three texts, each passed through HighlightUtil.buildHighlightedText with
 * common_text_color.
 */
package app.howto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import app.binding.ScrollDetailBinding;

import app.util2.CommonUtils;

import ui.base.BaseMvpFragment;

import whatsapp.scan.whatscan.util.HighlightUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Tab fragment in WhatsWeb HowTo page
 */
public class WhatsWebUseAndroidFragment extends BaseMvpFragment {

    /**
     * HowToPagerAdapter reads this constant when it builds the page at position 0.
     */
    public static final int FIRST_PAGE_INDEX = 0;

    @Override
    public h2.a_2 createBinding(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.fragment_web_how_to_use_android, null, false);
        // Each step moves id to the next view before looking it up, so when the chain stops the
        // exception reports the first missing view, for example iv_img_1 if that image is absent.
        int id = R.id.iv_img_1;
        ImageView ivImg1 = (ImageView) CommonUtils.findViewInChildren(rootView, R.id.iv_img_1);
        if (ivImg1 != null) {
            id = R.id.iv_img_2;
            ImageView ivImg2 = (ImageView) CommonUtils.findViewInChildren(rootView, R.id.iv_img_2);
            if (ivImg2 != null) {
                id = R.id.ll_content_1;
                LinearLayoutCompat llContent1 = (LinearLayoutCompat) CommonUtils.findViewInChildren(rootView, R.id.ll_content_1);
                if (llContent1 != null) {
                    id = R.id.ll_content_2;
                    LinearLayoutCompat llContent2 = (LinearLayoutCompat) CommonUtils.findViewInChildren(rootView, R.id.ll_content_2);
                    if (llContent2 != null) {
                        id = R.id.ll_content_3;
                        LinearLayoutCompat llContent3 = (LinearLayoutCompat) CommonUtils.findViewInChildren(rootView, R.id.ll_content_3);
                        if (llContent3 != null) {
                            id = R.id.tv_content_1;
                            TextView tvContent1 = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_content_1);
                            if (tvContent1 != null) {
                                id = R.id.tv_content_2;
                                TextView tvContent2 = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_content_2);
                                if (tvContent2 != null) {
                                    id = R.id.tv_content_3;
                                    TextView tvContent3 = (TextView) CommonUtils.findViewInChildren(rootView, R.id.tv_content_3);
                                    if (tvContent3 != null) {
                                        // The root of the inflated layout must be a
                                        // NestedScrollView for this cast to succeed.
                                        return new ScrollDetailBinding((NestedScrollView) rootView,
                                                ivImg1,
                                                ivImg2,
                                                llContent1,
                                                llContent2,
                                                llContent3,
                                                tvContent1,
                                                tvContent2,
                                                tvContent3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a lookup returned null; the message ends with the missing view's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("OWkmcxhuVCA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==",
                "BEtUq3Yq").concat(missingId));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Title
        ((ScrollDetailBinding) binding).title.setText(HighlightUtil.buildHighlightedText(getContext(), getString(2131886814), R.color.common_text_color));
        // SubTitle
        TextView subtitleView = ((ScrollDetailBinding) binding).subtitle;
        // The subtitle is formatted from two nested string resources, then String.replace removes
        // every occurrence of the marker, whereas the guide page removes only the last two.
        String grayIosAppName = getString(2131886815, getString(2131886823), getString(2131886822)).replace(androidx.window.layout.d_2
                .q("Ig==", "J53F8fkR"), "");
        // Highlighting runs after the marker is stripped, so HighlightUtil sees the final text.
        CharSequence highlightedText = HighlightUtil.buildHighlightedText(getContext(), grayIosAppName, R.color.common_text_color);
        subtitleView.setText(highlightedText);

        // Body
        TextView bodyView = ((ScrollDetailBinding) binding).body;
        // The body text takes no format arguments and is highlighted the same way as the title and
        // subtitle.
        String content2 = getString(2131886816);
        CharSequence content2Spanned = HighlightUtil.buildHighlightedText(getContext(), content2, R.color.common_text_color);
        bodyView.setText(content2Spanned);
    }

    @Override
    public void loadData() {
    }

}
