/*
 * Implements the ad loading listener with retry and close callbacks that both do nothing.
 */
package app.debug

import app.dialog.AdLoadingDialog

class NoOpListener : AdLoadingDialog.AdLoadingListener {
    override fun onRetry() {}

    override fun onClose() {}
}
