/*
 * Shows a dialog with a title and a single text field, built by hand from dialog_one_input.
 * createBinding looks up every child view and fails with the resource name of the first missing
 * one. setupContent fills the views, adds a length filter when a listener is present, keeps a
 * view's visibility in step with the text and strips line breaks. show sets up the window, then
 * focuses the field and raises the keyboard after 300 ms. showError and LengthFilter reach the
 * dialog only through the companion's instance field, so neither touches the error view while
 * instance is null.
 */
package whatsapp.scan.whatscan.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.window.layout.d_2
import app.binding.InputBinding
import app.dialog.BindingDialog
import app.dialog.InputDismissListener
import app.dialog.InputFocusChangeListener
import click.DialogClickAction
import ij.r
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import whatsapp.scan.whatscan.util.AppUtils
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.web.whatscan.whatsweb.qrscan.R
import windows.setupDialogWindow

/**
 * maxLength takes effect only when listener is non-null, because the filter is installed only in
 * that case.
 */
class OneInputDialog(
    context: Context,
    @JvmField var title: String,
    @JvmField var text: String,
    @JvmField var listener: Listener?,
    @JvmField val maxLength: Int
) : BindingDialog<InputBinding>(context) {
    companion object {
        /**
         * Shared by showError and LengthFilter; while it is null, both leave the error view alone.
         */
        @JvmField
        var instance: OneInputDialog? = null

        @JvmStatic
        fun showError(message: String) {
            instance?.binding?.let {
                it.f.visibility = View.VISIBLE
                it.f.text = message
            }
        }
    }

    /**
     * Inflates without a parent and resolves eight children in a fixed order; the root must be a
     * LinearLayout or the cast at the end throws.
     */
    override fun createBinding(inflater: LayoutInflater): InputBinding {
        val view = inflater.inflate(R.layout.dialog_one_input, null, false)
        // Id of the first view that could not be found, reported on failure
        var missingId = R.id.edit_text
        val editText = r.d(view, R.id.edit_text) as EditText?
        if (editText != null) {
            // missingId is advanced before each lookup, so the failure names exactly the view that
            // came back null.
            missingId = R.id.iv_clear
            val clearIcon = r.d(view, R.id.iv_clear) as AppCompatImageView?
            if (clearIcon != null) {
                missingId = R.id.layout_bottom
                val bottomLayout = r.d(view, R.id.layout_bottom) as LinearLayout?
                if (bottomLayout != null) {
                    missingId = R.id.til_input
                    val inputLayout = r.d(view, R.id.til_input) as LinearLayout?
                    if (inputLayout != null) {
                        missingId = R.id.tv_cancel
                        val cancelView = r.d(view, R.id.tv_cancel) as TextView?
                        if (cancelView != null) {
                            missingId = R.id.tv_confirm
                            val confirmView = r.d(view, R.id.tv_confirm) as CheckedTextView?
                            if (confirmView != null) {
                                missingId = R.id.tv_error_message
                                val errorView = r.d(view, R.id.tv_error_message) as TextView?
                                if (errorView != null) {
                                    missingId = R.id.tv_title
                                    val titleView = r.d(view, R.id.tv_title) as TextView?
                                    if (titleView != null) {
                                        return InputBinding(
                                            view as LinearLayout,
                                            editText,
                                            clearIcon,
                                            bottomLayout,
                                            inputLayout,
                                            cancelView,
                                            confirmView,
                                            errorView,
                                            titleView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only iv_clear is absent, the exception message ends with that id's full
        // resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(d_2.q("", "") + resourceName)
    }

    /**
     * binding must already exist. Filters are set before setText, so the initial text is also cut
     * to maxLength, and onMaxLengthReached can fire during setup.
     */
    override fun setupContent() {
        binding!!.g.text = title

        if (listener != null) {
            val filters = arrayOf<InputFilter>(LengthFilter(maxLength, listener))
            binding!!.b.filters = filters
        }
        binding!!.b.setText(text)
        binding!!.b.textDirection =
            if (AppUtils.isRtlLayout(context)) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
        // Starts in step with the initial text; the watcher below keeps it in step after each
        // edit.
        binding!!.c.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding!!.b.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding!!.c.visibility =
                    if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                // Line breaks are not allowed in the single-line input
                if (!s.isNullOrEmpty() && s.toString().contains("\n")) {
                    // This setText runs the watcher again, but the new text has no line breaks, so
                    // the second pass changes nothing.
                    binding!!.b.setText(
                        s.toString().replace("\n", "")
                    )
                    // A null text gives position 0.
                    binding!!.b.setSelection(
                        binding!!.b.text?.length ?: 0
                    )
                }
            }
        })

        binding!!.b.onFocusChangeListener = InputFocusChangeListener(this)

        // A single click action is shared by the c, d and e views, each wrapped in a 500 ms
        // debounce.
        val action: (View?) -> Unit = DialogClickAction(this, 2)
        val views: Array<View?> = arrayOf(
            binding!!.c,
            binding!!.d,
            binding!!.e
        )
        for (view in views) {
            view?.setOnClickListener(DebouncedClickListener(500L, action))
        }

        setOnDismissListener(InputDismissListener(this))
    }

    /**
     * Caps the text length, notifies the listener on overflow and clears the shared error view
     * when the input fits.
     */
    class LengthFilter(
        @JvmField val maxLength: Int,
        @JvmField val listener: Listener?
    ) : InputFilter {

        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // This is the room left once the replaced range is removed. For example, maxLength 10,
            // dest length 8 and 2 chars replaced gives 10 - (8 - 2) = 4.
            var lengthNeeded = maxLength - (dest.length - (dend - dstart))
            if (lengthNeeded <= 0) {
                listener?.onMaxLengthReached()

                return ""
            }
            // When the whole insert fits, returning null keeps the source unchanged.
            if (lengthNeeded >= (end - start)) {
                instance?.binding?.let {
                    it.f.visibility = View.INVISIBLE
                    it.f.text = ""
                }
                return null
            } else {
                listener?.onMaxLengthReached()

                // Turns the room into an end index in source. For example, start 3 and room 4 give
                // end 7. If source[6] is a high surrogate, end drops to 6, and if it falls back to
                // start, nothing is inserted.
                lengthNeeded += start
                // Do not cut a surrogate pair in half
                if (Character.isHighSurrogate(source[lengthNeeded - 1])) {
                    if (--lengthNeeded == start) {
                        return ""
                    }
                }
                return source.subSequence(start, lengthNeeded)
            }
        }
    }

    interface Listener {
        fun onDismiss()
        fun onTextConfirmed(text: String)
        fun onMaxLengthReached()
    }

    /**
     * Focus, caret-at-end and keyboard wait 300 ms after the window is configured for the current
     * orientation.
     */
    override fun show() {
        super.show()

        val isLandscape = AppUtils.isLandscape(context)
        setupDialogWindow(this, isLandscape)

        MainScope().launch {
            delay(300L)
            binding!!.b.requestFocus()
            binding!!.b.setSelection(
                binding!!.b.text?.length ?: 0
            )
            AppUtils.setKeyboardVisible(binding!!.b, true)
        }
    }
}
