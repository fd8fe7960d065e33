package app.debug

import androidx.fragment.app.Fragment
import androidx.fragment.app.n_2
import app.binding.DebugActivityBinding
import app.ui.feedback.FragmentPagerAdapterBase
import whatsapp.scan.whatscan.debug.DebugCommonFragment

class DebugPagerAdapter(
    fm: n_2,
    titles: List<String>,
    val binding: DebugActivityBinding
) : FragmentPagerAdapterBase(fm, titles) {


    override fun createFragment(data: Any, position: Int): Fragment {
        val key = data as String
        val fragment: DebugPreferenceFragment
        if (key == LookupKeys.TITLES[1]) {
            val debugPreferenceFragment2 = DebugPreferenceFragment2()
            fragment = debugPreferenceFragment2
            debugPreferenceFragment2.setRootView(binding.targetView)
            debugPreferenceFragment2.setMessageViews(binding.toast, binding.toastText)
        } else if (key == LookupKeys.TITLES[2]) {
            fragment = DebugWebFragment()
            fragment.setRootView(binding.targetView)
            fragment.setMessageViews(binding.toast, binding.toastText)
        } else if (key == LookupKeys.TITLES[3]) {
            fragment = DebugAdPreferenceFragment()
            fragment.setRootView(binding.targetView)
            fragment.setMessageViews(binding.toast, binding.toastText)
        } else if (key == LookupKeys.TITLES[4]) {
            fragment = DebugSubsFragment()
            fragment.setRootView(binding.targetView)
            fragment.setMessageViews(binding.toast, binding.toastText)
        } else if (key == LookupKeys.TITLES[5]) {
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
