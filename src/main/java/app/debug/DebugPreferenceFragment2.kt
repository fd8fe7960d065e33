/*
 * A debug preference screen with two entries. The first opens a single-choice list of error or
 * content and passes the choice to DialogChoiceListener. The second opens a list of three button
 * layouts and passes the choice to PermissionChoiceListener, with the camera permission type.
 * Listeners are set on both keys before any click arrives.
 */
package app.debug

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog
import whatsapp.web.whatscan.whatsweb.qrscan.R

/**
 * The second debug tab: opens the ad loading dialog (error or content, DialogChoiceListener) and
 * the permission dialog (button layout 0-2, PermissionChoiceListener) for a look.
 */
class DebugPreferenceFragment2 : DebugPreferenceFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
        const val KEY_AD_LOADING_DIALOG = "debug_ad_loading_dialog"
        const val KEY_PERMISSION_DIALOG = "debug_permission_dialog"
    }

    override fun getPreferenceXml(): Int = R.xml.debug_preference2

    override fun setupPreferences() {
        setPreferenceListeners(KEY_AD_LOADING_DIALOG, KEY_PERMISSION_DIALOG)
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            // Passing -1 as the checked item means no option starts selected, so only a real tap
            // reaches the listener.
            KEY_AD_LOADING_DIALOG -> AlertDialog.Builder(hostActivity)
                .setSingleChoiceItems(arrayOf("Error", "Content"), -1, DialogChoiceListener(this))
                .create().show()

            KEY_PERMISSION_DIALOG -> AlertDialog.Builder(hostActivity)
                .setSingleChoiceItems(
                    arrayOf("Buttons 0", "Buttons 1", "Buttons 2"), -1,
                    PermissionChoiceListener(this, PermissionRequireDialog.PermissionType.CAMERA)
                )
                .create().show()
        }
        // Returns false for every key, including the two handled above, which tells the preference
        // framework the click was not consumed.
        return false
    }
}
