package app.web;

import android.content.Context;

import app.binding.WebFeedback;
import app.style.ColorApplier;
import app.settings.ThemeSettings;

public abstract class WebViewState {
    public Context context;
    public WebFeedback binding;

    public WebViewState(WebFeedback binding) {
        this.binding = binding;
        this.context = binding.rootView.getContext();
    }

    public abstract void showLoading();

    public abstract void setLoading(boolean visible);

    public abstract void showMessage(int msgRes, boolean isSuccess);

    public abstract boolean isCancelable();

    public abstract void showError();

    /** Applies the dark or the light variant depending on the current theme setting. */
    public static <T extends h2.a_2> void dispatchByState(Context context, T binding, ColorApplier<T> predicate) {
        if (ThemeSettings.getInstance(context).isDarkMode()) {
            predicate.applyDark(binding);
        } else {
            predicate.applyLight(binding);
        }
    }

}
