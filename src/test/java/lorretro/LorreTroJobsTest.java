/*
 * Robolectric tests of the notification-listener service that captures messenger chat messages and
 * backs up chat media. readMessage turns a MessagingStyle notification into a ChatMessage.
 * onNotificationPosted hands each notification to the service's worker thread, so every test that
 * posts one idles that worker's looper before checking the result. Other tests drive FileWatcher
 * events straight into the backup folder and cover the media-row mapping, the notification-access
 * helper, chat-row keys and DAO paging. A fresh service is built before each test, but
 * MainDatabaseHelper.instance is static and is reset by hand wherever a test needs to see whether
 * a post opened the database.
 */
package lorretro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.os.FileObserver;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import app.database.MainDatabaseHelper;
import app.model.ChatMessageRow;
import app.monitor.FileWatcher;
import app.monitor.ScanServiceHelper;
import java.util.List;

import mappers.MediaMappers;
import model.CounterResult;
import watchers.ChatFileListener;
import whatsapp.scan.whatscan.bean.type.ChatSupportApp;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.service.ChatService;

/** Deleted-message recovery: capture by the notification listener, media backup, and the chat rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LorreTroJobsTest {
    /**
     * Rebuilt by setUp before every test, so worker and fileObservers state never carries over
     * from one test to the next.
     */
    private ChatService service;

    @Before
    public void setUp() {
        // create() runs the service's onCreate before any test calls into it.
        service = Robolectric.buildService(ChatService.class).create().get();
    }

    /**
     * Builds a group chat notification holding exactly one message from sender at the given time.
     * The conversation title and the plain title both carry the group name, and the content text
     * repeats the message text.
     */
    private Notification groupMessage(String group, String sender, String text, long time) {
        // The style's own user is "me"; each message carries its sender as a separate Person.
        NotificationCompat.MessagingStyle style = new NotificationCompat.MessagingStyle(
                new Person.Builder().setName("me").build())
                .setConversationTitle(group)
                .setGroupConversation(true)
                .addMessage(text, time, new Person.Builder().setName(sender).build());
        // Built on the service's context under channel id "chat"; the icon and plain title/text
        // sit beside the MessagingStyle.
        return new NotificationCompat.Builder(service, "chat")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle(group)
                .setContentText(text)
                .setStyle(style)
                .build();
    }

    /**
     * The public StatusBarNotification constructor is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private StatusBarNotification posted(String pkg, Notification notification) {
        // Wraps the notification as posted by package pkg with id 1, no tag, uid, pid and score 0,
        // the current user and the current time.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, notification,
                Process.myUserHandle(), System.currentTimeMillis());
    }

    /**
     * Checks each parsed field first, then that a post from the messenger's package reaches the
     * chat store.
     */
    @Test
    public void messengerNotificationReachesTheStore() {
        ChatMessage message = service.readMessage(groupMessage("Family", "Ann", "see you at 8", 1000L),
                ChatSupportApp.WhatsApp);
        assertEquals("Family", message.groupName);
        assertEquals("Ann", message.senderName);
        assertEquals("see you at 8", message.senderContent);
        assertEquals(1000L, message.sendTime);
        assertTrue(message.isGroup);
        assertFalse(message.isRead);
        assertEquals(ChatSupportApp.WhatsApp.dbValue, message.chatPackage);

        // Cleared so the assertNotNull below can only pass if this post created the helper.
        MainDatabaseHelper.instance = null;
        service.onNotificationPosted(posted("com.whatsapp", groupMessage("Family", "Ann", "hi", 2000L)));
        // The post only queues work on the worker looper; idling it runs that work synchronously
        // before the asserts.
        shadowOf(service.worker.getLooper()).idle();
        // The message was handed to the chat store; the store's database is named by a blank
        // hidden text, so the write stops there.
        assertNotNull(MainDatabaseHelper.instance);
        assertFalse(service.saveMessage(message));
    }

    /**
     * A message counts as deleted when the messenger shows the same sender at the same time with
     * other text. The first three posts never do that: Ann/"hi"/5000 is shown twice with the same
     * text, and Tom/"new"/6000 is new, so no notification may appear.
     */
    @Test
    public void aShownMessageRewrittenInPlacePostsTheDeletedMessageNotification() {
        // Granted so the service's own alert can be posted and recorded by the shadow manager.
        shadowOf((android.app.Application) service.getApplicationContext())
                .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        android.app.NotificationManager manager = service.getSystemService(android.app.NotificationManager.class);
        service.onNotificationPosted(posted("com.whatsapp", groupMessage("Family", "Ann", "hi", 5000L)));
        service.onNotificationPosted(posted("com.whatsapp", groupMessage("Family", "Ann", "hi", 5000L)));
        service.onNotificationPosted(posted("com.whatsapp", groupMessage("Family", "Tom", "new", 6000L)));
        shadowOf(service.worker.getLooper()).idle();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // the messenger shows Tom's message again, same time, other text: it was deleted
        service.onNotificationPosted(posted("com.whatsapp", groupMessage("Family", "Tom", "gone", 6000L)));
        shadowOf(service.worker.getLooper()).idle();
        // The first recorded notification is the one this last post produced, since the list was
        // empty before it.
        Notification deleted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(service.getString(whatsapp.web.whatscan.whatsweb.qrscan.R.string.home_notify_deleted_title),
                deleted.extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * The fallback folder is made before connecting, so the service finds it and registers a
     * watcher for it under its absolute path. The watcher starts disabled.
     */
    @Test
    public void onConnectTheServiceStartsItsScanOnceWithTheFallbackFolderWhenNoMediaFolderIsThere() {
        // The folder name comes from the encoded string passed to q; the lookup below shows the
        // service derives the same path.
        File fallback = new File(android.os.Environment.getExternalStorageDirectory(),
                androidx.window.layout.d_2.q("Fm4BcgJpFi8iZTJpKC8=", "7PWemr3R"));
        // mkdirs returns false when the folder already exists, so isDirectory covers a rerun in
        // the same sandbox.
        assertTrue(fallback.mkdirs() || fallback.isDirectory());
        service.onListenerConnected();
        shadowOf(service.worker.getLooper()).idle();
        assertTrue(service.scanStarted);
        FileWatcher watcher = service.fileObservers.get(fallback.getAbsolutePath());
        assertNotNull(watcher);
        assertFalse(watcher.enabled);
        // With the map emptied, a second connect that added nothing proves the scan starts only
        // once while scanStarted is set.
        service.fileObservers.clear();
        service.onListenerConnected();
        shadowOf(service.worker.getLooper()).idle();
        assertTrue(service.fileObservers.isEmpty());
    }

    /**
     * A package other than the messenger opens no database, and a group summary with no
     * MessagingStyle parses to null.
     */
    @Test
    public void otherAppsAndSummariesAreNotCaptured() {
        // Reset so a database opened by this post would show up as a non-null instance.
        MainDatabaseHelper.instance = null;
        service.onNotificationPosted(posted("com.example.mail", groupMessage("Inbox", "Bob", "hello", 1L)));
        shadowOf(service.worker.getLooper()).idle();
        assertNull(MainDatabaseHelper.instance);

        // A summary notification carrying only a count line as title and text, flagged as the
        // summary of group "g".
        Notification summary = new NotificationCompat.Builder(service, "chat")
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .setContentTitle("2 new messages").setContentText("2 new messages")
                .setGroup("g").setGroupSummary(true).build();
        assertNull(service.readMessage(summary, ChatSupportApp.WhatsApp));
    }

    /**
     * Feeds file events straight into a watcher on a temporary folder, with no real FileObserver
     * involved.
     */
    @Test
    public void newMediaIsCopiedToTheBackupFolderAndNewFoldersAreWatched() throws Exception {
        File media = Files.createTempDirectory("media").toFile();
        FileWatcher watcher = new FileWatcher(media.getAbsolutePath());
        // The listener receives both the service and its watcher, so it can copy files and also
        // register new watchers in the service's map.
        watcher.listener = new ChatFileListener(service, watcher);
        File image = new File(media, "IMG-1.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The event carries only the file name, relative to the watched folder. The 3-byte file
        // must appear under the same name in the download directory, with its length kept.
        watcher.onEvent(FileObserver.CLOSE_WRITE, image.getName());
        File copy = new File(FileWatcher.getDownloadDirectory(service), "IMG-1.jpg");
        assertTrue(copy.exists());
        assertEquals(3L, copy.length());

        File sent = new File(media, "Sent");
        assertTrue(sent.mkdir());
        // A CREATE event for a subfolder registers a new watcher for it, keyed by its absolute
        // path.
        watcher.onEvent(FileObserver.CREATE, "Sent");
        assertTrue(service.fileObservers.containsKey(sent.getAbsolutePath()));
    }

    /**
     * The expected item type of each row is its index in names: image 0, video 1, voice 2, gif 3,
     * sticker 4, document 5. For example, "PTT-1.opus" sits at index 2 and must map to type 2.
     */
    @Test
    public void recoveredMediaRowsMapToTheMediaTabKinds() {
        String[] names = {"IMG-1.jpg", "VID-1.mp4", "PTT-1.opus", "a.gif", "STK-1.webp", "DOC-1.pdf"};
        List<DownloadFileEntity> rows = new java.util.ArrayList<>();
        for (String name : names) {
            // Each row points at a path in the download directory under its own name and is marked
            // FROM_DELETE; the files are not written first.
            rows.add(DownloadFileEntity.createFromFile(new File(FileWatcher.getDownloadDirectory(service), name),
                    name, DownloadFileEntity.FROM_DELETE));
        }
        List<LorreTroMediaBean> beans;
        try {
            // apply can throw a checked exception; wrapping it in AssertionError fails the test
            // and keeps the cause.
            beans = MediaMappers.TO_MEDIA_LIST.apply(rows);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], i, beans.get(i).getItemType());
            // Each bean's key is the file name of its row.
            assertEquals(names[i], beans.get(i).key);
        }
    }

    /**
     * Same wiring as the media test, but with enabled cleared, so a finished write is ignored and
     * nothing is copied.
     */
    @Test
    public void fileEventsOfADisabledWatcherAreNotBackedUp() throws Exception {
        File root = Files.createTempDirectory("root").toFile();
        FileWatcher watcher = new FileWatcher(root.getAbsolutePath());
        watcher.enabled = false;
        watcher.listener = new ChatFileListener(service, watcher);
        File note = new File(root, "note.txt");
        assertTrue(note.createNewFile());
        watcher.onEvent(FileObserver.CLOSE_WRITE, note.getName());
        assertFalse(new File(FileWatcher.getDownloadDirectory(service), "note.txt").exists());
    }

    /**
     * Covers three things in turn: reading notification access, opening its settings screen, and
     * re-enabling the service component.
     */
    @Test
    public void notificationAccessIsReadOpenedAndTheServiceRestarted() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // No listener has been enabled yet in this sandbox, so the check starts false.
        assertFalse(ScanServiceHelper.isNotificationListenerEnabled(context));
        android.content.ComponentName component = new android.content.ComponentName(context, ChatService.class);
        // The secure setting lists flattened component names; storing the service's own name makes
        // the helper report access.
        android.provider.Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                component.flattenToString());
        assertTrue(ScanServiceHelper.isNotificationListenerEnabled(context));

        androidx.fragment.app.FragmentActivity activity =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();
        // commitNow attaches the headless fragment at once, so it can start an activity for result
        // right away.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        // The request for the settings screen is started through the fragment with request code
        // 10010; the shadow activity records it.
        ScanServiceHelper.openNotificationSettings(fragment, 10010);
        assertEquals(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // After a restart, the package manager must report the service component as explicitly
        // enabled.
        ScanServiceHelper.restartService(context);
        assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(component));
    }

    /**
     * Row keys are built per conversation: two senders in "Family" share a key, while the same
     * sender in "Work" gets another.
     */
    @Test
    public void oneChatRowPerConversation() {
        ChatMessage first = service.readMessage(groupMessage("Family", "Ann", "a", 1L), ChatSupportApp.WhatsApp);
        ChatMessage second = service.readMessage(groupMessage("Family", "Tom", "b", 2L), ChatSupportApp.WhatsApp);
        ChatMessage other = service.readMessage(groupMessage("Work", "Ann", "c", 3L), ChatSupportApp.WhatsApp);
        assertEquals(ChatMessageRow.fromChatMessage(first).key, ChatMessageRow.fromChatMessage(second).key);
        assertFalse(ChatMessageRow.fromChatMessage(first).key.equals(ChatMessageRow.fromChatMessage(other).key));
    }

    /**
     * Page 0 fixes a row-id bound, and later pages reuse it. Even with no rows, page 0 sets rowId
     * above 0; once it is forced to 42, loading page 1 must leave it at 42.
     */
    @Test
    public void laterPagesReuseTheBoundOfPageZero() {
        app.store.ChatMessageDao dao = MainDatabaseHelper.getInstance(service).getDao();
        CounterResult<ChatMessage> first = dao.loadDeleteMsgList(ChatSupportApp.WhatsApp, "Family", 0);
        assertTrue(dao.rowId > 0);
        assertTrue(first.items.isEmpty());
        dao.rowId = 42L;
        dao.loadDeleteMsgList(ChatSupportApp.WhatsApp, "Family", 1);
        assertEquals(42L, dao.rowId);
    }
}
