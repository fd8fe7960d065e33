package whatsapp.scan.whatscan.ui.activity.whatsweb;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import ui.base.BaseMvpActivity;

import app.binding.ActivityWhatsWebFaqBinding;
import app.binding.TitleBarBinding;

import androidx.core.content.ContextCompat;

import helpers.CursorReader;

import androidx.viewbinding.ViewBinding;

import app.util2.CommonUtils;

import java.util.ArrayList;

import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatsWebFaqActivity extends BaseMvpActivity implements View.OnClickListener {

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_whats_web_faq, null, false);
        int i = R.id.cl_faq_1;
        ConstraintLayout constraintLayout = (ConstraintLayout) CommonUtils.findViewInChildren(root, i);
        if (constraintLayout != null) {
            i = R.id.cl_faq_2;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) CommonUtils.findViewInChildren(root, i);
            if (constraintLayout2 != null) {
                i = R.id.cl_faq_3;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) CommonUtils.findViewInChildren(root, i);
                if (constraintLayout3 != null) {
                    i = R.id.common_title;
                    View titleChild = CommonUtils.findViewInChildren(root, i);
                    if (titleChild != null) {
                        TitleBarBinding commonTitle = TitleBarBinding.bind(titleChild);
                        i = R.id.fl_feedback;
                        FrameLayout flFeedback = (FrameLayout) CommonUtils.findViewInChildren(root, i);
                        if (flFeedback != null) {
                            i = R.id.iv_arrow_faq_1;
                            AppCompatImageView ivArrow1 = (AppCompatImageView) CommonUtils.findViewInChildren(root, i);
                            if (ivArrow1 != null) {
                                i = R.id.iv_arrow_faq_2;
                                AppCompatImageView ivArrow2 = (AppCompatImageView) CommonUtils.findViewInChildren(root, i);
                                if (ivArrow2 != null) {
                                    i = R.id.iv_arrow_faq_3;
                                    AppCompatImageView ivArrow3 = (AppCompatImageView) CommonUtils.findViewInChildren(root, i);
                                    if (ivArrow3 != null) {
                                        i = R.id.tv_amb_content_1;
                                        AppCompatTextView tvContent1 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                        if (tvContent1 != null) {
                                            i = R.id.tv_amb_content_2;
                                            AppCompatTextView tvContent2 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                            if (tvContent2 != null) {
                                                i = R.id.tv_faq_title_1;
                                                AppCompatTextView tvTitle1 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                                if (tvTitle1 != null) {
                                                    i = R.id.tv_faq_title_2;
                                                    AppCompatTextView tvTitle2 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                                    if (tvTitle2 != null) {
                                                        i = R.id.tv_faq_title_3;
                                                        AppCompatTextView tvTitle3 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                                        if (tvTitle3 != null) {
                                                            i = R.id.tv_flp_content_1;
                                                            AppCompatTextView tvContent3 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                                            if (tvContent3 != null) {
                                                                i = R.id.tv_flp_content_2;
                                                                AppCompatTextView tvContent4 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                                                if (tvContent4 != null) {
                                                                    i = R.id.tv_lu_content_1;
                                                                    AppCompatTextView tvContent5 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                                                    if (tvContent5 != null) {
                                                                        i = R.id.tv_lu_content_2;
                                                                        AppCompatTextView tvContent6 = (AppCompatTextView) CommonUtils.findViewInChildren(root, i);
                                                                        if (tvContent6 != null) {
                                                                            return new ActivityWhatsWebFaqBinding((LinearLayoutCompat) root, constraintLayout, constraintLayout2,
                                                                                    constraintLayout3, commonTitle, flFeedback, ivArrow1, ivArrow2, ivArrow3,
                                                                                    tvContent1, tvContent2, tvTitle1, tvTitle2, tvTitle3, tvContent3,
                                                                                    tvContent4, tvContent5, tvContent6);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException(
                d_2.q("", "").concat(missingId));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        ActivityWhatsWebFaqBinding b = (ActivityWhatsWebFaqBinding) binding;
        b.commonTitle.title.setText(2131886542);

        b.commonTitle.backButton.setOnClickListener(this);
        b.flFeedback.setOnClickListener(this);

        b.clFaq1.setOnClickListener(this);
        b.clFaq2.setOnClickListener(this);
        b.clFaq3.setOnClickListener(this);

        TextView logoutTextView1 = b.tvFaq1Content1;
        String whatsapp = getString(2131886756);
        String s = getString(2131886795, whatsapp);
        ArrayList<String> list = new ArrayList<>();
        list.add(whatsapp);
        logoutTextView1.setText(highlightKeywords(s, list));

        TextView logoutTextView2 = b.tvFaq1Content2;
        String computerOrTablet = getString(2131886759);
        String whatsappAgain = getString(2131886756);
        String s2 = getString(2131886796, computerOrTablet, whatsappAgain);
        ArrayList<String> list2 = new ArrayList<>();
        list2.add(computerOrTablet);
        list2.add(whatsappAgain);
        logoutTextView2.setText(highlightKeywords(s2, list2));

        TextView logoutTextView3 = b.tvFaq2Content1;
        String overIp = getString(2131886200).toLowerCase().replace(
                d_2.q("", ""), "");
        String s3 = getString(2131886798, overIp);
        ArrayList<String> list3 = new ArrayList<>();
        list3.add(overIp);
        logoutTextView3.setText(highlightKeywords(s3, list3));

        TextView logoutTextView4 = b.tvFaq3Content1;
        String tip = getString(2131886883);
        String s4 = getString(2131886801, tip);
        ArrayList<String> lists = new ArrayList<>();
        lists.add(tip);
        logoutTextView4.setText(highlightKeywords(s4, lists));

        setSectionExpanded(false, b.ivArrowFaq1, b.tvFaq1Content1, b.tvFaq1Content2);
        setSectionExpanded(false, b.ivArrowFaq2, b.tvFaq2Content1, b.tvFaq2Content2);
        setSectionExpanded(false, b.ivArrowFaq3, b.tvFaq3Content1, b.tvFaq3Content2);
    }

    /**
     * Highlight keywords in the text
     */
    public final SpannableStringBuilder highlightKeywords(String text, ArrayList<String> keywords) {
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        if (keywords.size() == 0) {
            return sp;
        }

        for (String keyword : keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }

            int start = text.indexOf(keyword);
            sp.setSpan(new StyleSpan(Typeface.BOLD), start, start + keyword.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            CursorReader.applySpan(keyword, start, sp,
                    new ForegroundColorSpan(ContextCompat.getColor(this, R.color.common_text_color)),
                    start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return sp;
    }

    @Override
    public void onClick(View v) {
        if (v == ((ActivityWhatsWebFaqBinding) binding).commonTitle.backButton) {
            finish();
        } else if (v == ((ActivityWhatsWebFaqBinding) binding).flFeedback) {
            Intent intent = new Intent(this, FeedBackActivity.class);
            startActivity(intent);
        } else if (v == ((ActivityWhatsWebFaqBinding) binding).clFaq1) {
            boolean collapsed = !(((ActivityWhatsWebFaqBinding) binding).tvFaq1Content1.getVisibility() == View.VISIBLE);
            setSectionExpanded(collapsed, ((ActivityWhatsWebFaqBinding) binding).ivArrowFaq1,
                    ((ActivityWhatsWebFaqBinding) binding).tvFaq1Content1,
                    ((ActivityWhatsWebFaqBinding) binding).tvFaq1Content2);
        } else if (v == ((ActivityWhatsWebFaqBinding) binding).clFaq2) {
            boolean collapsed = !(((ActivityWhatsWebFaqBinding) binding).tvFaq2Content1.getVisibility() == View.VISIBLE);
            setSectionExpanded(collapsed, ((ActivityWhatsWebFaqBinding) binding).ivArrowFaq2,
                    ((ActivityWhatsWebFaqBinding) binding).tvFaq2Content1,
                    ((ActivityWhatsWebFaqBinding) binding).tvFaq2Content2);
        } else if (v == ((ActivityWhatsWebFaqBinding) binding).clFaq3) {
            boolean collapsed = !(((ActivityWhatsWebFaqBinding) binding).tvFaq3Content1.getVisibility() == View.VISIBLE);
            setSectionExpanded(collapsed, ((ActivityWhatsWebFaqBinding) binding).ivArrowFaq3,
                    ((ActivityWhatsWebFaqBinding) binding).tvFaq3Content1,
                    ((ActivityWhatsWebFaqBinding) binding).tvFaq3Content2);
        }
    }

    /**
     * Collapse or expand the FAQ item
     */
    public void setSectionExpanded(boolean show, AppCompatImageView ivRight,
            View... fls) {
        ivRight.setImageResource(show ? R.drawable.ic_arrow_dropup : R.drawable.ic_arrow_dropdown);
        for (View view : fls) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

}
