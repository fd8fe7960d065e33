/*
 * Shows the same debug screen in a read-only form with the toggle container hidden. The saved flag
 * is read once in initViews. It either shows the tabs with the debug config provider or hides them
 * and gives the consent manager an AdHelper instead.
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

class DebugActivity2 : BaseMvpActivity<DebugActivityBinding>() {


    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun createBinding(inflater: LayoutInflater): DebugActivityBinding {
        val binding = DebugActivityBinding.inflate(inflater)
        return binding
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setTitle(androidx.window.layout.d_2.q("G3MWcmM6M2UqdSzo_b6Bva4=", "qIO67nn5"))
        setTheme(R.style.BaseLightTheme)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // With the switch container hidden, this screen has no control that changes the flag.
        binding.switchContainer.visibility = View.GONE
        val dataStore = DebugPreferenceDataStore.instance
        val key = androidx.window.layout.d_2.q("JmU1dQ5fUHMQbyZlbg==", "tzBWi9DB")
        // A null mmkv or a missing key gives false, so the hidden branch runs.
        val enable = dataStore.mmkv?.getBoolean(key, false) ?: false
        if (enable) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
            EventBusHelper.of(this).enabled = true
            EventBusHelper.of(this).register(this)
            ConsentManager.getInstance().configProvider = DebugConfigProvider(DebugPreferenceDataStore.instance)
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            EventBusHelper.of(this).enabled = false
            // Registration happens in both branches; only the enabled flag differs between them.
            EventBusHelper.of(this).register(this)
            ConsentManager.getInstance().configProvider = AdHelper()
        }
        val keys = LookupKeys.keys
        binding.viewPager.adapter = DebugPagerAdapter(this, keys, binding)
        // The key list must not be empty, since ViewPager2 rejects a limit of 0.
        binding.viewPager.offscreenPageLimit = keys.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DebugTabStrategy.INSTANCE).attach()
    }
}
