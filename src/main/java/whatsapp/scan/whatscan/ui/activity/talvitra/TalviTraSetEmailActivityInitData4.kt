/*
 * Handles the reset action of TalviTraSetEmailActivity. It hides the keyboard, asks for
 * confirmation in a CommonDialog and, once confirmed, runs an Rx chain that clears stored accounts
 * and deletes data files. When the chain emits, onNext resets several MmkvStore values, sets
 * RESULT_OK and finishes the activity. The clearing step empties the accounts table, stores
 * USER_1's id, then deletes two named entries in the app data directory plus variants formed by
 * adding each suffix to both names.
 */
package whatsapp.scan.whatscan.ui.activity.talvitra

import android.app.Activity
import android.content.Context
import android.os.Build
import android.support.v4.media.session.b_2
import android.view.View
import androidx.window.layout.d_2
import app.binding.TalviTraSetEmailBinding
import app.dialog.CommonDialog
import app.rx.Observer
import io.reactivex.Observable
import whatsapp.web.whatscan.whatsweb.qrscan.R
import app.rx.RxSchedulers
import java.io.File
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.AppUtils
import whatsapp.scan.whatscan.util.DebouncedClickListener2
import whatsapp.scan.whatscan.util.KeyboardUtils
import whatsapp.scan.whatscan.util.MmkvStore

class TalviTraSetEmailActivityInitData4(private val activity: TalviTraSetEmailActivity) :
    DebouncedClickListener2() {
    override fun onDebouncedClick(view: View) {
        // The keyboard for etCode is hidden before the dialog appears so it does not cover the
        // dialog.
        KeyboardUtils.setSoftInputVisible((activity.binding as TalviTraSetEmailBinding).etCode, false)
        val params = CommonDialog.CommonDialogParams(activity)
        params.title = activity.getString(R.string.web_reset_lock_confirm)
        params.leftText = activity.getString(R.string.web_cancel)
        params.rightText = activity.getString(R.string.web_reset)
        // The listener ignores both its dialog and button arguments.
        params.clickListener = android.content.DialogInterface.OnClickListener { _, _ ->
            run {
                // The emitted string is ignored, and the lambda always returns true, so onNext
                // runs even if no file was deleted.
                val clearAccountData = { _: String ->
                    val cleared = WhatsAccountDbHelper.getInstance(activity).accountDao.clearAccounts()
                    MmkvStore.InstanceHolder.INSTANCE.putInt(d_2.q("", ""), WhatsAccount.UserAccount.USER_1.id)
                    b_2.h("", "", StringBuilder(), cleared)
                    val context: Context = activity
                    // Deletes the stored account data under the app's data directory.
                    AppLog.logDebug(d_2.q("", ""))
                    val suffixes = HashSet<String>()
                    suffixes.add(d_2.q("", ""))
                    suffixes.add(d_2.q("", ""))
                    suffixes.add(d_2.q("", ""))
                    suffixes.add(d_2.q("", ""))
                    val dataDir: File? = if (Build.VERSION.SDK_INT >= 24) {
                        // Context.dataDir exists only from API 24; older versions use the parent
                        // of filesDir instead.
                        context.dataDir
                    } else {
                        context.filesDir.parentFile
                    }
                    var deleted = false
                    if (dataDir != null) {
                        val primaryName = d_2.q("", "")
                        val primaryFile = File(dataDir, primaryName)
                        if (primaryFile.exists()) {
                            // deleteRecursively removes a file or a whole directory tree, and
                            // returns false if any part could not be removed.
                            deleted = primaryFile.deleteRecursively()
                            b_2.h("", "", StringBuilder(), deleted)
                        }
                        val secondaryName = d_2.q("", "")
                        val secondaryFile = File(dataDir, secondaryName)
                        if (secondaryFile.exists()) {
                            deleted = secondaryFile.deleteRecursively()
                            b_2.h("", "", StringBuilder(), deleted)
                        }
                        // Each suffix is appended to both base names. deleted keeps only the
                        // result of the last deletion that ran, and stays false if nothing
                        // existed.
                        for (suffix in suffixes) {
                            val primaryExtra = File(dataDir, primaryName + suffix)
                            if (primaryExtra.exists()) {
                                deleted = primaryExtra.deleteRecursively()
                                AppLog.logDebug(d_2.q("", "") + suffix + d_2.q("", "") + deleted)
                            }
                            val secondaryExtra = File(dataDir, secondaryName + suffix)
                            if (secondaryExtra.exists()) {
                                deleted = secondaryExtra.deleteRecursively()
                                AppLog.logDebug(d_2.q("", "") + suffix + d_2.q("", "") + deleted)
                            }
                        }
                        b_2.h("", "", StringBuilder(), deleted)
                    }
                    b_2.h("", "", StringBuilder(), deleted)
                    true
                }
                // Observable.just emits one item, so the clearing lambda runs exactly once per
                // confirmation; only onNext is overridden here.
                RxSchedulers.applySchedulers(Observable.just("").map(clearAccountData))
                    .subscribe(object : Observer<Boolean>() {
                        override fun onNext(result: Boolean) {
                            AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""))
                            // Stored strings are blanked and flags reset only after clearing has
                            // emitted, so they are not changed if the chain never emits.
                            MmkvStore.InstanceHolder.INSTANCE.putString(d_2.q("", ""), "")
                            MmkvStore.InstanceHolder.INSTANCE.putString(d_2.q("", ""), "")
                            MmkvStore.InstanceHolder.INSTANCE.putBoolean(d_2.q("", ""), false)
                            MmkvStore.InstanceHolder.INSTANCE.putBoolean(d_2.q("", ""), false)
                            // RESULT_OK lets the activity that started this one see that the reset
                            // finished.
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    })
            }
        }
        // Nothing is cleared until the dialog's listener runs.
        CommonDialog(params).show()
    }
}
