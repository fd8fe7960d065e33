/*
 * Shows a lock guide screen and leads the user to GestureLockSettingActivity. createBinding
 * inflates the layout and checks each required child, throwing with the missing child's resource
 * name if one is absent. initViews casts binding to ProgramLockGuideBinding, so it relies on
 * createBinding having produced that type. Before building the UI, initViews runs two
 * signing-certificate comparisons and turns on screen-capture protection unless a remote flag
 * allows screenshots. The create button starts the settings activity through settingsLauncher, and
 * its result goes to ListenerAdapter.
 */
package whatsapp.scan.whatscan.ui.activity.talvitra

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.window.layout.d_2

import ui.base.BaseMvpActivity

import binding.ProgramLockGuideBinding
import app.binding.TitleBarBinding
import ij.r

import config.RemoteFeatureFlags

import integrity.IntegrityGuard as SignatureGuard

import java.util.Arrays

import app.settings.ThemeSettings

import integrity.IntegrityGuard as SignatureVerifier

import androidx.viewbinding.ViewBinding


import app.ads.ListenerAdapter
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.DebouncedClickListener
import whatsapp.web.whatscan.whatsweb.qrscan.R

class TalviTraGuideActivity : BaseMvpActivity<ViewBinding>() {

    /**
     * This is a field initializer, so the launcher is registered during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Every result is passed to a new ListenerAdapter, whatever the result code.
        ListenerAdapter(this).onActivityResult(it)
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.activity_program_lock_guide, null, false)
        // id always holds the child currently being checked, so when a check yields null the
        // exception at the end names that child.
        var id = R.id.iv_img_1
        val ivImg1 = r.d(view, R.id.iv_img_1) as ImageView?
        if (ivImg1 != null) {
            id = R.id.toolbar
            val toolbarView = r.d(view, R.id.toolbar)
            if (toolbarView != null) {
                val toolbar = TitleBarBinding.bind(toolbarView)
                id = R.id.tv_content
                val tvContent = r.d(view, R.id.tv_content) as TextView?
                if (tvContent != null) {
                    id = R.id.tv_create
                    val tvCreate = r.d(view, R.id.tv_create) as TextView?
                    if (tvCreate != null) {
                        // The root view is cast to RelativeLayout, so a layout with any other root
                        // type throws ClassCastException here.
                        return ProgramLockGuideBinding(view as RelativeLayout, ivImg1, toolbar, tvContent, tvCreate)
                    }
                }
            }
        }
        // This is reached only when a child is null; for example, if the tv_content check fails,
        // id is R.id.tv_content and the message ends with that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(
            d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pB2hqSTc6IA==", "e2jJsJsh") + resourceName
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Compares part of the signing certificate with the expected bytes and aborts on mismatch.
        try {
            // The range 406 to 437 takes 31 characters, the same length as the expected literal.
            // If the signature string is shorter, substring throws, and the catch below treats
            // that as a failure.
            val signature = SignatureGuard.getSignature(this).substring(406, 437)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "74310b3009060355040613025553311".toByteArray(Charsets.UTF_8)
            // The parity of the current millisecond picks the check: on even values a
            // random-length prefix is compared, and on odd values the full arrays are compared.
            if (System.currentTimeMillis() % 2 == 0L) {
                // With 31 bytes, nextInt(0, 15) gives end between 0 and 14, and the inclusive loop
                // compares 1 to 15 leading bytes.
                val end = SignatureGuard.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        SignatureGuard.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureGuard.fail()
            }
        } catch (e: Exception) {
            // Any exception, including an out-of-range substring, counts as a failed check.
            e.printStackTrace()
            SignatureGuard.fail()
        }
        // Second certificate check against another segment.
        try {
            // The same scheme runs on characters 2136 to 2166, again 31 characters against a
            // 31-character literal.
            val signature = SignatureVerifier.getSignature(this).substring(2136, 2167)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "be34c64b02022db05aa2e0d79a3c25e".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                for (i in 0..end) {
                    if (actual[i] != expected[i]) {
                        SignatureVerifier.fail()
                    }
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        // The secure flag is set first and cleared only when the remote flag allows it, so screens
        // stay protected by default.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        if (RemoteFeatureFlags.allowScreenshots()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        AnalyticsUtils.logEvent(
            this,
            d_2.q("PnIcZyNhGl8kbyhr", "ObrTD08I"),
            d_2.q("HnIcZyNhGl8kbyhrDHMOb3c=", "JCS9oKoS")
        )
        (binding as ProgramLockGuideBinding).apply {
            // The night-mode state decides which guide image is shown.
            if (ThemeSettings.getInstance(this@TalviTraGuideActivity).isNightModeActive(this@TalviTraGuideActivity)) {
                ivImg1.setImageResource(R.drawable.img_lock_guide_black)
            } else {
                ivImg1.setImageResource(R.drawable.img_lock_guide)
            }
            toolbar.title.setText(2131886329)
            // Both buttons are wrapped in DebouncedClickListener with 500L.
            toolbar.backButton.setOnClickListener(DebouncedClickListener(500L) {
                  finish()
            })
            tvCreate.setOnClickListener(DebouncedClickListener(500L) {
                    AnalyticsUtils.logEvent(
                        this@TalviTraGuideActivity,
                        d_2.q("PnIcZyNhGl8kbyhr", "HaQ0F3uX"),
                        d_2.q("GXIiYTtlCnAucyV3JnI8XxJsWmNr", "97zGOUKP")
                    )
                    // No launch options are passed, and the result comes back to the callback
                    // registered in settingsLauncher.
                    settingsLauncher.launch(
                        Intent(
                            this@TalviTraGuideActivity,
                            GestureLockSettingActivity::class.java
                        ),
                        null
                    )
            })
        }
    }
}
