package windows

import android.app.Dialog
import app.display.DialogHelper

/** Places a shown dialog's window as the app's dialogs are placed (width by orientation). */
fun setupDialogWindow(dialog: Dialog, landscape: Boolean) {
    DialogHelper.adjustLayout(dialog, landscape)
}
