package app.debug

import android.content.Intent
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.window.layout.d_2
import app.howto.HowToGuideComponent
import com.binioter.guideview.GuideBuilder
import listeners.DebugSwitchListener
import whatsapp.scan.whatscan.debug.DebugActivity2
import whatsapp.scan.whatscan.ui.activity.LanguageChoiceActivity
import whatsapp.scan.whatscan.ui.activity.subscribe.SubscribeActivity
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity
import whatsapp.scan.whatscan.util.ToastUtil
import whatsapp.web.whatscan.whatsweb.qrscan.R

class DebugOtherFragment : DebugPreferenceFragment() {


    companion object {
        const val DEFAULT_ORDER = 0
    }

    override fun setupPreferences() {
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))

        findPreference<SwitchPreferenceCompat>(d_2.q("", ""))?.onPreferenceChangeListener =
            DebugSwitchListener.INSTANCE
    }

    override fun getPreferenceXml(): Int = R.xml.debug_other_preference

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            d_2.q("", "") -> {
                startActivity(Intent(requireActivity(), DebugActivity2::class.java))
            }

            d_2.q("", "") -> {
                ToastUtil.showSuccessToast(requireActivity(), getString(2131886476))
            }
            d_2.q("", "") -> {
                startActivity(Intent(requireActivity(), SubscribeActivity::class.java))
            }

            d_2.q("", "") -> {
                val builder = GuideBuilder()
                builder.h(rootView)
                builder.c(150)
                builder.f(resources.getDimension(R.dimen.cm_dp_6).toInt())
                builder.d(true)
                builder.e(1)
                builder.a(HowToGuideComponent())
                builder.b().d(requireActivity())
            }

            d_2.q("", "") -> {
                startActivity(Intent(requireActivity(), WhatsWebHowToActivity::class.java))
            }

            d_2.q("", "") -> {
                startActivity(Intent(requireActivity(), LanguageChoiceActivity::class.java))
            }
        }
        return false
    }


}
