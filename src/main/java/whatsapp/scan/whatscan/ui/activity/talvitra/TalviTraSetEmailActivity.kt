package whatsapp.scan.whatscan.ui.activity.talvitra

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import androidx.window.layout.d_2
import app.binding.TalviTraSetEmailBinding
import app.dispatch.TargetDispatcher
import app.transport.dispatch.ActionDispatcher
import app.ui.support.ActionClickListener
import app.ui.support.ButtonClickListener
import ui.base.BaseMvpActivity
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.ApplicationLife
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.scan.whatscan.util.KeyboardUtils
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.web.whatscan.whatsweb.qrscan.R

/**
 * The recovery email of the app lock. SET (after a new pattern): the typed or chosen email is
 * stored. VERIFY (from "forgot pattern" on the lock screen): the typed email must equal the stored
 * one. Either way RESULT_OK goes back to the caller. Its handlers are the merged listeners that
 * name this screen (ButtonClickListener kind 4: submit, ActionClickListener kind 3: clear,
 * transport ActionDispatcher's default branch: the account chooser's result); the reset of a
 * forgotten email is TalviTraSetEmailActivityInitData4.
 */
class TalviTraSetEmailActivity : BaseMvpActivity<ViewBinding>() {

    enum class FromPage { SET, VERIFY }

    /** What the lock screen reads before it starts this screen. */
    class EmailEntry

    companion object {
        @JvmField
        val entry = EmailEntry()
    }

    @JvmField
    var fromPage: FromPage = FromPage.SET

    /** The email typed on the SET page once it was accepted. */
    @JvmField
    var email: String? = null

    /** Email-like device accounts, the first one prefilled. */
    @JvmField
    var emailList: List<String> = emptyList()

    /** Emails known already (the stored recovery email): accepted as they are. */
    @JvmField
    val savedEmails: MutableList<String> = ArrayList()

    @Suppress("UNCHECKED_CAST")
    val accountLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActionDispatcher(this, 1) as ActivityResultCallback<ActivityResult>
    )

    override fun createBinding(inflater: LayoutInflater): TalviTraSetEmailBinding =
        TalviTraSetEmailBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        val page = intent.getStringExtra(d_2.q("CXJdbSlwWGdl", "vA2vD4i6"))
        // the lock screen's "forgot" (ClickDispatcher kind 2) hands this text for the verify page
        fromPage = if (page == d_2.q("YEUZSQJZ", "Bl6KDHUd")) FromPage.VERIFY else FromPage.SET
        val views = binding as TalviTraSetEmailBinding
        views.toolbar.title.text = getString(R.string.lock_set_email)
        views.toolbar.backButton.setOnClickListener(DebouncedClickListener(500L) { finish() })
        views.clearButton.setOnClickListener(ActionClickListener(this, 3))
        views.submitButton.setOnClickListener(ButtonClickListener(this, 4))
        // the form scrolls up by the keyboard's height (KeyboardLayoutListener; the kind is not read there)
        KeyboardUtils.registerSoftInputChangedListener(window, TargetDispatcher(this, 0))
        val stored = MmkvStore.InstanceHolder.INSTANCE.getString2(d_2.q("A29RayllVGEbbAlrMXk=", "CcllxBG8"), "")
        if (stored.isNotEmpty()) {
            savedEmails.add(stored)
        }
        if (fromPage == FromPage.VERIFY) {
            views.resetButton.visibility = View.VISIBLE
            views.resetButton.setOnClickListener(TalviTraSetEmailActivityInitData4(this))
        } else if (savedInstanceState == null) {
            chooseAccount()
        }
    }

    /** Offers the device's accounts; ActionDispatcher prefills the field with the chosen one. */
    fun chooseAccount() {
        try {
            val chooser = AccountManager.newChooseAccountIntent(null, null, null, null, null, null, null)
            accountLauncher.launch(chooser)
            // no app-open ad on the return from the chooser (its result handler clears this)
            ApplicationLife.startBlocked = true
        } catch (e: Exception) {
            AppLog.logError(e.message, e)
        }
    }

    fun isValidEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()

    /** Stores the accepted email (SET) and hands RESULT_OK back to the caller. */
    fun submitEmail() {
        val accepted = email
        if (fromPage != FromPage.VERIFY && accepted != null) {
            MmkvStore.InstanceHolder.INSTANCE.putString2(d_2.q("A29RayllVGEbbAlrMXk=", "CcllxBG8"), accepted)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }
}
