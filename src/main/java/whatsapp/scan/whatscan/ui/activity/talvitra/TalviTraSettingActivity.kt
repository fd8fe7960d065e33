/*
 * Builds the settings screen for the lock feature. createBinding inflates the layout and checks
 * that every required child view exists. initViews then runs two fingerprint comparisons, sets the
 * lock switch from a stored boolean and wires the clicks. The switch reports its changes through
 * TalviTraSwitchListener. The back button and the three setting rows share one TalviTraAction, and
 * each of them wraps it in a 500 ms DebouncedClickListener.
 */
package whatsapp.scan.whatscan.ui.activity.talvitra

import app.ui.support.TalviTraAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.window.layout.d_2
import ui.base.BaseMvpActivity
import app.binding.TalviTraSettingBinding
import app.binding.TitleBarBinding
import integrity.IntegrityGuard as IntegrityCheck
import app.talvitra.TalviTraSwitchListener
import integrity.IntegrityGuard as SignatureCheck
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.web.whatscan.whatsweb.qrscan.R

class TalviTraSettingActivity : BaseMvpActivity<ViewBinding>() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    /**
     * Looks up the children in a fixed order and returns only when all five are found. id is
     * updated before each lookup, so the exception names the first missing view. For example, if
     * ll_setting_email is absent, id already holds R.id.ll_setting_email when the throw is
     * reached.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        // Inflated without a parent. The root is later cast to RelativeLayout, which throws
        // ClassCastException if the layout root is another type.
        val view = inflater.inflate(R.layout.activity_program_lock_settings, null, false)
        var id = R.id.ll_reset_lock
        val resetLockLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_reset_lock)
        if (resetLockLayout != null) {
            id = R.id.ll_setting_email
            val emailLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_setting_email)
            if (emailLayout != null) {
                id = R.id.ll_setting_lock
                val lockLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_setting_lock)
                if (lockLayout != null) {
                    id = R.id.sc_lock_open
                    val lockSwitch = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.sc_lock_open)
                    if (lockSwitch != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                        if (toolbar != null) {
                            // The toolbar gets its own TitleBarBinding, which supplies the title
                            // and backButton used in initViews.
                            val titleBar = TitleBarBinding.bind(toolbar)
                            return TalviTraSettingBinding(
                                view as RelativeLayout,
                                resetLockLayout,
                                emailLayout,
                                lockLayout,
                                lockSwitch,
                                titleBar
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. It turns the last assigned id into a readable
        // name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(
            d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pG2hjSSA6IA==", "3Q1LoCdn") + resourceName
        )
    }

    override fun initViews(bundle: Bundle?) {
        // Compares a slice of the fingerprint with the expected value, either fully or up to a random index
        try {
            // Takes characters 1913 to 1943, which is 31 characters. substring throws if the
            // fingerprint is shorter than 1944, and the catch below turns that into a fail() call.
            val actual = SignatureCheck.fingerprint(this).substring(1913, 1944).toByteArray()
            val expected = "689fd43f9628872562490fd044a1525".toByteArray()
            // On an even millisecond only a prefix is compared. For a 31-byte slice, nextInt(0,
            // 15) yields 0 to 14, and the inclusive loop therefore checks 1 to 15 leading bytes.
            // On an odd millisecond the whole arrays must match.
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkUntil = SignatureCheck.random.nextInt(0, actual.size / 2)
                var matched = true
                for (i in 0..checkUntil) {
                    if (actual[i] != expected[i]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureCheck.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureCheck.fail()
            }
        } catch (e: Exception) {
            // Any exception in the block also ends in fail(), so it is treated like a mismatch.
            e.printStackTrace()
            SignatureCheck.fail()
        }
        try {
            // Same scheme as the block above, applied to characters 1370 to 1400 with a different
            // expected value. Both aliases refer to IntegrityGuard.
            val actual = IntegrityCheck.fingerprint(this).substring(1370, 1401).toByteArray()
            val expected = "6aac57c2b0adcd0d4ea90eb59f2b807".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val checkUntil = IntegrityCheck.random.nextInt(0, actual.size / 2)
                var matched = true
                for (i in 0..checkUntil) {
                    if (actual[i] != expected[i]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    IntegrityCheck.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                IntegrityCheck.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityCheck.fail()
        }
        // This cast succeeds because createBinding returns a TalviTraSettingBinding.
        val viewBinding = binding as TalviTraSettingBinding
        viewBinding.toolbar.title.setText(2131886329)
        // Defaults to false when nothing is stored under the key. It is set before the listener is
        // attached, so this first assignment does not reach TalviTraSwitchListener.
        viewBinding.lockSwitch.isChecked =
            MmkvStore.InstanceHolder.INSTANCE.getBoolean2(d_2.q("HnIcZyNhGkwnYyBPI2Vu", "YOALeEs0"), false)
        viewBinding.lockSwitch.setOnCheckedChangeListener(
            TalviTraSwitchListener(this)
        )
        val views = arrayOf<View?>(
            viewBinding.toolbar.backButton,
            viewBinding.resetLockLayout,
            viewBinding.emailLayout,
            viewBinding.lockLayout
        )
        val action = TalviTraAction(this, 2)
        // views always has four entries, so this check always passes. Null entries are skipped by
        // the safe call.
        if (views.isNotEmpty()) {
            for (view in views) {
                view?.setOnClickListener(DebouncedClickListener(500L, action))
            }
        }
    }

}
