package whatsapp.scan.whatscan.util;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.window.layout.d_2;

import java.util.ArrayList;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class HighlightUtil
{
    public static final String HIGHLIGHT_END;
    public static final String HIGHLIGHT_START;

    static {
        HIGHLIGHT_START = d_2.q("", "");
        HIGHLIGHT_END = d_2.q("", "");
    }

    public static SpannableStringBuilder buildHighlightedText(Context context, String highlightText, int n) {
        final ArrayList<String> list = new ArrayList<String>();
        final ArrayList<Integer> starts = new ArrayList<Integer>();
        String msg = highlightText;
        boolean b;
        do {
            b = false;
            if (msg.contains(HighlightUtil.HIGHLIGHT_START) && msg.contains(HighlightUtil.HIGHLIGHT_END)) {
                b = true;
            }
            if (b) {
                final String substring = msg.substring(HighlightUtil.HIGHLIGHT_START.length() + msg.indexOf(HighlightUtil.HIGHLIGHT_START), msg.indexOf(HighlightUtil.HIGHLIGHT_END));
                list.add(substring);
                final int index = msg.indexOf(HighlightUtil.HIGHLIGHT_START);
                final int index2 = msg.indexOf(HighlightUtil.HIGHLIGHT_END);
                starts.add(index);
                msg = msg.substring(0, index) + substring + msg.substring(HighlightUtil.HIGHLIGHT_END.length() + index2);
            }
        } while (b);
        String replace = highlightText.replace(HighlightUtil.HIGHLIGHT_START, "").replace(HighlightUtil.HIGHLIGHT_END, "");
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder((CharSequence)replace);
        if (list.size() != 0) {
            int k = 0;
            for (final String s : list) {
                final int index3 = starts.get(k++);
                if (!TextUtils.isEmpty((CharSequence)s)) {
                    if (Build.VERSION.SDK_INT >= 28) {
                        spannableStringBuilder.setSpan((Object)new TypefaceSpan(ResourcesCompat.getFont((Context)context, R.font.rhd_bold)), index3, index3 + s.length(), 17);
                    }
                    spannableStringBuilder.setSpan((Object)new StyleSpan(1), index3, index3 + s.length(), 17);
                    spannableStringBuilder.setSpan((Object)new ForegroundColorSpan(ContextCompat.getColor((Context)context, n)), index3, index3 + s.length(), 17);
                }
            }
        }
        return spannableStringBuilder;
    }
}
