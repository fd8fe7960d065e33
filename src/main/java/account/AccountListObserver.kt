/*
 * Receives the account list from an Rx stream and passes it to the activity's adapter. It then
 * counts the selected accounts and logs one general analytics event plus a second event picked by
 * that count.
 */
package account

import androidx.window.layout.d_2
import app.rx.Observer
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity
import whatsapp.scan.whatscan.util.AnalyticsUtils

class AccountListObserver(val activity: WhatsAccountActivity) : Observer<Any?>() {
    
    override fun onNext(t: Any) {
        val data = t as List<WhatsAccount>
        activity.accountAdapter.setList(data)

        // An empty list leaves the count at 0.
        var clonedCount = 0
        if (!data.isNullOrEmpty()) {
            for (account in data) {
                if (account.selected) {
                    clonedCount++
                }
            }
        }
        AnalyticsUtils.logEvent(
            activity,
            d_2.q("", ""),
            d_2.q("", "")
        )
        // Counts 1 through 5 each have their own call, and 0 or anything above 5 falls to else.
        // For example, 3 selected accounts run the third branch and 7 run else.
        when (clonedCount) {
            1 -> AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", "")
            )
            2 -> AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", "")
            )
            3 -> AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", "")
            )
            4 ->  AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", "")
            )
            5 -> AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", "")
            )
            else -> AnalyticsUtils.logEvent(
                activity,
                d_2.q("", ""),
                d_2.q("", "")
            )
        }
    }
}
