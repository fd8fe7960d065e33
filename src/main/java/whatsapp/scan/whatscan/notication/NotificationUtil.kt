/*
 * Checks, requests and uses the notification permission, and posts four kinds of reminder on one
 * channel. show() is the posting path: it returns silently without permission, creates the channel
 * on Android 8 and later, builds a tap intent per type, picks title and text, and notifies under
 * an id taken from the type. The public fields are read on each show call. regularCount is
 * process-wide state that alternates the regular text. Before Android 13, requestPermission goes
 * through PermissionDialog, whose confirm callbacks open the app's notification settings.
 */
package whatsapp.scan.whatscan.notication

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.dialog.PermissionDialog
import app.notify.NotificationDismissListener
import kotlin.jvm.internal.Ref
import whatsapp.scan.whatscan.ui.activity.NotificationLoadingActivity
import whatsapp.web.whatscan.whatsweb.qrscan.R

object NotificationUtil {

    /** Request code of the notification permission request (MainActivity.onRequestPermissionsResult). */
    const val REQUEST_CODE = 1911

    private const val CHANNEL_ID = "reminders"

    /**
     * Ordinals feed both the PendingIntent request code and the notification id, so reordering
     * these entries changes both.
     */
    enum class NotificationType {
        WebMessageNotification, DeleteMessageNotification, RegularNotification, ActionNotification
    }

    /** Debug screen choices: the web-message text (0 or 1) and the forced regular text. */
    @JvmField
    var webMessageStyle = 0

    @JvmField
    var forcePrimaryRegular = false

    @JvmField
    var forceSecondaryRegular = false

    /**
     * The counter is kept in memory only, so it restarts at 0 with each new process.
     */
    private var regularCount = 0

    fun hasPermission(context: Context): Boolean {
        // The runtime permission exists only from API 33. Below that, only the app-wide
        // notification switch decides.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Asks for notifications: the system request from Android 13 on, else a dialog whose confirm
     * opens the app's notification settings (a second dialog follows when the first is dismissed).
     */
    fun requestPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
        } else {
            // Shared by the confirm callback and the dismiss listener, so the listener can tell
            // whether confirm was tapped before the dialog closed.
            val shown = Ref.BooleanRef()
            val dialog = PermissionDialog(activity, MarkShownCallback(shown, activity))
            dialog.setOnDismissListener(NotificationDismissListener(shown, activity))
            dialog.show()
        }
    }

    /** Asks again when notifications are still off. */
    fun check(activity: Activity) {
        if (!hasPermission(activity)) {
            requestPermission(activity)
        }
    }

    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra("app_package", context.packageName)
            .putExtra("app_uid", context.applicationInfo.uid)
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Where a permission dialog's confirm leads: the notification settings. */
    fun showNotification(activity: Activity) {
        openSettings(activity)
    }

    fun showNotification(context: Context, type: NotificationType) {
        show(context, type)
    }

    /** Posts the reminder of [type]; tapping it opens NotificationLoadingActivity with the type's name. */
    fun show(context: Context, type: NotificationType) {
        if (!hasPermission(context)) {
            return
        }
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists does not duplicate it, so calling this on
            // every show is harmless.
            manager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.home_channel_reminders), NotificationManager.IMPORTANCE_HIGH
                )
            )
        }
        val intent = Intent(context, NotificationLoadingActivity::class.java)
            .putExtra(NotificationLoadingActivity.EXTRA_NOTIFICATION_TYPE, type.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Each type gets its own request code, so FLAG_UPDATE_CURRENT refreshes only that type's
        // extra instead of overwriting another type's intent. FLAG_IMMUTABLE is required from API
        // 31.
        val pendingIntent = PendingIntent.getActivity(
            context, type.ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val (title, text) = when (type) {
            NotificationType.WebMessageNotification -> R.string.home_notify_web_title to
                    if (webMessageStyle == 1) R.string.home_notify_web_text_alt else R.string.home_notify_web_text
            NotificationType.DeleteMessageNotification -> R.string.home_notify_deleted_title to R.string.home_notify_deleted_text
            NotificationType.RegularNotification -> R.string.home_notify_regular_title to
                    if (forcePrimaryRegular || (!forceSecondaryRegular && regularCount++ % 2 == 0)) {
                        R.string.home_notify_regular_text
                    } else {
                        R.string.home_notify_regular_text_alt
                    }
            NotificationType.ActionNotification -> R.string.home_notify_action_title to R.string.home_notify_action_text
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(title))
            .setContentText(context.getString(text))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        // Ids run from 1 to 4, one per type, so a new reminder replaces a still-visible one of the
        // same type.
        manager.notify(type.ordinal + 1, notification)
    }

    /**
     * Opens settings on confirm without recording that confirm happened.
     */
    class ShowNotificationCallback(val activity: Activity) : PermissionDialog.OnConfirmListener {
        override fun onConfirm() {
            showNotification(activity)
        }
    }

    class MarkShownCallback(val shown: Ref.BooleanRef, val activity: Activity) : PermissionDialog.OnConfirmListener {
        override fun onConfirm() {
            // Set before opening settings, so the dismiss listener sees that the user confirmed.
            shown.element = true
            showNotification(activity)
        }
    }

}
