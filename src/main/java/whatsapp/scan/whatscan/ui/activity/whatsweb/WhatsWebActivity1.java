package whatsapp.scan.whatscan.ui.activity.whatsweb;

import app.web.HomeLauncher;

public class WhatsWebActivity1 extends HomeLauncher {
    public boolean finishOnExit;

    @Override
    public boolean isSecondaryEntry() {
        return true;
    }

}
