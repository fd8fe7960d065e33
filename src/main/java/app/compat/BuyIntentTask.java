/*
 * Copies the settings of a NotificationBuilder into a platform Notification.Builder when it is
 * constructed. Fields are read from the owner's stored Notification and its own values. The
 * resulting builder and extras Bundle stay public, so later code can finish and build the
 * notification.
 */
package app.compat;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;

/** Copies a NotificationBuilder into the platform Notification.Builder that build() finishes. */
public class BuyIntentTask {
    public final NotificationBuilder owner;
    public final Notification.Builder platformBuilder;
    public final Bundle extras = new Bundle();

    public BuyIntentTask(NotificationBuilder owner) {
        this.owner = owner;
        // From API 26 the owner's channel id is passed to the builder. Older versions ignore
        // channels and use the context-only constructor.
        platformBuilder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(owner.context, owner.channel)
                : new Notification.Builder(owner.context);
        Notification n = owner.notification;
        platformBuilder.setWhen(n.when)
                .setSmallIcon(n.icon)
                .setContentTitle(owner.contentTitle)
                .setContentText(owner.contentText)
                .setContentIntent(owner.contentIntent)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setShowWhen(owner.showWhen)
                .setLocalOnly(owner.localOnly)
                .setPriority(owner.priority)
                .setNumber(owner.number);
        if (owner.groupKey != null) {
            platformBuilder.setGroup(owner.groupKey);
        }
        // A color of 0 is treated as unset and left at the platform default.
        if (owner.color != 0) {
            platformBuilder.setColor(owner.color);
        }
        // Each action is rebuilt as a platform action. A null icon is passed on as null instead of
        // being converted.
        for (NotificationAction action : owner.actions) {
            platformBuilder.addAction(new Notification.Action.Builder(
                    action.getIcon() == null ? null : action.getIcon().toIcon(owner.context),
                    action.title, action.actionIntent).addExtras(action.extras).build());
        }
        // Owner extras are copied into this bundle. Null owner extras leave it empty.
        if (owner.extras != null) {
            extras.putAll(owner.extras);
        }
    }
}
