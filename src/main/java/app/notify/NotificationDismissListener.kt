/*
 * When the dialog is dismissed, this opens a PermissionDialog for the activity with a
 * ShowNotificationCallback, unless the shared dismissed flag is already true.
 */
package app.notify

import android.app.Activity
import android.content.DialogInterface

import kotlin.jvm.internal.Ref

import app.dialog.PermissionDialog

import whatsapp.scan.whatscan.notication.NotificationUtil.ShowNotificationCallback

class NotificationDismissListener(@JvmField val dismissed: Ref.BooleanRef, @JvmField val activity: Activity) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        // The shared flag is read when the dialog is dismissed, not when the listener is built, so
        // any change made to it before then takes effect.
        if (!dismissed.element) {
            PermissionDialog(activity, ShowNotificationCallback(activity)).show()
        }
    }
}
