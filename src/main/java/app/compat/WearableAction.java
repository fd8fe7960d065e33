package app.compat;

/** An action NotificationBuilder keeps for wearables only; it holds the action it extends. */
public class WearableAction {
    public final NotificationAction action;

    public WearableAction(NotificationAction action) {
        this.action = action;
    }
}
