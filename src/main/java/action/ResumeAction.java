package action;

import whatsapp.scan.whatscan.ui.activity.MainActivity;

/** Posted by the home screen after its views are set up: asks again for the consent form. */
public final class ResumeAction implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ResumeAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showAdDialog();
        }
    }
}
