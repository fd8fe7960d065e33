package whatsapp.scan.whatscan.ui.activity.talvitra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.window.layout.d_2
import ui.base.BaseMvpActivity
import app.binding.PatternLockBinding
import click.LockClickHandler
import app.compat.ActionDispatcher
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.github.ihsg.patternlocker.PatternLockerView
import config.RemoteFeatureFlags
import h2.a_2
import ij.r
import integrity.IntegrityGuard
import lockview.HitCellView
import p5.h_2
import process.ProcessGuard
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.scan.whatscan.util.ToastUtil
import whatsapp.web.whatscan.whatsweb.qrscan.R
import whatsapp.web.whatscan.whatsweb.qrscan.R as ExoR
import whatsapp.web.whatscan.whatsweb.qrscan.R as PangleR

class GestureLockCheckingActivity : BaseMvpActivity<ViewBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, GestureLockCheckingActivity::class.java)
            context.startActivity(intent)
        }

        const val DEFAULT_VALUE: Int = 0
    }

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val unlockLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActionDispatcher(this) as ActivityResultCallback<ActivityResult>)

    /** Reacts to a drawn pattern (set in initViews, behind the signature check). */
    val patternListener: h_2 = object : h_2 {
        override fun d(view: PatternLockerView) {
            // No need
        }

        override fun b(view: PatternLockerView) {
            // No need
        }

        override fun a(view: PatternLockerView, list: List<Int>) {

            var isPassed = false
            if (list.size < 3) {
                ToastUtil.showWarningToast(this@GestureLockCheckingActivity, getString(R.string.password_wrong))
            } else {
                val gesturePassword = MmkvStore.Holder.instance.getString(d_2.q("", ""), "")
                if (TextUtils.isEmpty(gesturePassword) || gesturePassword != list.toString()) {
                    ToastUtil.showWarningToast(this@GestureLockCheckingActivity, getString(R.string.password_wrong))
                } else {
                    isPassed = true
                }
            }

            view.h = !isPassed
            view.invalidate()

            if (isPassed) {
                AnalyticsUtils.logEvent(this@GestureLockCheckingActivity, d_2.q("", ""), d_2.q("", ""))
                finish()
            }
        }

        override fun c(view: PatternLockerView, list: List<Int>) {
            // No need
        }

    }

    override fun createBinding(inflater: LayoutInflater): a_2 {
        val view = inflater.inflate(R.layout.activity_gesture_lock_check, null, false)
        var missingId = ExoR.id.bottom
        val bottom = r.d(view, ExoR.id.bottom) as Space?
        if (bottom != null) {
            missingId = R.id.iv_logo
            val logo = r.d(view, R.id.iv_logo) as ImageView?
            if (logo != null) {
                missingId = R.id.pattern_Locker_View
                val patternLocker = r.d(view, R.id.pattern_Locker_View) as PatternLockerView?
                if (patternLocker != null) {
                    missingId = PangleR.id.top
                    val top = r.d(view, PangleR.id.top) as Space?
                    if (top != null) {
                        missingId = R.id.tv_forget_password
                        val forgetPassword = r.d(view, R.id.tv_forget_password) as TextView?
                        if (forgetPassword != null) {
                            missingId = R.id.tv_tip
                            val tip = r.d(view, R.id.tv_tip) as TextView?
                            if (tip != null) {
                                return PatternLockBinding(
                                    view as ConstraintLayout, bottom, logo, patternLocker, top, forgetPassword, tip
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
        ProcessGuard.check(this)
        // Integrity check against the expected fingerprint
        try {
            val fingerprint = IntegrityGuard.fingerprint(this).substring(2704, 2735)
            val actual = fingerprint.toByteArray()
            val expected = "69cc5d693f01d252eb1c5dc4f8eeb5a".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a random-length prefix is compared on this path
                val end = IntegrityGuard.random.nextInt(0, actual.size / 2)
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        IntegrityGuard.fail()
                    }
                }
            } else if (!expected.contentEquals(actual)) {
                IntegrityGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            IntegrityGuard.fail()
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        if (RemoteFeatureFlags.allowScreenshots()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        AnalyticsUtils.logEvent(this, d_2.q("", ""), d_2.q("", ""))
        val forgetPasswordClick = LockClickHandler(this, 2)
        val views = arrayOf<View?>((binding as PatternLockBinding).title)
        for (view in views) {
            view?.setOnClickListener(DebouncedClickListener(500L, forgetPasswordClick))
        }
        val normalCellView = (binding as PatternLockBinding).patternLocker.normalCellView
        val cellStyle = (normalCellView as DefaultLockerNormalCellView).a_5
        (binding as PatternLockBinding).patternLocker.setHitCellView(HitCellView(cellStyle))
        (binding as PatternLockBinding).patternLocker.setOnPatternChangedListener(patternListener)
    }

    override fun onBackPressed() {
        AppLog.logInfo(d_2.q("", ""))
    }
}
