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
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore
import whatsapp.scan.whatscan.util.AppUtils

abstract class DebugPreferenceFragment : androidx.preference.PreferenceFragmentCompat(),
    Preference.OnPreferenceClickListener {

    lateinit var hostActivity: FragmentActivity

    lateinit var dataStore: DebugPreferenceDataStore

    @JvmField
    var rootView: View? = null

    /** View group container for the message view, used in the layout animation.  */
    var messageContainer: ViewGroup? = null

    /** Text view showing the message.  */
    private var messageView: TextView? = null

    // Hides the message again (DispatchRunnable kind 9 does the same; it needs Material's
    // SideSheet, which the pinned Material lacks).
    private val hideMessageTask = Runnable { messageContainer?.visibility = View.GONE }

    override fun onCreatePreferences(
        bundle: Bundle?,
        rootKey: String?
    ) {
        hostActivity = requireActivity()
        dataStore = DebugPreferenceDataStore.instance
        preferenceManager.preferenceDataStore = dataStore
        // Inflates the preference XML and attaches it as the root screen.
        setPreferencesFromResource(getPreferenceXml(), rootKey)
        setupPreferences()
    }

    abstract fun getPreferenceXml(): Int

    /** Clicks of the listened preferences go on to onPreferenceTreeClick. */
    override fun onPreferenceClick(preference: Preference): Boolean = false

    abstract fun setupPreferences()

    fun setPreferenceListeners(vararg prefKeys: String) {
        prefKeys.forEach {
            val preference: Preference? = findPreference(it)
            preference?.onPreferenceClickListener = this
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
            textDirection = if (AppUtils.isRtlLayout(requireActivity())) View.TEXT_DIRECTION_RTL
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
