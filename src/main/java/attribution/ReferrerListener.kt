/*
 * Handles the referrer service's setup answer. It always saves the response code. On OK, it also
 * stores the referrer and publishes it as the "ref" attribution parameter. It then refreshes the
 * saved referrer state and closes the client.
 */
package attribution

import android.content.Context
import com.google.android.tools.InstallReferrerUtil
import referrer.ReferrerClient

/** Reads the install referrer once the referrer service answers, stores it and tells Flutter. */
class ReferrerListener(private val client: ReferrerClient, private val context: Context) :
    ReferrerClient.StateListener {

    override fun onSetupFinished(responseCode: Int) {
        InstallReferrerUtil.buFlag = responseCode
        // On any other code the stored referrer is left as it was, but the code is still saved and
        // the connection still ended.
        if (responseCode == ReferrerClient.OK) {
            InstallReferrerUtil.referrer = client.installReferrer ?: ""
            AttributionStore.put("ref", InstallReferrerUtil.referrer)
        }
        InstallReferrerUtil.update(context)
        client.endConnection()
    }

    override fun onServiceDisconnected() {
    }
}
