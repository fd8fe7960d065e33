package whatsapp.scan.whatscan.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

    public static SpannableStringBuilder buildHighlightedText(Context context, String highlightText, int colorRes) {
        final ArrayList<String> phrases = new ArrayList<String>();
        final ArrayList<Integer> starts = new ArrayList<Integer>();
        String msg = highlightText;
        boolean found;
        do {
            found = false;
            if (msg.contains(HighlightUtil.HIGHLIGHT_START) && msg.contains(HighlightUtil.HIGHLIGHT_END)) {
                found = true;
            }
            if (found) {
                final String substring = msg.substring(HighlightUtil.HIGHLIGHT_START.length() + msg.indexOf(HighlightUtil.HIGHLIGHT_START), msg.indexOf(HighlightUtil.HIGHLIGHT_END));
                phrases.add(substring);
                final int open = msg.indexOf(HighlightUtil.HIGHLIGHT_START);
                final int close = msg.indexOf(HighlightUtil.HIGHLIGHT_END);
                starts.add(open);
                msg = msg.substring(0, open) + substring + msg.substring(HighlightUtil.HIGHLIGHT_END.length() + close);
            }
        } while (found);
        String plain = highlightText.replace(HighlightUtil.HIGHLIGHT_START, "").replace(HighlightUtil.HIGHLIGHT_END, "");
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(plain);
        if (phrases.size() != 0) {
            int k = 0;
            for (final String s : phrases) {
                final int start = starts.get(k++);
                if (!TextUtils.isEmpty(s)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        spannableStringBuilder.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.rhd_bold)), start, start + s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, start + s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, start + s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableStringBuilder;
    }
}
