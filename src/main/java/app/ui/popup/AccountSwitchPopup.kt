/*
 * Builds a popup that lists up to five WhatsAccount entries plus an add row, and highlights the
 * account whose id matches an int stored in MmkvStore. init sizes the popup, shows one row per
 * account and wraps each click handler in DebouncedClickListener with 500L. An account tap may
 * finish the host activity and launch that account's activity through the supplied launcher. The
 * add row launches WhatsAccountActivity and then dismisses the popup. createContentView inflates
 * the layout and binds each row by id, throwing when any row is missing.
 */
package app.ui.popup

import android.content.Intent
import whatsapp.scan.whatscan.ui.activity.account.WhatsAccountActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.window.layout.d_2
import app.account.AccountUtil
import app.binding.AccountItemBinding
import app.binding.AccountSwitchPopupBinding
import h2.a_2
import ij.r
import ui.base.BasePopupWindow
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.web.whatscan.whatsweb.qrscan.R

open class AccountSwitchPopup(
    @JvmField var activity: FragmentActivity,
    @JvmField var accounts: List<WhatsAccount>,
    @JvmField var checked: Boolean,
    @JvmField val launcher: ActivityResultLauncher<Intent>
) : BasePopupWindow<AccountSwitchPopupBinding>(activity) {

    init {
        val binding = binding
        // 2131886121 is a raw string resource id, also used as the add row's label below. Its
        // width, measured with account1's name paint, drives the popup width.
        val userAddStr = context.getString(2131886121)
        val userAddWidth = binding.account1.accountName.paint.measureText(userAddStr)
        val marginStart = activity.resources.getDimensionPixelOffset(R.dimen.dp_12)
        val paddingStart = activity.resources.getDimensionPixelOffset(R.dimen.dp_16)

        val accountSwitchPopWidth = activity.resources.getDimensionPixelOffset(R.dimen.dp_204)
        // The width is two start paddings, three start margins, the measured label and a dp_32
        // term. For example, if each dp_N dimension equals N dp, the fixed parts sum to 100 dp, so
        // the popup grows past dp_204 only when the label is wider than 104 dp.
        val contentWidth =
            paddingStart + paddingStart + marginStart * 3 +
                    userAddWidth.toInt() + activity.resources.getDimensionPixelOffset(R.dimen.dp_32)

        width = maxOf(contentWidth, accountSwitchPopWidth)
        // Rows 1 to 5 appear for as many accounts as exist, up to five. The add row hides as soon
        // as there are five or more accounts.
        val count = accounts.size
        binding.account1.root.visibility = if (count >= 1) View.VISIBLE else View.GONE
        binding.account2.root.visibility = if (count >= 2) View.VISIBLE else View.GONE
        binding.account3.root.visibility = if (count >= 3) View.VISIBLE else View.GONE
        binding.account4.root.visibility = if (count >= 4) View.VISIBLE else View.GONE
        binding.account5.root.visibility = if (count >= 5) View.VISIBLE else View.GONE
        binding.accountAdd.root.visibility = if (count >= 5) View.GONE else View.VISIBLE
        accounts.forEachIndexed { index, account ->
            val viewBinding: AccountItemBinding

            // only the first five accounts have a row
            when (index) {
                0 -> viewBinding = binding.account1
                1 -> viewBinding = binding.account2
                2 -> viewBinding = binding.account3
                3 -> viewBinding = binding.account4
                4 -> viewBinding = binding.account5
                else -> {
                    return@forEachIndexed
                }
            }

            viewBinding.avatar.setImageResource(R.drawable.ic_home_avatar)
            // A null or empty name falls back to string resource 2131886732, formatted with the id
            // as text. For example, id 3 is passed as "3".
            viewBinding.accountName.text =
                if (account.name.isNullOrEmpty()) context.getString(
                    2131886732,
                    account.userAccount.id.toString()
                ) else account.name
            // The stored current-account id defaults to USER_1's id, so with nothing stored the
            // USER_1 row is the highlighted one.
            if (MmkvStore.InstanceHolder.INSTANCE.getInt2(
                    d_2.q("", ""),
                    WhatsAccount.UserAccount.USER_1.id
                ) == account.userAccount.id
            ) {
                viewBinding.accountName.setTextColor(context.getColor(R.color.accent_color))
                viewBinding.selectIcon.visibility = View.VISIBLE
            } else {
                viewBinding.accountName.setTextColor(context.getColor(R.color.common_text_color))
                viewBinding.selectIcon.visibility = View.GONE
            }
            // A tap does nothing only when the account is both logged in and current. Every other
            // case finishes the activity and then launches the account's activity, including a tap
            // on the current account while it is not logged in.
            val accountListener = { _: View? ->
                if (!AccountUtil.isLoggedIn(account.userAccount) || MmkvStore.InstanceHolder.INSTANCE.getInt2(
                        d_2.q("", ""),
                        WhatsAccount.UserAccount.USER_1.id
                    ) != account.userAccount.id
                ) {
                    activity.finish()
                    launcher.launch(Intent(activity, AccountUtil.activityClassFor(account.userAccount)))
                }
            }
            d_2.q("", "")
            // Wraps the row root in an array and attaches the listener to each non-null entry, so
            // the loop covers exactly one view.
            val views = arrayOf<View?>(viewBinding.root)
            d_2.q("", "")
            for (view in views) {
                view?.setOnClickListener(DebouncedClickListener(500L, accountListener))
            }
        }

        // Depends on the visibility set above, so the add row is set up only when there are fewer
        // than five accounts.
        if (binding.accountAdd.root.visibility == View.VISIBLE) {
            binding.accountAdd.avatar.setImageResource(R.drawable.ic_wa_account_add)
            binding.accountAdd.accountName.text = context.getString(2131886121)
            binding.accountAdd.accountName.setTextColor(context.getColor(R.color.common_text_color))
            // Unlike the account handler, this one dismisses the popup after launching and does
            // not finish the activity.
            val addListener = { _: View? ->
                AnalyticsUtils.logEvent(activity, d_2.q("GGhTdAV3XGI=", "ugbOPOtu"), d_2.q("HXcadDJoKGEsZCpjMG8TbnQ=", "C9kjF5Xc"))
                launcher.launch(Intent(activity, WhatsAccountActivity::class.java))
                dismiss()
            }
            d_2.q("", "")
            val views = arrayOf<View?>(binding.accountAdd.root)
            d_2.q("", "")
            for (view in views) {
                view?.setOnClickListener(DebouncedClickListener(500L, addListener))
            }
        }

        AnalyticsUtils.logEvent(
            activity,
            d_2.q("", ""),
            d_2.q("", "")
        )

        isFocusable = true
    }

    override fun createContentView(inflater: LayoutInflater): AccountSwitchPopupBinding {
        // Inflated with no parent, so the root's layout params are not applied here. The root must
        // be a FrameLayout for the cast further down.
        val inflate = inflater.inflate(R.layout.popupwindow_whatsweb_account_switch, null, false)
        // id is updated before each lookup, so on failure it names the view that was not found.
        // For example, if account_3 is missing, id stays R.id.account_3 and its resource name goes
        // into the exception message.
        var id = R.id.account_1
        val findViewById: View? = r.d(inflate, R.id.account_1)
        if (findViewById != null) {
            val bind = AccountItemBinding.bind(findViewById)
            id = R.id.account_2
            val findViewById2: View? = r.d(inflate, R.id.account_2)
            if (findViewById2 != null) {
                val bind2 = AccountItemBinding.bind(findViewById2)
                id = R.id.account_3
                val findViewById3: View? = r.d(inflate, R.id.account_3)
                if (findViewById3 != null) {
                    val bind3 = AccountItemBinding.bind(findViewById3)
                    id = R.id.account_4
                    val findViewById4: View? = r.d(inflate, R.id.account_4)
                    if (findViewById4 != null) {
                        val bind4 = AccountItemBinding.bind(findViewById4)
                        id = R.id.account_5
                        val findViewById5: View? = r.d(inflate, R.id.account_5)
                        if (findViewById5 != null) {
                            val bind5 = AccountItemBinding.bind(findViewById5)
                            id = R.id.account_add
                            val findViewById6: View? = r.d(inflate, R.id.account_add)
                            if (findViewById6 != null) {
                                val bind6 = AccountItemBinding.bind(findViewById6)
                                id = R.id.fl_holder
                                val nestedScrollView = r.d(inflate, R.id.fl_holder) as NestedScrollView?
                                if (nestedScrollView != null) {
                                    val accountSwitchPopupBinding = AccountSwitchPopupBinding(
                                        inflate as FrameLayout,
                                        bind,
                                        bind2,
                                        bind3,
                                        bind4,
                                        bind5,
                                        bind6,
                                        nestedScrollView
                                    )
                                    d_2.q(
                                        "",
                                        ""
                                    )
                                    return accountSwitchPopupBinding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException(
            d_2.q("", "") + resourceName
        )
    }

    override fun initViews()
    {

    }

    companion object {
        const val DEFAULT_MODE: Int = 0
    }
}
