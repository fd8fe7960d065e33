/*
 * Handles taps on rows of the account list screen. A plain tap stores the account as the current
 * one, passes the WebView and Android version checks, logs analytics and then hands the account to
 * the activity's ActivityRegistry provider inside an AccountCallback. The "more" tap opens a
 * one-line rename dialog. Confirmed text is saved through the account DAO on the schedulers from
 * RxSchedulers. On success the matching adapter row is refreshed and the dialog is closed.
 * OneInputDialog.instance is shared static state: it is set when a dialog opens and cleared after
 * a save.
 */
package account

import adcore.ActivityRegistry
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import androidx.window.layout.d_2
import app.rx.RxSchedulers
import callbacks.AccountCallback
import app.rx.Observer
import java.util.concurrent.CopyOnWriteArrayList
import whatsapp.scan.whatscan.MyApp
import whatsapp.web.whatscan.whatsweb.qrscan.R
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity
import whatsapp.scan.whatscan.ui.adapter.WhatsAccountAdapter
import whatsapp.scan.whatscan.ui.dialog.OneInputDialog
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.AppUtils
import whatsapp.scan.whatscan.util.ToastUtil

class AccountActionListener(val activity: WhatsAccountActivity) : WhatsAccountAdapter.WhatsAccountListener {
    @SuppressLint("CheckResult")
    override fun onAccountClick(account: WhatsAccount) {
        val accId = account.userAccount.id
        val selected = account.selected

        // This is set before the WebView and version checks, so the current account changes even
        // when the click is then rejected.
        WhatsAccountActivity.currentAccount = account.userAccount
        if (!AppUtils.checkWebView(activity, true)) return

        // Below Android 9 (P, API 28) only USER_1 continues. For example, a second account tapped
        // on API 27 shows the toast and stops here.
        if (accId != WhatsAccount.UserAccount.USER_1.id && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            ToastUtil.showSuccessToast(MyApp.instance, MyApp.instance.getString(R.string.tf_00023))
            return
        }

        // Both branches log an analytics event; the account's selected flag decides which call
        // runs.
        if (selected) {
            AnalyticsUtils.logEvent(MyApp.instance, d_2.q("", ""), d_2.q(
                "", "")
            )
        } else {
            AnalyticsUtils.logEvent(MyApp.instance, d_2.q("", ""), d_2.q(
                "", "")
            )
        }
        // The flow continues through the provider registered for this activity, which receives an
        // AccountCallback built from the tapped account.
        ActivityRegistry.provider.get(activity).showThen(activity, AccountCallback(account, activity, 4))
    }
    
    @SuppressLint("CheckResult")
    override fun onAccountMoreClick(account: WhatsAccount) {
        AnalyticsUtils.logEvent(MyApp.instance, d_2.q("", ""), d_2.q(
            "", ""))

        val id = account.userAccount.id
        val dialogTitle = activity.getString(R.string.tf_00187)
        // An unnamed account gets a hint formatted from its numeric id.
        val dialogHint = account.name ?: MyApp.instance.getString(R.string.tf_00535, id.toString())
        
        val listener = object : OneInputDialog.Listener {
            override fun onTextConfirmed(text: String) {
                // Empty input shows an error inside the open dialog, and nothing is saved.
                if (text.isEmpty()) {
                    OneInputDialog.showError(MyApp.instance.getString(R.string.tf_00536))
                    return
                }
                // The in-memory name changes before the save starts, so it keeps the new text even
                // if the save never completes.
                account.name = text
                RxSchedulers.applySchedulers(WhatsAccountDbHelper.getInstance(MyApp.instance).accountDao.saveAccountSingle(account))
                    .subscribe(object : Observer<Boolean>() {
                        override fun onNext(success: Boolean) {
                            account.name = text
                            val adapter = activity.accountAdapter
                            adapter?.data?.let {
                                // The loop runs over a copy of the adapter data, so a list change
                                // during the loop does not affect it. Every row whose id matches
                                // receives the change notice.
                                val list = CopyOnWriteArrayList(it)
                                list.forEachIndexed { index, whatsAccount ->
                                    if (whatsAccount.userAccount.id == account.userAccount.id) {
                                        val adapter2 = activity.accountAdapter
                                        // This is a partial update: the Bundle payload carries
                                        // only the new name, so the row can rebind that field
                                        // instead of the whole item.
                                        adapter2?.notifyItemChanged(index, Bundle().apply {
                                            putString(d_2.q("", ""), text)
                                        })
                                    }
                                }
                            }
                            // Clearing the static instance lets the next "more" tap build a new
                            // dialog. The check near the end of this method looks at this field.
                            OneInputDialog.instance?.dismiss()
                            OneInputDialog.instance = null
                            // This branch runs whatever Boolean the save emits, and the log
                            // records that flag next to the account.
                            AppLog.logInfo(
                                d_2.q(
                                    "",
                                    ""
                                ) + account.toString() + d_2.q("", "") + success + " "
                            )
                            AnalyticsUtils.logEvent(
                                MyApp.instance,
                                d_2.q("", ""),
                                d_2.q(
                                    "",
                                    ""
                                )
                            )
                        }
                    })
            }

            // The dialog calls this when input hits its limit, which is the 20 passed when the
            // dialog is created.
            override fun onMaxLengthReached() {
                OneInputDialog.showError(
                    MyApp.instance.getString(
                        R.string.tf_00195,
                        d_2.q("", "")
                    )
                )
            }

            override fun onDismiss() {}
            
        }
        // A new dialog is created only when none exists or the stored one is not showing, so
        // repeated taps do not stack dialogs.
        if (OneInputDialog.instance?.isShowing != true) {
            OneInputDialog.instance = OneInputDialog(
                activity,
                dialogTitle,
                dialogHint,
                listener,
                20
                )
            OneInputDialog.instance?.show()
        }
    }
}
