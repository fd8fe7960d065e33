package app.web;

import app.ui.popup.WhatsWebExitDialog;

public class HomeLauncher$ViewCallback implements WhatsWebExitDialog.ExitListener {

    public final HomeLauncher launcher;

    public HomeLauncher$ViewCallback(
            HomeLauncher launcher
    ) {
        this.launcher = launcher;
    }

    /** Stay on the page. */
    @Override
    public void onLeftClick() {
    }

    /** Leave the web screen. */
    @Override
    public void onRightClick() {
        launcher.finish();
    }
}
