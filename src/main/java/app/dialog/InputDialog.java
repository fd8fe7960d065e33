package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.window.layout.WhatsApplyHelper;

import app.binding.CommonFileDialogBinding;
import app.howto2.ClickHandler;
import app.inputactions.InputClickAction;
import app.system.SystemUtil;
import whatsapp.scan.whatscan.util.AppUtils;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class InputDialog extends BindingDialog implements TextWatcher {
    public Builder builder;

    public static class Builder {
        public Context context;
        public CharSequence title;
        public CharSequence message;
        public CharSequence hint;
        public String inputText;
        public String inputHint;
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        public boolean cancelable = true;
        public boolean showKeyboard = false;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public InputDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.common_file_dialog, null, false);
        int id = R.id.et_input;
        EditText inputEditText = (EditText) ij.r.d(view, R.id.et_input);
        if (inputEditText != null) {
            id = R.id.tv_alarm;
            TextView alarmText = (TextView) ij.r.d(view, R.id.tv_alarm);
            if (alarmText != null) {
                id = R.id.tv_input;
                TextView inputHintText = (TextView) ij.r.d(view, R.id.tv_input);
                if (inputHintText != null) {
                    id = R.id.tv_left;
                    TextView leftText = (TextView) ij.r.d(view, R.id.tv_left);
                    if (leftText != null) {
                        id = R.id.tv_right;
                        TextView rightText = (TextView) ij.r.d(view, R.id.tv_right);
                        if (rightText != null) {
                            id = R.id.tv_title;
                            TextView titleText = (TextView) ij.r.d(view, R.id.tv_title);
                            if (titleText != null) {
                                return new CommonFileDialogBinding((LinearLayout) view, inputEditText, alarmText,
                                        inputHintText, leftText, rightText, titleText);
                            }
                        }
                    }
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
        CharSequence charSequence = builder.title;
        if (charSequence == null) {
            charSequence = "";
        }
        if (TextUtils.isEmpty(charSequence)) {
            Objects.requireNonNull(builder);
        }
        ((CommonFileDialogBinding) binding).titleText.setText(charSequence);

        String str = builder.inputText;
        if (str == null) {
            str = "";
        }
        ((CommonFileDialogBinding) binding).inputEditText.setText(str);
        String str2 = builder.inputHint;
        if (str2 == null) {
            str2 = "";
        }
        ((CommonFileDialogBinding) binding).inputHintText.setText(str2);
        CharSequence charSequence2 = builder.message;
        if (charSequence2 == null) {
            charSequence2 = "";
        }
        ((CommonFileDialogBinding) binding).leftText.setText(charSequence2);
        CharSequence charSequence3 = builder.hint;
        ((CommonFileDialogBinding) binding).rightText.setText(charSequence3 != null ? charSequence3 : "");
        EditText inputEditText = ((CommonFileDialogBinding) binding).inputEditText;
        String obj = inputEditText.getText() == null ? null : inputEditText.getText().toString();
        if (!TextUtils.isEmpty(obj)) {
            inputEditText.setSelection(obj.length());
        }
        ((CommonFileDialogBinding) binding).leftText.setOnClickListener(new ClickHandler(this, 2));
        ((CommonFileDialogBinding) binding).rightText.setOnClickListener(new InputClickAction(this, 2));
        if (builder.showKeyboard) {
            inputEditText.setOnFocusChangeListener(new DialogFocusChangeListener(this));
        }
        inputEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        ViewBinding viewBinding = binding;
        if (viewBinding != null) {
            ((CommonFileDialogBinding) viewBinding).alarmText.setVisibility(View.INVISIBLE);
        }
    }

    public void showAlarm(String str) {
        ViewBinding viewBinding = binding;
        if (viewBinding == null) {
            return;
        }
        ((CommonFileDialogBinding) viewBinding).alarmText.setText(str);
        ((CommonFileDialogBinding) binding).alarmText.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        SystemUtil.setThemeTransparent(this, AppUtils.isLandscape(context));
    }
}
