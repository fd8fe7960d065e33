package app.debug

import whatsapp.web.whatscan.whatsweb.qrscan.R

/** The second debug tab: a preference page with no entries of its own in this build. */
class DebugPreferenceFragment2 : DebugPreferenceFragment() {
    override fun getPreferenceXml(): Int = R.xml.debug_preference2

    override fun setupPreferences() {}
}
