package app.debug

import app.ads.DispatchHandler
import app.ads.ListenerAdapter
import app.ads.MultiActionHandler
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.window.layout.d_2.q
import app.input.CallbackDispatcher
import compat.ActionDispatcher
import dispatch.DispatchListener
import app.dispatch.TargetDispatcher
import registry.ActivityRegistry
import swiperefresh.SwipeRefreshListener
import app.tasks.TabConfigurator
import transport.ActionDispatcher as TransportActionDispatcher
import whatsapp.web.whatscan.whatsweb.qrscan.R

class DebugAdPreferenceFragment : DebugPreferenceFragment() {
    override fun setupPreferences() {
        setPreferenceListeners(q("", ""))

        updateAdModeSummary()

        (b(q("", "")) as EditTextPreference?)?.e =
            ActionDispatcher(this, 5)

        (b(q("", "")) as SwitchPreferenceCompat?)?.e =
            DispatchHandler(this, 8)

        (b(q("", "")) as EditTextPreference?)?.e =
            CallbackDispatcher(this, 7)

        (b(q("", "")) as SwitchPreferenceCompat?)?.e =
            TabConfigurator(this)

        (b(q("", "")) as EditTextPreference?)?.e =
            DispatchListener(this, 3)

        (b(q("", "")) as SwitchPreferenceCompat?)?.e =
            MultiActionHandler(this, 7)

        (b(q("", "")) as EditTextPreference?)?.e =
            ListenerAdapter(this)

        (b(q("", "")) as SwitchPreferenceCompat?)?.e =
            TargetDispatcher(this, 7)

        (b(q("", "")) as EditTextPreference?)?.e =
            TransportActionDispatcher(this, 7)

        (b(q("", "")) as SwitchPreferenceCompat?)?.e =
            SwipeRefreshListener(this, 9)
    }

    /** Shows the stored ad mode as the summary of its preference. */
    fun updateAdModeSummary() {
        val preference: Preference = b(q("", "")) ?: return
        val mode = dataStore.mmkv?.getInt(q("", ""), 0) ?: 0
        val summary = when (mode) {
            0 -> q("", "")
            1 -> q("", "")
            2 -> q("", "")
            else -> return
        }
        preference.B(summary)
    }

    override fun Q(preference: Preference): Boolean {
        when (preference.l) {
            q("", "") -> {
                val adModes = arrayOf(
                    q("", ""),
                    q("", ""),
                    q("", "")
                )

                val dialogBuilder = androidx.appcompat.app.d_2.a_2(hostActivity)
                val adMode = dataStore.mmkv?.getInt(q("", ""), 0) ?: 0
                val listener = SelectionClickListener(this)
                val params = dialogBuilder.a
                params.m = adModes
                params.o = listener
                params.t = adMode
                params.s = true
                dialogBuilder.create().show()
            }
        }
        return false
    }

    override fun Y0() {
        C = true
        ActivityRegistry.instance.resume(hostActivity)
    }

    override fun getPreferenceXml(): Int {
        return R.xml.debug_ad_preference
    }
}
