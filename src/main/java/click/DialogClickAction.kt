package click

import android.view.View
import app.binding.InputBinding
import whatsapp.scan.whatscan.ui.dialog.OneInputDialog

/**
 * Clicks of the one-line input dialog (kind 2): the clear icon empties the input, cancel closes the
 * dialog, confirm hands the trimmed text to the dialog's listener (which refuses an empty name and
 * closes the dialog itself once the name is stored).
 */
class DialogClickAction(private val target: Any, private val kind: Int) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val dialog = target as OneInputDialog
        val binding = dialog.binding as InputBinding
        when (view) {
            binding.c -> binding.b.setText("")
            binding.d -> dialog.dismiss()
            binding.e -> dialog.listener?.onTextConfirmed(binding.b.text?.toString()?.trim() ?: "")
        }
    }
}
