package app.web;

import static androidx.window.layout.d_2.q;

import java.util.Objects;

import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebUiState;
import whatsapp.scan.whatscan.util.AppLog;

public final class StateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public StateRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                WebBridge c = (WebBridge) target;
                boolean b = flag;
                WebBridge host = c;
                host.host.setOnline(b);
                return;
            }
            default: {
                HomeLauncher c = (HomeLauncher) target;
                boolean b = flag;
                HomeLauncher activity = c;
                String str = HomeLauncher.TAG;
                Objects.requireNonNull(activity);
                AppLog.logInfo(q("", ""));
                activity.waitingForLoad = false;
                if (activity.uiState == WhatsWebUiState.Loading_Ad) {
                    long adTime = System.currentTimeMillis() - activity.adStartTime;
                    long loadTime = System.currentTimeMillis() - activity.loadStartTime;
                    AppLog.logInfo(q("", "") + adTime + q("", "") + loadTime + q("", ""));
                    c = activity;
                    c.handler.removeMessages(103);
                } else {
                    c = activity;
                }

                HomeLauncher homeLauncher = c;

                homeLauncher.updateUiState(b ? WhatsWebUiState.Error : WhatsWebUiState.Success);
                return;
            }
        }
    }
}
