package app.state;

import app.settings.ThemeSettings;
import app.web.NightWebState;
import app.web.WebViewState;
import app.binding.WebFeedback;

/** The web screen's colour state: the night colours while dark mode is on, else the layout's own. */
public class WebState {
    public final WebFeedback binding;
    public WebViewState night;

    public WebState(WebFeedback binding) {
        this.binding = binding;
    }

    /** Applies the state matching the current theme to the loading and error views. */
    public void apply() {
        if (ThemeSettings.getInstance(binding.rootView.getContext()).isDarkMode()) {
            if (night == null) {
                night = new NightWebState(binding);
            }
            night.showLoading();
            night.showError();
        }
    }
}
