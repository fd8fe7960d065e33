package whatsapp.scan.whatscan.ui.activity.talvitra

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.window.layout.d_2
import analytics.Analytics
import ui.base.BaseMvpActivity
import binding.GestureSettingBinding
import app.binding.TitleBarBinding
import com.github.ihsg.patternlocker.DefaultIndicatorNormalCellView
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.github.ihsg.patternlocker.PatternIndicatorView
import com.github.ihsg.patternlocker.PatternLockerView
import config.RemoteFeatureFlags
import dispatch.ResultDispatcher
import h2.a_2
import handler.SetupClickHandler
import ij.r
import lockview.HitCellView
import lockview.LinkedLineView
import p5.h_2
import integrity.IntegrityGuard as ProtectionGuard
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.scan.whatscan.util.ToastUtil
import whatsapp.web.whatscan.whatsweb.qrscan.R
import whatsapp.web.whatscan.whatsweb.qrscan.R as ExoR
import whatsapp.web.whatscan.whatsweb.qrscan.R as PangleR

class GestureLockSettingActivity : BaseMvpActivity<ViewBinding>() {

    var firstPattern: String? = null
    var patternAccepted: Boolean = false
    var patternConfirmed: Boolean = false
    val setLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultDispatcher(this, 5))

    /** Reacts to a drawn pattern (set in initViews, behind the signature check). */
    val patternListener: h_2 = object : h_2 {
        override fun d(view: PatternLockerView) {
            // No need
        }

        override fun b(view: PatternLockerView) {
            // No need
        }

        override fun a(view: PatternLockerView, list: List<Int>) {
            patternAccepted = false
            patternConfirmed = false
            if (list.size < 3) {
                ToastUtil.showWarningToast(
                    this@GestureLockSettingActivity,
                    getString(R.string.lock_limit_pin, d_2.q("", ""))
                )
            } else {
                if (TextUtils.isEmpty(firstPattern)) {
                    firstPattern = list.toString()
                    (binding as GestureSettingBinding).tipText.text = getString(R.string.lock_input_again)
                    patternAccepted = true
                } else if (firstPattern == list.toString()) {
                    patternAccepted = true
                    patternConfirmed = true
                } else {
                    ToastUtil.showWarningToast(this@GestureLockSettingActivity, getString(R.string.lock_not_similar_pin))
                }
            }
            view.h = !patternAccepted
            view.invalidate()
            if (patternAccepted) {
                val indicator = (binding as GestureSettingBinding).patternIndicatorView
                indicator.e = ArrayList(list)
                indicator.d = false
                indicator.invalidate()
            }
            val newPatternStr = firstPattern
            val shouldHandle = (newPatternStr != null && patternConfirmed)
            if (shouldHandle) {
                val store = MmkvStore.Holder.instance
                val email: String = store.getString(d_2.q("", ""), "")
                if (email.isEmpty()) {
                    val intent = Intent(this@GestureLockSettingActivity, TalviTraSetEmailActivity::class.java)
                    intent.putExtra(d_2.q("", ""), newPatternStr)
                    intent.putExtra(d_2.q("", ""), d_2.q("", ""))
                    setLauncher.launch(intent, null)
                } else {
                    store.putString(d_2.q("", ""), firstPattern)
                    ToastUtil.showSuccessToast(this@GestureLockSettingActivity, getString(R.string.scan_screen_unlock_successful))
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }

        override fun c(view: PatternLockerView, list: List<Int>) {
            // No need
        }

    }

    override fun createBinding(inflater: LayoutInflater): a_2 {
        val view = inflater.inflate(R.layout.activity_gesture_lock_setting, null, false)
        var missingId = ExoR.id.bottom
        val bottom = r.d(view, ExoR.id.bottom) as Space?
        if (bottom != null) {
            missingId = R.id.patternIndicatorView
            val patternIndicator = r.d(view, R.id.patternIndicatorView) as PatternIndicatorView?
            if (patternIndicator != null) {
                missingId = R.id.pattern_Locker_View
                val patternLocker = r.d(view, R.id.pattern_Locker_View) as PatternLockerView?
                if (patternLocker != null) {
                    missingId = R.id.toolbar
                    val toolbarView = r.d(view, R.id.toolbar) as View?
                    if (toolbarView != null) {
                        val titleBar = TitleBarBinding.bind(toolbarView)
                        missingId = PangleR.id.top
                        val top = r.d(view, PangleR.id.top) as Space?
                        if (top != null) {
                            missingId = R.id.tv_tip
                            val tip = r.d(view, R.id.tv_tip) as TextView?
                            if (tip != null) {
                                return GestureSettingBinding(
                                    view as ConstraintLayout, bottom, patternIndicator, patternLocker, titleBar, top, tip
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(
            d_2.q("", "") + resourceName
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Integrity check against the expected fingerprint
        try {
            val fingerprint = ProtectionGuard.fingerprint(this).substring(1991, 2022)
            val actual = fingerprint.toByteArray()
            val expected = "f4bffa3420b0abd7c5a657ae8f6dd2c".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a random-length prefix is compared on this path
                val end = ProtectionGuard.random.nextInt(0, actual.size / 2)
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        ProtectionGuard.fail()
                    }
                }
            } else if (!expected.contentEquals(actual)) {
                ProtectionGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ProtectionGuard.fail()
        }
        Analytics.track(this)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        if (RemoteFeatureFlags.allowScreenshots()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        (binding as GestureSettingBinding).toolbar.title.text = getString(R.string.lock_set)
        val backButton = (binding as GestureSettingBinding).toolbar.backButton
        val backClick = SetupClickHandler(this, 1)
        val views = arrayOf<View?>(backButton)
        for (view in views) {
            view?.setOnClickListener(DebouncedClickListener(500L, backClick))
        }
        val indicatorNormalCellView = (binding as GestureSettingBinding).patternIndicatorView.normalCellView
        val indicatorStyle = (indicatorNormalCellView as DefaultIndicatorNormalCellView).a_5
        (binding as GestureSettingBinding).patternIndicatorView.setLinkedLineView(LinkedLineView(indicatorStyle))
        val lockerNormalCellView = (binding as GestureSettingBinding).patternLockerView.normalCellView
        val lockerStyle = (lockerNormalCellView as DefaultLockerNormalCellView).a_5
        (binding as GestureSettingBinding).patternLockerView.setHitCellView(HitCellView(lockerStyle))
        (binding as GestureSettingBinding).patternLockerView.setOnPatternChangedListener(patternListener)
    }

    override fun onBackPressed() {
        exit()
    }

    fun exit() {
        AnalyticsUtils.logEvent(this, d_2.q("", ""), d_2.q("", ""))
        finish()
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
