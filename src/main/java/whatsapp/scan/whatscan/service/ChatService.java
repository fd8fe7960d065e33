package whatsapp.scan.whatscan.service;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads.MultiActionHandler;
import app.database.MainDatabaseHelper;
import app.monitor.FileWatcher;
import watchers.ChatFileListener;
import whatsapp.scan.whatscan.bean.type.ChatSupportApp;
import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.notication.NotificationUtil;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * Reads the messenger's notifications: each message is stored as a chat row and a message row, and
 * the messenger's media folders are watched so new media are backed up.
 */
public class ChatService extends NotificationListenerService {
    public static final int DEFAULT_STATE = 0;

    public final Map<String, FileWatcher> fileObservers = new ConcurrentHashMap<>();
    public volatile boolean scanStarted;
    public volatile boolean stopped;

    private HandlerThread workerThread;
    public Handler worker;
    /** Last stored message per chat, so a re-posted notification is not stored twice. */
    private final Map<String, String> lastStored = new ConcurrentHashMap<>();
    /** Last message seen per chat, stored or not. */
    private final Map<String, String> lastSeen = new ConcurrentHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        workerThread = new HandlerThread("ChatService");
        workerThread.start();
        worker = new Handler(workerThread.getLooper());
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        stopped = false;
        // any kind but 0 and 7 takes its apply's default branch: the scan start (first time only)
        worker.post(() -> new MultiActionHandler(this, 8).apply(Boolean.TRUE));
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        stopWatching();
    }

    @Override
    public void onDestroy() {
        stopWatching();
        workerThread.quitSafely();
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        ChatSupportApp app = ChatSupportApp.fromPackage(sbn.getPackageName());
        if (app == null) {
            return;
        }
        ChatMessage message = readMessage(sbn.getNotification(), app);
        if (message == null) {
            return;
        }
        worker.post(() -> saveMessage(message));
    }

    /** The newest message a messenger notification shows, or null for summaries and empty ones. */
    public ChatMessage readMessage(Notification notification, ChatSupportApp app) {
        if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) {
            return null;
        }
        ChatMessage message = new ChatMessage();
        message.chatPackage = app.dbValue;
        message.isRead = false;
        NotificationCompat.MessagingStyle style =
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification);
        if (style != null && !style.getMessages().isEmpty()) {
            List<NotificationCompat.MessagingStyle.Message> messages = style.getMessages();
            NotificationCompat.MessagingStyle.Message last = messages.get(messages.size() - 1);
            CharSequence sender = last.getPerson() != null ? last.getPerson().getName() : null;
            CharSequence title = style.getConversationTitle();
            message.isGroup = style.isGroupConversation();
            message.senderName = text(sender != null ? sender : notification.extras.getCharSequence(Notification.EXTRA_TITLE));
            message.groupName = message.isGroup && title != null ? title.toString() : message.senderName;
            message.senderContent = text(last.getText());
            message.sendTime = last.getTimestamp();
        } else {
            CharSequence title = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            message.senderName = text(title);
            message.groupName = message.senderName;
            message.senderContent = text(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            message.sendTime = notification.when;
        }
        if (message.groupName == null || message.senderContent == null) {
            return null;
        }
        if (message.sendTime <= 0) {
            message.sendTime = System.currentTimeMillis();
        }
        message.senderIconPath = saveIcon(notification, message.groupName);
        return message;
    }

    /**
     * Stores the message unless it is the one last stored for its chat; true when written. When the
     * messenger shows its last message again with the same sender and time but another text, that
     * message was deleted: the deleted-message notification is posted.
     */
    public boolean saveMessage(ChatMessage message) {
        String chat = message.groupName + message.chatPackage;
        String sent = message.senderName + '\n' + message.sendTime + '\n';
        String signature = sent + message.senderContent;
        String seen = lastSeen.put(chat, signature);
        if (seen != null && seen.startsWith(sent) && !seen.equals(signature)) {
            NotificationUtil.INSTANCE.showNotification(this, NotificationUtil.NotificationType.DeleteMessageNotification);
        }
        if (signature.equals(lastStored.get(chat))) {
            return false;
        }
        boolean saved = MainDatabaseHelper.getInstance(this).getDao().insertMessage(message);
        if (saved) {
            lastStored.put(chat, signature);
        }
        return saved;
    }

    private String saveIcon(Notification notification, String chat) {
        if (Build.VERSION.SDK_INT < 23) {
            return null;
        }
        Icon icon = notification.getLargeIcon();
        if (icon == null) {
            return null;
        }
        try {
            Drawable drawable = icon.loadDrawable(this);
            if (!(drawable instanceof BitmapDrawable)) {
                return null;
            }
            File dir = new File(getFilesDir(), "chat_icons");
            dir.mkdirs();
            File file = new File(dir, Integer.toHexString(chat.hashCode()) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return null;
        }
    }

    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }

    /** Watches the messenger's media folders; false when none of them exists. */
    public boolean watchChatDirectories() {
        File root = Environment.getExternalStorageDirectory();
        File[] mediaRoots = {
                new File(root, "Android/media/com.whatsapp/WhatsApp/Media"),
                new File(root, "WhatsApp/Media")
        };
        boolean watching = false;
        for (File media : mediaRoots) {
            File[] folders = media.listFiles(File::isDirectory);
            if (folders == null) {
                continue;
            }
            for (File folder : folders) {
                watch(folder, true);
                File[] subFolders = folder.listFiles(File::isDirectory);
                if (subFolders != null) {
                    for (File sub : subFolders) {
                        watch(sub, true);
                    }
                }
                watching = true;
            }
        }
        return watching;
    }

    private synchronized void watch(File dir, boolean backUpFiles) {
        if (stopped) {
            return;
        }
        FileWatcher watcher = new FileWatcher(dir.getAbsolutePath());
        watcher.enabled = backUpFiles;
        watcher.listener = new ChatFileListener(this, watcher);
        fileObservers.put(dir.getAbsolutePath(), watcher);
        watcher.startWatching();
    }

    private synchronized void stopWatching() {
        stopped = true;
        scanStarted = false;
        for (FileWatcher watcher : fileObservers.values()) {
            watcher.stopWatching();
        }
        fileObservers.clear();
    }
}
