package whatsapp.scan.whatscan.ui.activity.account

import account.AccountActionListener
import account.AccountListObserver
import app.ads2.AdController
import app.ads2.AdGate
import app.ads2.AdScheduler
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.window.layout.d_2
import ui.base.BaseMvpActivity
import app.binding.AccountListBinding
import app.binding.TitleBarBinding
import flags.RemoteFeatureFlags
import app.account.AccountUtil
import app.rx.RxSchedulers
import whatsapp.scan.whatscan.db.WhatsAccountDbHelper
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.ui.adapter.WhatsAccountAdapter
import whatsapp.scan.whatscan.ui.dialog.OneInputDialog
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.web.whatscan.whatsweb.qrscan.R

class WhatsAccountActivity : BaseMvpActivity<AccountListBinding>() {

    lateinit var accountAdapter: WhatsAccountAdapter
    var keepAlive: Boolean = true
    val activityLauncher: ActivityResultLauncher<Intent>

    override fun createBinding(inflater: LayoutInflater): AccountListBinding {
        val root = inflater.inflate(R.layout.activity_whats_account, null , false)

        var i = R.id.common_title
        ViewBindings.findChildViewById<View>(root, R.id.common_title)?.let {
            val titleBinding = TitleBarBinding.bind(it)
            ViewBindings.findChildViewById<RecyclerView>(root, R.id.rv_account).let {
                if(it != null){
                    return AccountListBinding(root as LinearLayoutCompat, titleBinding, it).also {
                        d_2.q("", "")
                    }
                }
            }
            i = R.id.rv_account
        }
        val resourceName = root.resources.getResourceName(i)
        throw NullPointerException(d_2.q("", "") + resourceName)
    }

    init {
        activityLauncher = registerForActivityResult(StartActivityForResult()) {
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        AppLog.logInfo(d_2.q("", "") + AdGate.isLoaded())
        if(RemoteFeatureFlags.isEnabled() || AdGate.isLoaded()){
            if(RemoteFeatureFlags.isEnabled()){
                AdScheduler.getInstance().attach(this)
            }
            if (AdGate.isLoaded()){
                AdController.getInstance().attach(this)
            }

            val intent = Intent(this, AccountUtil.activityClassFor(currentAccount))
            activityLauncher.launch(intent, null)
        }

        keepAlive = getIntent().getBooleanExtra(d_2.q("", ""), true)
        (binding as AccountListBinding).commonTitle.title.setText(getString(R.string.whatsapp_accounts))
        (binding as AccountListBinding).commonTitle.actionIcon.setVisibility(View.GONE)
        val backButton: FrameLayout = (binding as AccountListBinding).commonTitle.backButton
        d_2.q("", "")
        val views: Array<View?> = arrayOf(backButton)
        d_2.q("", "")
        if (views.isNotEmpty()) {
            for (view in views) {
                view?.setOnClickListener(DebouncedClickListener(500L) {
                    onBackPressed()
                })
            }
        }

        accountAdapter = WhatsAccountAdapter(AccountActionListener(this))
        (binding as AccountListBinding).rvAccount.adapter = accountAdapter
        // 设置账号列表适配器


        RxSchedulers.applySchedulers(WhatsAccountDbHelper.getInstance(this)
            .accountDao
            .getAllAccounts())
            .subscribe(AccountListObserver(this))

    }

    companion object {
        @JvmField
        var currentAccount: WhatsAccount.UserAccount = WhatsAccount.UserAccount.USER_1
    }
    override fun onDestroy() {
        super.onDestroy()
        val dialog: Dialog? = OneInputDialog.instance
        dialog?.dismiss()
        OneInputDialog.instance = null
    }
}
