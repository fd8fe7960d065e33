package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;
import androidx.window.layout.WhatsApplyHelper;

import app.actions.ClickAction;
import app.binding.TitleSubtitleBinding;
import app.settings.ThemeSettings;
import whatsapp.scan.whatscan.util.AppUtils;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LorreTroHowItWorkDialog extends BindingDialog {

    public LorreTroHowItWorkDialog(Context context) {
        super(context);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_whats_delete_how_it_work, null, false);
        int id = R.id.ll_root;
        LinearLayoutCompat rootLayout = (LinearLayoutCompat) ij.r.d(view, R.id.ll_root);
        if (rootLayout != null) {
            id = R.id.tv_content;
            TextView contentText = (TextView) ij.r.d(view, R.id.tv_content);
            if (contentText != null) {
                id = R.id.tv_ok;
                TextView okText = (TextView) ij.r.d(view, R.id.tv_ok);
                if (okText != null) {
                    return new TitleSubtitleBinding((FrameLayout) view, rootLayout, contentText, okText);
                }
            }
        }
        // Reports the first view that could not be found in the layout
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(WhatsApplyHelper.decode("",
                "").concat(resourceName));
    }

    @Override
    public void setupContent() {
        boolean isRtlLayout = AppUtils.isRtlLayout(getContext());
        ((TitleSubtitleBinding) binding).rootView.setTextDirection(isRtlLayout ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
        TextView textView = ((TitleSubtitleBinding) binding).tvPrimary;
        Context context = getContext();
        String string = context.getString(2131886807);
        String string2 = context.getString(2131886808);
        String string3 = context.getString(2131886809);
        String string4 = context.getString(2131886810);
        String howContent = string + WhatsApplyHelper.decode("", "") + string2
                + WhatsApplyHelper.decode("", "") + string3
                + WhatsApplyHelper.decode("", "") + string4;
        howContent = howContent.replace(WhatsApplyHelper.decode("", ""),
                WhatsApplyHelper.decode("", ""));
        if (ThemeSettings.getInstance(getContext()).isDarkMode()) {
            howContent = howContent.replace(WhatsApplyHelper.decode("", ""),
                    WhatsApplyHelper.decode("", ""));
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(HtmlCompat.fromHtml(howContent, 63));
        StyleSpan[] styleSpanArr = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), StyleSpan.class);
        if (styleSpanArr != null && styleSpanArr.length != 0) {
            for (StyleSpan styleSpan : styleSpanArr) {
                int spanStart = spannableStringBuilder.getSpanStart(styleSpan);
                int spanEnd = spannableStringBuilder.getSpanEnd(styleSpan);
                if (spanStart != -1 && spanEnd != -1) {
                    CharSequence subSequence = spannableStringBuilder.subSequence(spanStart, spanEnd);
                    boolean matchesKeyword = subSequence != null
                            && subSequence.toString().equals(WhatsApplyHelper.decode("", ""));
                    if (Build.VERSION.SDK_INT >= 28) {
                        Typeface font = ResourcesCompat.getFont(context, R.font.rhd_black);
                        // Bold by default, italic for the matching text
                        Typeface create = Typeface.create(font, matchesKeyword ? 2 : 1);
                        spannableStringBuilder.setSpan(new TypefaceSpan(create), spanStart, spanEnd, 17);
                    }
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_text_color)), spanStart, spanEnd, 17);
                }
            }
        }
        textView.setText(spannableStringBuilder);
        ((TitleSubtitleBinding) binding).tvSecondary.setOnClickListener(new ClickAction(this, 3));
    }
}
