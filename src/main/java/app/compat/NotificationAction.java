/*
 * Holds one notification action button: its icon, title, intent, extras, remote inputs and
 * behaviour flags. The constructor normalises its input: the title is capped by
 * NotificationBuilder.truncateCharSequence, null extras become an empty Bundle, and a
 * resource-type icon has its id copied. getIcon rebuilds an icon from that id when needed.
 */
package app.compat;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

public class NotificationAction {
    public IconCompat icon;
    public CharSequence title;
    public PendingIntent actionIntent;
    public final Bundle extras;
    public final RemoteInput[] remoteInputs;
    public final RemoteInput[] dataOnlyRemoteInputs;
    public boolean showsUserInterface;
    public final boolean isContextual;
    public final int semanticAction;
    public boolean allowGeneratedReplies;
    public boolean authenticationRequired;
    @Deprecated
    public int iconResId;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras, RemoteInput[] remoteInputs, RemoteInput[] dataOnlyRemoteInputs, boolean showsUserInterface, int semanticAction, boolean allowGeneratedReplies, boolean isContextual, boolean authenticationRequired) {
        this.allowGeneratedReplies = true;
        this.icon = icon;
        if (icon != null) {
            int type = icon.getType();
            // Only an icon of type 2 has its resource id copied into iconResId; other icon types
            // leave it at 0.
            if (type == 2) {
                this.iconResId = icon.getResId();
            }
        }
        this.title = NotificationBuilder.truncateCharSequence(title);
        this.actionIntent = actionIntent;
        this.extras = extras == null ? new Bundle() : extras;
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.showsUserInterface = showsUserInterface;
        this.semanticAction = semanticAction;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.isContextual = isContextual;
        this.authenticationRequired = authenticationRequired;
    }

    public IconCompat getIcon() {
        // When no icon was given but iconResId is non-zero, an icon is created from that resource
        // and cached in icon, so later calls return the same object; with neither set the result
        // is null.
        if (icon == null && iconResId != 0) {
            icon = IconCompat.createWithResource(null, "", iconResId);
        }
        return icon;
    }
}
