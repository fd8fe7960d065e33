package app.compat;

import android.os.Bundle;

/** A notification style of NotificationBuilder: applied to the platform builder, then adds its extras. */
public abstract class NotificationStyle {
    public abstract void applyTo(BuyIntentTask builder);

    public void addExtras(Bundle extras) {
    }
}
