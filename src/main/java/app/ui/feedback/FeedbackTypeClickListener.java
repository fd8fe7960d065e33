package app.ui.feedback;

import android.graphics.Typeface;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import binding.FeedbackItemBinding;

import feedback.WhatsWebFeedbackPanel;

import whatsapp.scan.whatscan.bean.WhatsWebFeedbackType;
import whatsapp.scan.whatscan.ui.adapter.WhatsWebFeedbackAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public final class FeedbackTypeClickListener implements View.OnClickListener {
    public final FeedbackItemBinding binding;
    public final WhatsWebFeedbackAdapter adapter;
    public final WhatsWebFeedbackType type;

    public FeedbackTypeClickListener(WhatsWebFeedbackAdapter whatsWebFeedbackAdapter, WhatsWebFeedbackType whatsWebFeedbackType, FeedbackItemBinding feedbackTypeBinding) {
        this.adapter = whatsWebFeedbackAdapter;
        this.type = whatsWebFeedbackType;
        this.binding = feedbackTypeBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WhatsWebFeedbackAdapter whatsWebFeedbackAdapter = this.adapter;
        WhatsWebFeedbackType whatsWebFeedbackType = this.type;
        FeedbackItemBinding feedbackTypeBinding = this.binding;
        if (whatsWebFeedbackAdapter.selectedTypes.contains(whatsWebFeedbackType)) {
            whatsWebFeedbackAdapter.selectedTypes.remove(whatsWebFeedbackType);
        } else {
            whatsWebFeedbackAdapter.selectedTypes.add(whatsWebFeedbackType);
        }
        boolean contains = whatsWebFeedbackAdapter.selectedTypes.contains(whatsWebFeedbackType);
        feedbackTypeBinding.checkIcon.setImageResource(contains ? R.drawable.ic_howto_select : R.drawable.ic_howto_unselect);
        feedbackTypeBinding.itemBackground.setBackgroundResource(contains ? R.drawable.shape_item_whatsweb_feedback_bg_select : R.drawable.shape_item_whatsweb_feedback_bg);
        String text = feedbackTypeBinding.typeText.getText().toString();
        Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(whatsWebFeedbackAdapter.getContext(), contains ? R.font.rhd_bold : R.font.rhd_medium);
        int oldLineCount = -1;
        int newLineCount;
        // Line counts with the current and with the new typeface
        try {
            oldLineCount = StaticLayout.Builder.obtain(text, 0, text.length(), feedbackTypeBinding.typeText.getPaint(), feedbackTypeBinding.typeText.getMeasuredWidth()).build().getLineCount();
            TextPaint paint = feedbackTypeBinding.typeText.getPaint();
            paint.setTypeface(typeface);
            newLineCount = StaticLayout.Builder.obtain(text, 0, text.length(), paint, feedbackTypeBinding.typeText.getMeasuredWidth()).build().getLineCount();
        } catch (Exception e) {
            e.printStackTrace();
            newLineCount = -1;
        }
        feedbackTypeBinding.typeText.setTypeface(typeface);
        // Shrink the text a little when the selected typeface needs more lines
        if (contains && oldLineCount != -1 && newLineCount != -1 && oldLineCount < newLineCount) {
            feedbackTypeBinding.typeText.setTextSize(0, whatsWebFeedbackAdapter.getContext().getResources().getDimension(R.dimen.sp_15) - 1.0f);
        } else {
            feedbackTypeBinding.typeText.setTextSize(0, whatsWebFeedbackAdapter.getContext().getResources().getDimension(R.dimen.sp_15));
        }
        feedbackTypeBinding.typeText.setText(text);
        WhatsWebFeedbackAdapter.FeedbackItemCallback feedbackItemCallback = whatsWebFeedbackAdapter.callback;
        if (feedbackItemCallback != null) {
            ((WhatsWebFeedbackPanel.SelectionCallback) feedbackItemCallback).outer.onFeedbackTypeChanged();
        }
    }
}
