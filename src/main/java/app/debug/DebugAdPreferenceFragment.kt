/*
 * Builds the ad debug settings screen from R.xml.debug_ad_preference, which the base class
 * inflates before it calls setupPreferences. Setup registers one key for click forwarding, fills
 * the ad mode summary from the data store's mmkv, and gives ten preferences change listeners that
 * each hold this fragment. A click on the ad mode preference opens a single-choice dialog with the
 * stored mode already checked, and SelectionClickListener handles the choice. onResume then
 * reports the host activity to ActivityRegistry.
 */
package app.debug

import app.ads.DispatchHandler
import app.ads.ListenerAdapter
import app.ads.MultiActionHandler
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.window.layout.d_2.q
import app.input.CallbackDispatcher
import app.compat.ActionDispatcher
import dispatch.DispatchListener
import app.dispatch.TargetDispatcher
import interstitial.ActivityRegistry
import callbacks.SwipeRefreshListener
import app.tasks.TabConfigurator
import app.transport.dispatch.ActionDispatcher as TransportActionDispatcher
import whatsapp.web.whatscan.whatsweb.qrscan.R

class DebugAdPreferenceFragment : DebugPreferenceFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun setupPreferences() {
        // This runs inside onCreatePreferences after the XML is inflated, so findPreference can
        // resolve the keys here.
        setPreferenceListeners(q("", ""))

        // Setting the summary during setup means the stored mode shows as soon as the screen
        // opens, not only after a choice.
        updateAdModeSummary()

        // Every lookup uses a safe call, so a key missing from the XML skips that one listener
        // instead of throwing.
        findPreference<EditTextPreference>(q("", ""))?.onPreferenceChangeListener =
            ActionDispatcher(this)

        findPreference<SwitchPreferenceCompat>(q("", ""))?.onPreferenceChangeListener =
            DispatchHandler(this, 8)

        findPreference<EditTextPreference>(q("", ""))?.onPreferenceChangeListener =
            CallbackDispatcher(this, 7)

        findPreference<SwitchPreferenceCompat>(q("", ""))?.onPreferenceChangeListener =
            TabConfigurator(this)

        findPreference<EditTextPreference>(q("", ""))?.onPreferenceChangeListener =
            DispatchListener(this, 3)

        findPreference<SwitchPreferenceCompat>(q("", ""))?.onPreferenceChangeListener =
            MultiActionHandler(this, 7)

        findPreference<EditTextPreference>(q("", ""))?.onPreferenceChangeListener =
            ListenerAdapter(this)

        findPreference<SwitchPreferenceCompat>(q("", ""))?.onPreferenceChangeListener =
            TargetDispatcher(this, 7)

        findPreference<EditTextPreference>(q("", ""))?.onPreferenceChangeListener =
            TransportActionDispatcher(this, 7)

        findPreference<SwitchPreferenceCompat>(q("", ""))?.onPreferenceChangeListener =
            SwipeRefreshListener(this, 9)
    }

    /** Shows the stored ad mode as the summary of its preference. */
    fun updateAdModeSummary() {
        // If the preference is absent, the method returns and nothing changes.
        val preference: Preference = findPreference(q("", "")) ?: return
        // A null mmkv and a missing key both give mode 0. For example, a stored 2 picks the third
        // summary, while a stored 5 reaches the else branch and returns with the old summary left
        // in place.
        val mode = dataStore.mmkv?.getInt(q("", ""), 0) ?: 0
        val summary = when (mode) {
            0 -> q("", "")
            1 -> q("", "")
            2 -> q("", "")
            else -> return
        }
        preference.summary = summary
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            q("", "") -> {
                val adModes = arrayOf(
                    q("", ""),
                    q("", ""),
                    q("", "")
                )

                // hostActivity is only set in onCreatePreferences, so this click path relies on
                // that having run first.
                val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(hostActivity)
                val adMode = dataStore.mmkv?.getInt(q("", ""), 0) ?: 0
                val listener = SelectionClickListener(this)
                // The checked row is the stored mode index, read the same way as in
                // updateAdModeSummary, so the dialog and the summary agree.
                dialogBuilder.setSingleChoiceItems(adModes, adMode, listener)
                dialogBuilder.create().show()
            }
        }
        // This always returns false and never calls super, so the click is never marked as handled
        // here.
        return false
    }

    override fun onResume() {
        super.onResume()
        // The host activity is passed only after super.onResume has run.
        ActivityRegistry.provider.get(hostActivity).onResumed(hostActivity)
    }

    override fun getPreferenceXml(): Int {
        return R.xml.debug_ad_preference
    }
}
