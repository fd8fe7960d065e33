package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.window.layout.d_2;

import databinding.DialogSavedSaverHowToBinding;

import java.util.ArrayList;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class SaverHowToDialog extends BindingDialog implements View.OnClickListener {

    public SaverHowToDialog(Context context) {
        super(context);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_saved_saver_how_to, null, false);
        int id = R.id.ll_content_1;
        LinearLayoutCompat llContent1 = ViewBindings.findChildViewById(view, R.id.ll_content_1);
        if (llContent1 != null) {
            id = R.id.ll_content_2;
            LinearLayoutCompat llContent2 = ViewBindings.findChildViewById(view, R.id.ll_content_2);
            if (llContent2 != null) {
                id = R.id.ll_root;
                LinearLayoutCompat llRoot = ViewBindings.findChildViewById(view, R.id.ll_root);
                if (llRoot != null) {
                    id = R.id.tv_content_1;
                    TextView tvContent1 = ViewBindings.findChildViewById(view, R.id.tv_content_1);
                    if (tvContent1 != null) {
                        id = R.id.tv_content_2;
                        TextView tvContent2 = ViewBindings.findChildViewById(view, R.id.tv_content_2);
                        if (tvContent2 != null) {
                            id = R.id.tv_ok;
                            TextView tvOk = ViewBindings.findChildViewById(view, R.id.tv_ok);
                            if (tvOk != null) {
                                return new DialogSavedSaverHowToBinding((FrameLayout) view, llContent1, llContent2, llRoot,
                                        tvContent1, tvContent2, tvOk);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(d_2.q("",
                "").concat(resourceName));
    }

    @Override
    public void setupContent() {
        // First tip
        TextView tv_content1 = ((DialogSavedSaverHowToBinding) binding).tvContent1;
        String folder = context.getString(2131886747);
        String folder2 = context.getString(2131886857);
        String content1 = context.getString(2131886811, folder, folder2);
        ArrayList<String> list = new ArrayList<>();
        list.add(folder);
        list.add(folder2);
        SpannableStringBuilder builder1 = buildHighlightedText(content1, list);
        tv_content1.setText(builder1);

        // Second tip
        TextView tv_content2 = ((DialogSavedSaverHowToBinding) binding).tvContent2;
        String folder3 = context.getString(2131886857);
        String content2 = context.getString(2131886812, folder3);
        ArrayList<String> list2 = new ArrayList<>();
        list2.add(folder3);

        SpannableStringBuilder builder2 = buildHighlightedText(content2, list2);
        tv_content2.setText(builder2);

        // Set listeners
        ((DialogSavedSaverHowToBinding) binding).tvOk.setOnClickListener(this);
        ((DialogSavedSaverHowToBinding) binding).rootView.setOnClickListener(this);
        ((DialogSavedSaverHowToBinding) binding).llRoot.setOnClickListener(this);
    }

    public final SpannableStringBuilder buildHighlightedText(String content, ArrayList<String> list) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        int count = list.size();
        if (0 == count) {
            return builder;
        }
        int startIndex;
        for (String highlight : list) {
            if (TextUtils.isEmpty(highlight)) {
                continue;
            }
            startIndex = content.indexOf(highlight);
            if (android.os.Build.VERSION.SDK_INT >= 28) {
                builder.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.rhd_bold)), startIndex, startIndex + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            builder.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_text_color)), startIndex, startIndex + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @Override
    public void onClick(View v) {
        // Taps on the content area keep the dialog open
        if (v != ((DialogSavedSaverHowToBinding) binding).llRoot) {
            dismiss();
        }
    }
}
