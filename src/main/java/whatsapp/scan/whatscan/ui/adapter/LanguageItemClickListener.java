/*
 * Handles a debounced tap on one row of the language list by making that row the adapter's
 * selection and, when the row differs from the previous selection, saving and applying its
 * language before redrawing the list. Each instance holds the adapter, the row's view holder and
 * the row's language. The adapter's selectedPosition field is state shared across all rows and is
 * read and written here. Applying a language sets the locale on both application and activity
 * resources, reloads the action button text and flips layout and text direction to match.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.view.View;
import android.widget.TextView;

import ui.base.BaseMvpActivity;

import app.binding.LanguageChoiceBinding;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.ui.activity.LanguageChoiceActivity;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LanguageItemClickListener extends DebouncedClickListener2 {
    public final LanguageChoiceAdapter adapter;
    public final BaseAdapter.BaseBindingViewHolder holder;
    public final LanguageUtils.Language language;

    public LanguageItemClickListener(LanguageChoiceAdapter languageChoiceAdapter, BaseAdapter.BaseBindingViewHolder baseBindingViewHolder, LanguageUtils.Language language) {
        this.adapter = languageChoiceAdapter;
        this.holder = baseBindingViewHolder;
        this.language = language;
    }

    @Override
    public void onDebouncedClick(View v) {
        int lastPosition = this.adapter.selectedPosition;
        int layoutPosition = this.holder.getLayoutPosition();
        // selectedPosition is written before the comparison, so a repeated tap just stores the
        // same value again.
        this.adapter.selectedPosition = this.holder.getLayoutPosition();
        // A tap on the row that is already selected ends here: with lastPosition 2 and a tap on
        // row 2, nothing is saved, applied or redrawn.
        if (layoutPosition != lastPosition) {
            LanguageChoiceAdapter.OnLanguageClickListener onLanguageClickListener = this.adapter.listener;
            if (onLanguageClickListener != null) {
                LanguageUtils.Language language = this.language;
                // The adapter's listener is cast directly, so any other OnLanguageClickListener
                // implementation would throw ClassCastException here.
                LanguageChoiceActivity.LanguageSelectListener languageSelectListener = (LanguageChoiceActivity.LanguageSelectListener) onLanguageClickListener;
                LanguageUtils.setLanguage(languageSelectListener.activity, language.ordinal());
                // Both the application resources and the activity resources get the new locale, so
                // strings loaded through either context follow the choice.
                LanguageUtils.applyLocale(MyApp.instance.getResources(), language.ordinal());
                LanguageUtils.applyLocale(languageSelectListener.activity.getResources(), language.ordinal());
                LanguageChoiceActivity languageChoiceActivity = languageSelectListener.activity;
                ((LanguageChoiceBinding) languageChoiceActivity.binding).tvAction.setText(languageChoiceActivity.getString(2131886318));
                // Layout direction 1 is RTL and 0 is LTR, taken from the new locale.
                languageSelectListener.activity.getWindow().getDecorView().setLayoutDirection(AppUtils.isRtlLayout(languageSelectListener.activity) ? 1 : 0);
                BaseMvpActivity baseActivity = languageSelectListener.activity;
                ((LanguageChoiceBinding) baseActivity.binding).root.setLayoutDirection(AppUtils.isRtlLayout(baseActivity) ? 1 : 0);
                // Text direction 4 is RTL, 3 is LTR
                TextView textView = (TextView) languageSelectListener.activity.findViewById(R.id.ad_describe_textview);
                // The ad text views may be absent from the current layout, so each lookup is
                // null-checked before its direction is set.
                if (textView != null) {
                    textView.setTextDirection(AppUtils.isRtlLayout(languageSelectListener.activity) ? 4 : 3);
                }
                TextView textView2 = (TextView) languageSelectListener.activity.findViewById(R.id.ad_title_textview);
                if (textView2 != null) {
                    textView2.setTextDirection(!AppUtils.isRtlLayout(languageSelectListener.activity) ? 3 : 4);
                }
            }
            // Every row is redrawn so the old and new selections both update, even when no
            // listener is set.
            this.adapter.notifyDataSetChanged();
        }
    }
}
