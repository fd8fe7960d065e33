/*
 * Maps between the five WhatsAccount.UserAccount values, the HomeLauncher activity classes that
 * host them, and a stored per-account record. accountFromClassName resolves an activity's class
 * name to an account by substring tests in a fixed order, and reopenAccount uses that result to
 * choose one of five AnalyticsUtils.logEvent calls. activityClassFor maps in the other direction,
 * from an account to its activity class, and isLoggedIn checks MmkvStore for an object stored
 * under a key built from the account id.
 */
package app.account

import android.app.Activity
import androidx.window.layout.d_2
import app.web.HomeLauncher
import whatsapp.scan.whatscan.bean.WaUserBean
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.ui.activity.multiuser.WhatsWebActivity2
import whatsapp.scan.whatscan.ui.activity.multiuser.WhatsWebActivity3
import whatsapp.scan.whatscan.ui.activity.multiuser.WhatsWebActivity4
import whatsapp.scan.whatscan.ui.activity.multiuser.WhatsWebActivity5
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebActivity1
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.MmkvStore

object AccountUtil {
    /**
     * Does nothing when the class name matches none of the five strings. Otherwise the when runs
     * only the first branch whose id equals the resolved account's id.
     */
    fun reopenAccount(activity: Activity) {
        d_2.q("", "")
        val activityName  = activity.javaClass.name

        d_2.q("", "")
        val accountVal = accountFromClassName(activityName)

        if (null != accountVal) {
            when {
                WhatsAccount.UserAccount.USER_1.id == accountVal.id -> {
                    AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""))
                }
                WhatsAccount.UserAccount.USER_2.id == accountVal.id -> {
                    AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""))
                }
                WhatsAccount.UserAccount.USER_3.id == accountVal.id -> {
                    AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""))
                }
                WhatsAccount.UserAccount.USER_4.id == accountVal.id -> {
                    AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""))
                }
                WhatsAccount.UserAccount.USER_5.id == accountVal.id -> {
                    AnalyticsUtils.logEvent(activity, d_2.q("", ""), d_2.q("", ""))
                }
            }
        }
    }

    fun isLoggedIn(account: WhatsAccount.UserAccount): Boolean {
        // The key is a fixed prefix followed by the account id. The account counts as logged in
        // whenever any object is stored there. Because of the cast to WaUserBean?, a stored object
        // of another type throws ClassCastException instead of returning false.
        return (MmkvStore.InstanceHolder.INSTANCE.getObject(d_2.q("", "") + account.id) as WaUserBean?) != null
    }


    /**
     * The tests run in order and the first match wins, and USER_1's string is checked last. A
     * class name containing several of the strings therefore resolves to the earliest account in
     * this chain. Returns null when none match.
     */
    fun accountFromClassName(className:String): WhatsAccount.UserAccount? {
        d_2.q("", "")
        return if (className.contains(d_2.q("", ""))) {
            WhatsAccount.UserAccount.USER_2
        } else if (className.contains(d_2.q("", ""))) {
            WhatsAccount.UserAccount.USER_3
        } else if (className.contains(d_2.q("", ""))) {
            WhatsAccount.UserAccount.USER_4
        } else if (className.contains(d_2.q("", ""))) {
            WhatsAccount.UserAccount.USER_5
        } else if (className.contains(d_2.q("", ""))) {
            WhatsAccount.UserAccount.USER_1
        }
        else null
    }

    /**
     * The when has no else and is exhaustive over UserAccount, so a new UserAccount value will not
     * compile until it is given a class here.
     */
    fun activityClassFor(account: WhatsAccount.UserAccount): Class<out HomeLauncher> {
        return when (account) {
            WhatsAccount.UserAccount.USER_1 -> WhatsWebActivity1::class.java
            WhatsAccount.UserAccount.USER_2 -> WhatsWebActivity2::class.java
            WhatsAccount.UserAccount.USER_3 -> WhatsWebActivity3::class.java
            WhatsAccount.UserAccount.USER_4 -> WhatsWebActivity4::class.java
            WhatsAccount.UserAccount.USER_5 -> WhatsWebActivity5::class.java
        }
    }
}
