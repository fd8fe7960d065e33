package app.debug

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.n_2
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import inflater.PreferenceInflater
import app.tasks2.DispatchRunnable
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore
import whatsapp.scan.whatscan.util.AppUtils

abstract class DebugPreferenceFragment : androidx.preference.b_2(),
    Preference.e_2 {

    lateinit var hostActivity: n_2

    lateinit var dataStore: DebugPreferenceDataStore

    private var rootView: View? = null

    /** View group container for the message view, used in the layout animation.  */
    private var messageContainer: ViewGroup? = null

    /** Text view showing the message.  */
    private var messageView: TextView? = null

    private val hideMessageTask = DispatchRunnable(this, 9)

    override fun F1(
        bundle: Bundle?,
        rootKey: String?
    ) {
        hostActivity = n1()
        dataStore = DebugPreferenceDataStore.getInstance()
        V.d = dataStore
        val xmlRes = getPreferenceXml()
        val manager = V ?: throw RuntimeException("This should be called after super.onCreate.")
        val context = p1()

        // Inflate the preference XML and attach it as the root screen
        manager.f = true
        val inflater = PreferenceInflater(context, manager)
        val xml = context.resources.getXml(xmlRes)
        val inflated = try {
            inflater.inflate(xml, null)
        } finally {
            xml.close()
        }
        val screen = inflated as PreferenceScreen
        var root: Preference? = screen
        screen.p(manager)
        manager.e?.apply()
        manager.f = false
        if (rootKey != null) {
            root = screen.E(rootKey)
            if (root !is PreferenceScreen) {
                throw IllegalArgumentException("Preference object with key $rootKey is not a PreferenceScreen")
            }
        }
        val rootScreen = root as PreferenceScreen?
        val current = V.h
        var changed = false
        if (rootScreen !== current) {
            current?.s()
            V.h = rootScreen
            changed = true
        }
        if (changed && rootScreen != null) {
            X = true
            if (Y && !o0.hasMessages(1)) {
                o0.obtainMessage(1).sendToTarget()
            }
        }
        setupPreferences()
    }

    abstract fun getPreferenceXml(): Int

    abstract fun setupPreferences()

    fun setPreferenceListeners(vararg prefKeys: String) {
        prefKeys.forEach {
            val preference: Preference? = b(it)
            preference?.f = this
        }
    }

    fun setRootView(view: View) {
        rootView = view
    }

    fun setMessageViews(container: ViewGroup, textView: TextView) {
        messageContainer = container
        messageView = textView
    }

    /** Animates [messageContainer] and sets the [messageView] text to [message]  */
    fun showMessage(message: String) {
        messageView?.apply {
            text = message
            textDirection = if (AppUtils.isRtlLayout(l0())) View.TEXT_DIRECTION_RTL
            else View.TEXT_DIRECTION_LTR
        }
        messageContainer?.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
            }

            AnimationSet(true).apply {
                addAnimation(AlphaAnimation(0F, 1F).apply { duration = 250 })
                addAnimation(
                    TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_SELF, 1F, TranslateAnimation.RELATIVE_TO_SELF, 0F,
                        TranslateAnimation.RELATIVE_TO_SELF, 0F, TranslateAnimation.RELATIVE_TO_SELF, 0F
                    ).apply { duration = 150 }
                )
                layoutAnimation = LayoutAnimationController(this, 0.25F)
            }

            visibility = View.VISIBLE
            removeCallbacks(hideMessageTask)
            postDelayed(hideMessageTask, DateUtils.SECOND_IN_MILLIS * 3)
        }
    }
}
