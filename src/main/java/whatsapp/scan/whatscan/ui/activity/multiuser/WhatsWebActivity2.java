/*
 * Makes the inherited HomeLauncher screen report itself as a non-main instance by returning false
 * from isMainInstance.
 */
package whatsapp.scan.whatscan.ui.activity.multiuser;

import app.web.HomeLauncher;

public class WhatsWebActivity2 extends HomeLauncher {

    @Override
    public boolean isMainInstance() {
        return false;
    }

}
