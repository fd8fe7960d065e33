/*
 * Shows a debug screen whose switch saves a boolean flag. That flag decides whether the tabs and
 * pager are visible, whether the event bus helper is enabled, and which config provider the
 * consent manager uses. initViews reads the saved flag, applies it through setTabsVisible, and
 * wires the switch so each change is stored and applied straight away.
 */
package whatsapp.scan.whatscan.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import ads.AdHelper
import ui.base.BaseMvpActivity
import com.google.android.material.tabs.TabLayoutMediator
import consent.ConsentManager
import app.binding.DebugActivityBinding
import app.debug.DebugConfigProvider
import app.debug.DebugPagerAdapter
import app.debug.LookupKeys
import events.EventBusHelper
import tabconfig.DebugTabStrategy
import whatsapp.web.whatscan.whatsweb.qrscan.R

class DebugActivity : BaseMvpActivity<DebugActivityBinding>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater): DebugActivityBinding {
        val binding = DebugActivityBinding.inflate(inflater)
        return binding
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        setTheme(R.style.BaseLightTheme)

        binding.toolbar.setNavigationOnClickListener { finish() }
        val dataStore = DebugPreferenceDataStore.instance
        // This key is read here and written in the checked-change listener below, so the switch
        // starts in the last saved state.
        val key = androidx.window.layout.d_2.q("C2VQdRFfUHMtbyZlbg==", "CjUi8EBT")
        // A null mmkv or a missing key falls back to false, which hides the tabs.
        val enable = dataStore.mmkv?.getBoolean(key, false) ?: false
        binding.debugSwitch.setChecked(enable)
        setTabsVisible(enable)

        // Tapping anywhere in the container toggles the switch, and that fires the listener below.
        binding.switchContainer.setOnClickListener {
            binding.debugSwitch.toggle()

        }

        binding.debugSwitch.setOnCheckedChangeListener { _, isChecked ->
            dataStore.putBoolean(key, isChecked)
            setTabsVisible(isChecked)
        }

        val keys = LookupKeys.keys
        binding.viewPager.adapter = DebugPagerAdapter(this, keys, binding)
        // The key list must not be empty, because ViewPager2 rejects a limit of 0. A limit equal
        // to the key count keeps every page alive once it has been created.
        binding.viewPager.offscreenPageLimit = keys.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DebugTabStrategy.INSTANCE).attach()
    }

    fun setTabsVisible(visible: Boolean) {
        if (visible) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            EventBusHelper.of(this).enabled = true
            EventBusHelper.of(this).register(this)
            ConsentManager.getInstance().configProvider = DebugConfigProvider(DebugPreferenceDataStore.instance)
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            EventBusHelper.of(this).enabled = false
            // register is called in both branches; only the enabled flag differs.
            EventBusHelper.of(this).register(this)
            ConsentManager.getInstance().configProvider = AdHelper()
        }
    }
}
