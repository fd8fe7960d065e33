package whatsapp.scan.whatscan.ui.activity.whatsweb;

import app.web.HomeLauncher;

public class WhatsWebActivity1 extends HomeLauncher {

    @Override
    public boolean isSecondaryEntry() {
        return true;
    }

}
