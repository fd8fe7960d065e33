/*
 * Stand-in for the Material date picker's header (private in the served library), under the name
 * the app's merged code uses: the toggle that switches the picker between calendar and text input.
 */
package app.ui.support;

import android.view.View;
import android.widget.Button;

import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.internal.CheckableImageButton;

public class DatePickerHeader {
    public Button confirmButton;
    public DateSelector<?> dateSelector;
    public CheckableImageButton headerToggleButton;
    /** MaterialDatePicker.INPUT_MODE_CALENDAR or INPUT_MODE_TEXT. */
    public int inputMode;
    public View calendarView;
    public View textInputView;

    public DateSelector<?> getDateSelector() {
        return dateSelector;
    }

    /** The toggle names the mode it switches to. */
    public void updateToggleContentDescription(CheckableImageButton toggle) {
        toggle.setContentDescription(toggle.getContext().getString(toggle.isChecked()
                ? com.google.android.material.R.string.mtrl_picker_toggle_to_calendar_input_mode
                : com.google.android.material.R.string.mtrl_picker_toggle_to_text_input_mode));
    }

    /** Shows the picker of the current input mode. */
    public void startPickerFragment() {
        boolean text = inputMode == MaterialDatePicker.INPUT_MODE_TEXT;
        calendarView.setVisibility(text ? View.GONE : View.VISIBLE);
        textInputView.setVisibility(text ? View.VISIBLE : View.GONE);
    }
}
