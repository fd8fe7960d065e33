package whatsapp.scan.whatscan.notication

import android.app.Activity
import dialog.NotificationDialog
import dialog.PermissionDialog
import kotlin.jvm.internal.Ref

object NotificationUtil {

    class ShowNotificationCallback(val activity: Activity) : PermissionDialog.OnConfirmListener {
        override fun onConfirm() {
            showNotification(activity)
        }
    }

    class MarkShownCallback(val shown: Ref.BooleanRef, val activity: Activity) : NotificationDialog.OnConfirmListener {
        override fun onConfirm() {
            shown.element = true
            showNotification(activity)
        }
    }

}
