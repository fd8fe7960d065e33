package app.web;

/** Hands the web screen to the callbacks of its dialogs. */
public final class HomeLauncher$Owner {
    public final HomeLauncher this$0;

    public HomeLauncher$Owner(HomeLauncher launcher) {
        this.this$0 = launcher;
    }
}
