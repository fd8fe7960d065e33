package app.debug

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.DebugActivityBinding
import app.ui.feedback.FragmentPagerAdapterBase
import whatsapp.scan.whatscan.debug.DebugCommonFragment

class DebugPagerAdapter(
    fm: FragmentActivity,
    titles: List<String>,
    val binding: DebugActivityBinding
) : FragmentPagerAdapterBase<String, DebugPreferenceFragment>(fm, titles) {


    override fun createFragment(data: String, position: Int): DebugPreferenceFragment {
        val key = data
        val fragment: DebugPreferenceFragment
        if (key == LookupKeys.keys[1]) {
            val debugPreferenceFragment2 = DebugPreferenceFragment2()
            fragment = debugPreferenceFragment2
            debugPreferenceFragment2.setRootView(binding.targetView)
            debugPreferenceFragment2.setMessageViews(binding.toast, binding.toastText)
        } else if (key == LookupKeys.keys[2]) {
            fragment = DebugWebFragment()
            fragment.setRootView(binding.targetView)
            fragment.setMessageViews(binding.toast, binding.toastText)
        } else if (key == LookupKeys.keys[3]) {
            fragment = DebugAdPreferenceFragment()
            fragment.setRootView(binding.targetView)
            fragment.setMessageViews(binding.toast, binding.toastText)
        } else if (key == LookupKeys.keys[4]) {
            fragment = DebugSubsFragment()
            fragment.setRootView(binding.targetView)
            fragment.setMessageViews(binding.toast, binding.toastText)
        } else if (key == LookupKeys.keys[5]) {
            fragment = DebugOtherFragment()
            fragment.setRootView(binding.targetView)
            fragment.setMessageViews(binding.toast, binding.toastText)
        } else {
            fragment = DebugCommonFragment()
            fragment.setRootView(binding.targetView)
            fragment.setMessageViews(binding.toast, binding.toastText)
        }
        return fragment
    }

}
