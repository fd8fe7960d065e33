package app.debug

import androidx.preference.Preference
import androidx.window.layout.d_2
import whatsapp.scan.whatscan.ui.activity.subscribe.SubsAbType
import whatsapp.scan.whatscan.util.MmkvStore
import whatsapp.scan.whatscan.util.ToastUtil
import whatsapp.web.whatscan.whatsweb.qrscan.R

class DebugSubsFragment : DebugPreferenceFragment() {

    override fun setupPreferences() {
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
    }

    override fun getPreferenceXml(): Int = R.xml.debug_subs_preference

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            d_2.q("", "") -> {
                val store = MmkvStore.Holder.INSTANCE
                // throws if the fragment is not attached
                requireActivity()
                store.putString(d_2.q("", ""), null)
                SubsAbType.currentSubType = null
                ToastUtil.showSuccessToast(requireActivity(), d_2.q("", ""))
            }


            d_2.q("", "") -> {
                ToastUtil.showSuccessToast(requireActivity(), getString(R.string.show_subscribe_pay_3_btn_failed_dialog))
            }

            d_2.q("", "") -> {
                showMessage(getString(2131886846))
            }

            d_2.q("", "") -> {
                ToastUtil.showSuccessToast(requireActivity(), getString(R.string.reach_today_subscribe_count))
            }

            d_2.q("", "") -> {
                showMessage(getString(2131886867))
            }


            d_2.q("", "") -> {
                showMessage(getString(R.string.features_not_finished_error_hint))
            }

        }
        return false
    }

}
