/*
 * Binds WhatsAccount rows into a list. createBinding inflates each row, and convertBinding fills
 * it in. convert chooses a full bind when there is no payload, or a partial update that only
 * rewrites the account name from the first Bundle payload. The selected flag switches the row
 * between two looks: home avatar with the more icon, or add-user avatar with the login text.
 * Clicks on the row and on its more icon go to one WhatsAccountClickListener per bind, debounced
 * at 500 ms.
 */
package whatsapp.scan.whatscan.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.window.layout.d_2
import app.binding.WhatsAccountItemBinding
import app.ui.feedback.WhatsAccountClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import whatsapp.scan.whatscan.MyApp
import whatsapp.scan.whatscan.base.BaseAdapter
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.web.whatscan.whatsweb.qrscan.R

/**
 * Whatsapp账号管理Adapter
 */
class WhatsAccountAdapter(var listener: WhatsAccountListener) : BaseAdapter<WhatsAccount, WhatsAccountItemBinding>() {

    /**
     * The type of the listener passed into the adapter's constructor.
     */
    interface WhatsAccountListener{
        fun onAccountClick(account: WhatsAccount)
        fun onAccountMoreClick(account: WhatsAccount)
    }
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): WhatsAccountItemBinding {
        // Inflated with attachToRoot false. The view is added to parent by hand only when
        // attachToParent is true, and in that case parent must be non-null or !! throws.
        val view = inflater.inflate(R.layout.whats_account_item, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // id follows the view currently being looked up, so a failure reports the first child that
        // is absent.
        var id = R.id.iv_account_more
        val moreIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_account_more)
        if (moreIcon != null) {
            id = R.id.iv_avatar
            val avatar = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_avatar)
            if (avatar != null) {
                id = R.id.tv_account_name
                val accountName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_account_name)
                if (accountName != null) {
                    id = R.id.tv_login
                    val loginText = ViewBindings.findChildViewById<TextView>(view, R.id.tv_login)
                    if (loginText != null) {
                        return WhatsAccountItemBinding(
                            view as LinearLayoutCompat,
                            moreIcon,
                            avatar,
                            accountName,
                            loginText
                        )
                    }
                }
            }
        }
        // The exception message ends with the resource name of the missing child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(d_2.q("", "") + resourceName)
    }

    override fun convertBinding(holder: BaseAdapter.BaseBindingViewHolder<WhatsAccountItemBinding>, viewBinding: WhatsAccountItemBinding, data: WhatsAccount) {
        val binding = viewBinding as WhatsAccountItemBinding
        val account = data as WhatsAccount
        // selected drives the whole row state. When true, the row shows ic_home_avatar and the
        // more icon and hides the login text. When false, it shows ic_account_uesr_add and the
        // login text and hides the more icon.
        val home = account.selected
        val phone = account.userAccount.id
        val nickname = account.name
        // When name is null, the text falls back to a formatted string resource filled with the
        // user account id. For example, id 5 is formatted into that resource as "5".
        binding.accountName.text = nickname ?: MyApp.instance.getString(2131886732, phone.toString())
        binding.avatar.setImageResource(if (home) R.drawable.ic_home_avatar else R.drawable.ic_account_uesr_add)
        binding.loginText.visibility = if (home) android.view.View.GONE else android.view.View.VISIBLE
        binding.moreIcon.visibility = if (home) android.view.View.VISIBLE else android.view.View.GONE

        //批量设置点击事件
        val views = arrayOf<View?>(binding.root, binding.moreIcon)
        // A new listener is created on every bind, so a recycled row always refers to the account
        // it currently shows.
        val click = WhatsAccountClickListener(binding, this, account)
        for (view in views) {
            view?.setOnClickListener(DebouncedClickListener(500L, click))
        }
    }

    override fun convert(holder: BaseViewHolder, data: WhatsAccount, payloads: List<Any>) {
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as BaseAdapter.BaseBindingViewHolder<WhatsAccountItemBinding>
        val account = data as WhatsAccount
        val viewBinding = viewHolder.binding

        // With no payloads the row is fully rebound. Otherwise only payloads[0] is read, any later
        // payloads are ignored, and the cast to Bundle throws if it is another type.
        if (payloads.isEmpty()){
            convertBinding(viewHolder,viewBinding,account)
        }else{
            val payload = payloads[0] as Bundle
            // Only the key matching the d_2.q value is handled, and other keys are ignored. A null
            // string from getString clears the name text.
            for (key in payload.keySet()) {
                when(key){
                    d_2.q("", "") -> {
                        val accountName = payload.getString(key)
                        (viewBinding as WhatsAccountItemBinding).accountName.text = accountName
                    }
                }
            }
        }
    }



}
