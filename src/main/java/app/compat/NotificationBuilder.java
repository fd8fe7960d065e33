/*
 * Collects notification fields on a mutable builder whose timestamp is set when the builder is
 * created. build then hands the builder to a BuyIntentTask, which produces the platform
 * Notification. An optional style is applied to that wrapper before the platform build and
 * afterwards adds its extras to the finished notification. Text inputs are capped by
 * truncateCharSequence.
 */
package app.compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;

public class NotificationBuilder {

    public Notification notification;
    public Context context;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public NotificationStyle style;
    public String channelId;
    public int number;
    public String groupKey;
    public int priority;
    public boolean showWhen;
    public int color = 0;
    public ArrayList<NotificationAction> actions = new ArrayList<>();
    public boolean localOnly;
    public Bundle extras;
    public ArrayList<WearableAction> wearableActions = new ArrayList<>();
    public ArrayList<NotificationAction> secondaryActions = new ArrayList<>();
    public String channel;
    @Deprecated
    public ArrayList<String> people;
    public boolean defaultFlag;

    public NotificationBuilder(Context context, String str) {
        this.showWhen = true;
        this.localOnly = false;
        this.notification = new Notification();
        this.context = context;
        this.channel = str;
        // The timestamp is taken at construction, not at build, so a builder kept for a while
        // reports the time it was created.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
        this.priority = 0;
        this.people = new ArrayList<>();
        this.defaultFlag = true;
    }

    public static CharSequence truncateCharSequence(CharSequence charSequence) {
        // Sequences longer than 5120 characters are cut to their first 5120; null and shorter ones
        // come back unchanged, so a 6000-character text keeps characters 0 to 5119.
        return (charSequence == null || charSequence.length() <= 5120) ? charSequence : charSequence.subSequence(0, 5120);
    }

    public Notification build() {
        Notification buildInternal;
        // BuyIntentTask exposes this builder back as owner, alongside a platform builder; the
        // style must work on that wrapper before platformBuilder.build() is called.
        BuyIntentTask builder = new BuyIntentTask(this);
        NotificationStyle style = builder.owner.style;
        if (style != null) {
            style.applyTo(builder);
        }
        // Below API 24 the wrapper's extras are set on the platform builder explicitly before
        // building; from API 24 on, build is called directly.
        if (Build.VERSION.SDK_INT >= 26) {
            buildInternal = builder.platformBuilder.build();
        } else if (Build.VERSION.SDK_INT >= 24) {
            buildInternal = builder.platformBuilder.build();
        } else {
            builder.platformBuilder.setExtras(builder.extras);
            buildInternal = builder.platformBuilder.build();
        }
        // The style adds its extras afterwards, and only when the built notification's extras
        // Bundle is non-null.
        if (style != null) {
            Bundle extras = buildInternal.extras;
            if (extras != null) {
                style.addExtras(extras);
            }
        }
        return buildInternal;
    }

    public NotificationBuilder setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            // Bit 16 is Notification.FLAG_AUTO_CANCEL. Setting it ORs the bit in, and clearing it
            // ANDs with -17, which equals ~16, so every other flag bit stays as it was.
            this.notification.flags |= 16;
        } else {
            this.notification.flags &= -17;
        }
        return this;
    }

    public NotificationBuilder setContentText(CharSequence charSequence) {
        // Content text gets the same 5120-character cap as titles.
        this.contentText = truncateCharSequence(charSequence);
        return this;
    }


}
