/*
 * Robolectric tests that follow the deleted-messages feature from the home screen through its
 * onboarding pages, chat and media tabs, previews and multi-select actions. Several screens throw
 * at a signature check during create. Those tests catch the throw, keep the already bound views,
 * and wire by hand what setup would add afterwards. Tabs are hosted in the bare MediaHost
 * activity, and each test waits for a tab's own load by polling its holder status until it is 3 or
 * 4, idling the main looper for at most 10 seconds. setUp resets static flags, MMKV, notification
 * access and the clock, and tearDown clears FileProvider's static root cache, since both kinds of
 * state would otherwise outlive a test.
 */
package lorretro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.io.File;
import java.io.FileOutputStream;
import app.monitor.FileWatcher;

import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import databinding.WhatsDeleteBinding;
import holder.PreviewDataHolder;
import kl.lorretro.LorreTroMediaFragment;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewActivity;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import app.binding.LorreTroBinding;
import app.binding.LorreTroFaqBinding;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroFaqActivity;
import app.binding.PagerListBinding;
import app.binding.CommonDialogBinding;
import app.dialog.CommonDialog;
import app.ui.deletechat.LorreTroChatFragment;
import whatsapp.scan.whatscan.bean.ChatGroupBean;
import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import app.binding.LorreTroHowToBinding;
import app.binding.LorreTroPermissionBinding;
import app.dialog.UnsubUserDialog;
import app.monitor.ScanServiceHelper;
import whatsapp.scan.whatscan.service.ChatService;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Deleted messages from the program's start: home entry, paywall, onboarding pages and their rows. */
@RunWith(RobolectricTestRunner.class)
public class LorreTroRunJobsTest {
    /**
     * Shared by every test; Robolectric gives each test its own application instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // MMKV is initialized with this test's application before any screen is built.
        MMKV.initialize(app);
        // Both are static, so they are reset here to keep one test's flags from reaching the next.
        MainActivity.pendingNotificationType = null;
        LorreTroActivity.showPermissionGuide = true;
        // no notification access from an earlier test
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // Moves the shadow clock 5 s ahead, as click does 2 s before each tap, so this test's
        // first tap sits well apart in clock time from earlier ones.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    @org.junit.After
    public void tearDown() {
        // FileProvider keeps its roots (this test's folders) per authority for the whole process
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /**
     * Opens the deleted-messages entry from the home screen and expects the intent for
     * LorreTroActivity. Building that activity must then throw at its check.
     */
    private void openFromHomeStopsAtItsCheck() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains every intent the home screen started on its own, so the next one read is the one
        // the tap started.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the notification permission request of the home screen's first start
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.whats_deleted).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LorreTroActivity.class.getName(), next.getComponent().getClassName());
        try {
            // setup runs create, start and resume; the check throws somewhere in that chain, so
            // any RuntimeException counts as expected.
            Robolectric.buildActivity(LorreTroActivity.class, next).setup();
            org.junit.Assert.fail("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force
        }
    }

    /**
     * Finds a pager page by tag "f" plus its position and fails with the page number when it is
     * absent.
     */
    private static Fragment page(LorreTroActivity screen, int position) {
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + position);
        assertNotNull("page " + position, page);
        return page;
    }

    /**
     * Advances the clock 2 s, taps, then idles the main looper so anything the tap posted has run
     * before the caller asserts.
     */
    private static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entryFromHomeStopsAtItsCheckAndItsFaqToo() {
        openFromHomeStopsAtItsCheck();
        try {
            // The FAQ screen is built directly, not reached through a tap, and must throw at its
            // own check.
            Robolectric.buildActivity(LorreTroFaqActivity.class).setup();
            org.junit.Assert.fail("the FAQ's signature check let it through");
        } catch (RuntimeException expected) {
            // the check stays in force
        }
    }

    /**
     * With notification access cleared in setUp, the screen shows the permission layout and hides
     * the main one. The Next button on how-to page 0 moves that pager to page 1.
     */
    @Test
    public void behindItsCheckTheScreenWithoutAccessShowsTheHowToWhoseNextLeadsToThePermissionPage() {
        org.robolectric.android.controller.ActivityController<LorreTroActivity> screen =
                Robolectric.buildActivity(LorreTroActivity.class);
        try {
            // create is called alone so the controller, and the binding made before the throw,
            // stay usable.
            screen.create();
            org.junit.Assert.fail("the signature check let a build signed otherwise through");
        } catch (RuntimeException expected) {
            // the check stays in force; its views were bound before it
        }
        LorreTroActivity lorreTro = screen.get();
        // refreshPages is called directly, since create threw before it could run.
        lorreTro.refreshPages();
        screen.start().resume().visible();
        LorreTroBinding views = lorreTro.binding;
        assertEquals(View.VISIBLE, views.llPermission.getVisibility());
        assertEquals(View.GONE, views.llLorreTro.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The how-to page is looked up under tag "f0" and its Next button tapped.
        click(((LorreTroHowToBinding) ((LorreTroHowToFragment) page(lorreTro, 0)).binding).flNext);
        assertEquals(1, views.viewPagerNoPermission.getCurrentItem());
    }

    /**
     * The permission page, hosted alone, shows its hint when Next is tapped without access. Its
     * notification row starts the listener settings for result.
     */
    @Test
    public void behindTheCheckThePermissionPageHintsWithoutAccessAndItsNotificationRowOpensItsSettings() {
        MediaHost host = Robolectric.buildActivity(MediaHost.class).setup().get();
        LorreTroPermissionFragment permissions = new LorreTroPermissionFragment();
        // commitNow attaches the fragment at once, so its binding is set before the first click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, permissions).commitNow();
        LorreTroPermissionBinding rows = (LorreTroPermissionBinding) permissions.binding;
        // Next without the two accesses: the hint shows.
        click(rows.flNext);
        assertEquals(View.VISIBLE, rows.topToast.getVisibility());

        click(rows.clNotification);
        Intent settings = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        // The storage row (Android 11+) builds its document-tree request from the storage service,
        // which it names by a hidden text (left encoded): no service answers, so that row stops
        // there and storage access is never granted.
    }

    /** Hosts the media tab as the deleted-messages screen does once both accesses are granted. */
    public static class MediaHost extends ui.base.BaseMvpActivity<androidx.viewbinding.ViewBinding> {
        @Override
        public androidx.viewbinding.ViewBinding createBinding(android.view.LayoutInflater inflater) {
            android.widget.FrameLayout root = new android.widget.FrameLayout(this);
            return () -> root;
        }

        @Override
        public void initViews(android.os.Bundle savedInstanceState) {
        }
    }

    /**
     * Writes a 3-byte file of the given name into the download directory and wraps it as a
     * FROM_DELETE bean of the given item type.
     */
    private static LorreTroMediaBean recovered(Context context, String name, int type) throws Exception {
        File file = new File(FileWatcher.getDownloadDirectory(context), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return new LorreTroMediaBean(DownloadFileEntity.createFromFile(file, name, DownloadFileEntity.FROM_DELETE), type);
    }

    /**
     * Rows are image, voice, image, video. Tapping position 2 opens the image preview at index 1,
     * because the preview list holds only the two images. Tapping the voice row opens the audio
     * preview at position 0, as it is the first and only voice item.
     */
    @Test
    public void aTapOnARecoveredMediumOpensThePreviewOfItsKindAtItsPlace() throws Exception {
        MediaHost host = Robolectric.buildActivity(MediaHost.class).setup().get();
        LorreTroMediaFragment tab = new LorreTroMediaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab's own load of the recovered-files table ends first (its database is named by a
        // blank hidden text, so it brings nothing).
        long end = System.currentTimeMillis() + 10000;
        while (tab.holder.status != 4 && tab.holder.status != 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LorreTroMediaBean first = recovered(host, "IMG-1.jpg", 0);
        LorreTroMediaBean voice = recovered(host, "PTT-1.opus", 2);
        LorreTroMediaBean second = recovered(host, "IMG-2.jpg", 0);
        LorreTroMediaBean video = recovered(host, "VID-1.mp4", 1);
        // Replacing the data after the load ends keeps the load from overwriting these rows.
        tab.adapter.setNewInstance(new ArrayList<>(Arrays.asList(first, voice, second, video)));
        RecyclerView list = ((WhatsDeleteBinding) tab.binding).recyclerView;
        // A measure and layout pass creates the view holders; 20000 px of height leaves room for
        // every row, so findViewHolderForAdapterPosition finds each one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);

        click(list.findViewHolderForAdapterPosition(2).itemView);
        Intent image = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), image.getComponent().getClassName());
        // Both preview intents carry type 104 in their type extra.
        assertEquals(104, image.getIntExtra(ImagePreviewActivity.EXTRA_TYPE, 0));
        assertEquals(1, image.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));
        assertEquals(Arrays.asList(first, second), PreviewDataHolder.previewList.getValue());

        click(list.findViewHolderForAdapterPosition(1).itemView);
        Intent audio = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(AudioPreviewActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals(104, audio.getIntExtra(AudioPreviewActivity.EXTRA_TYPE, 0));
        assertEquals(0, audio.getIntExtra(AudioPreviewActivity.EXTRA_POSITION, -1));

        // The video preview gets its list through the holder; its position and type extras are
        // both put under blank hidden keys, so the type overwrites the position.
        layOut(list);
        click(list.findViewHolderForAdapterPosition(3).itemView);
        Intent videoPreview = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(VideoPreviewActivity.class.getName(), videoPreview.getComponent().getClassName());
        assertEquals(Arrays.asList(video), PreviewDataHolder.mediaList.getValue());

        // A voice row's own button plays it inline.
        android.net.Uri voiceUri = whatsapp.scan.whatscan.util.FileUtils.getSharedUri(host, new File(voice.fileInfo.filePath));
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(whatsapp.scan.whatscan.MyApp.instance, voiceUri),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        layOut(list);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_play_or_pause));
        assertTrue(whatsapp.scan.whatscan.util.AudioPlayer.getInstance().isPlaying(voice.key));
        // Once stopped, the same button loads and plays it again (the player refuses a bare start, as a device's does).
        shadowOf(whatsapp.scan.whatscan.util.AudioPlayer.getInstance().player)
                .setInvalidStateBehavior(org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        whatsapp.scan.whatscan.util.AudioPlayer.getInstance().stop();
        layOut(list);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_play_or_pause));
        assertTrue(whatsapp.scan.whatscan.util.AudioPlayer.getInstance().isPlaying(voice.key));
        // Stopped at the end, because AudioPlayer is a shared singleton whose playing state would
        // otherwise outlast the test.
        whatsapp.scan.whatscan.util.AudioPlayer.getInstance().stop();
    }
    /**
     * With the load ending empty, the tab's button opens the how-it-works dialog and shows it.
     */
    @Test
    public void anEmptyChatTabExplainsHowItWorks() throws Exception {
        MediaHost host = Robolectric.buildActivity(MediaHost.class).setup().get();
        LorreTroChatFragment tab = new LorreTroChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Its load of the captured chats ends empty (their database is named by a blank hidden text).
        long end = System.currentTimeMillis() + 10000;
        while (tab.holder.status != 4 && tab.holder.status != 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(tab.chatAdapter.getData().isEmpty());
        View button = tab.requireView().findViewById(R.id.fl_btn);
        assertNotNull(button);
        click(button);
        Dialog howItWorks = ShadowDialog.getLatestDialog();
        assertTrue(howItWorks instanceof app.dialog.LorreTroHowItWorkDialog);
        assertTrue(howItWorks.isShowing());
    }

    /**
     * Tapping a chat row starts the detail screen for result with request code 1004 and hands over
     * the chat as a Serializable extra. Building that detail screen then stops at its check with a
     * NullPointerException.
     */
    @Test
    public void aTapOnAChatRowOpensItsDetailWhichStopsAtItsCheck() {
        MediaHost host = Robolectric.buildActivity(MediaHost.class).setup().get();
        LorreTroChatFragment tab = new LorreTroChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ChatGroupBean chat = new ChatGroupBean();
        chat.groupName = "Family";
        chat.lastChatMessage = new ChatMessage();
        tab.chatAdapter.setNewInstance(new ArrayList<>(Arrays.asList(chat)));
        RecyclerView list = ((PagerListBinding) tab.binding).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        click(list.findViewHolderForAdapterPosition(0).itemView);

        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1004, started.requestCode);
        assertEquals(LorreTroChatDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        ChatGroupBean handed = (ChatGroupBean) started.intent.getSerializableExtra(LorreTroChatDetailActivity.CHAT_GROUP_EXTRA);
        assertEquals("Family", handed.groupName);
        try {
            Robolectric.buildActivity(LorreTroChatDetailActivity.class, started.intent).create();
            org.junit.Assert.fail("the detail's signature check let it through");
        } catch (NullPointerException expected) {
            // "throw null" of the check
        }
    }
    /**
     * Builds a message whose isTagDelete flag is set as given; the detail's switch filters on it.
     */
    private static ChatMessage message(String text, boolean tagged) {
        ChatMessage message = new ChatMessage();
        message.senderContent = text;
        message.isTagDelete = tagged;
        return message;
    }

    /**
     * The switch on shows only tagged messages. Deleting the one selected tagged message leaves
     * the other tagged one, and turning the switch off shows the untagged and the remaining tagged
     * message.
     */
    @Test
    public void behindItsCheckTheDetailShowsTaggedOnlyAndADeleteTakesTheSelectedAlone() {
        ChatGroupBean chat = new ChatGroupBean();
        chat.groupName = "Family";
        Intent open = new Intent(app, LorreTroChatDetailActivity.class).putExtra(LorreTroChatDetailActivity.CHAT_GROUP_EXTRA, chat);
        org.robolectric.android.controller.ActivityController<LorreTroChatDetailActivity> screen =
                Robolectric.buildActivity(LorreTroChatDetailActivity.class, open);
        try {
            screen.create();
            org.junit.Assert.fail("the detail's signature check let it through");
        } catch (NullPointerException expected) {
            // "throw null" of the check; its views were bound before it
        }
        LorreTroChatDetailActivity detail = screen.get();
        app.binding.ActivityLorreTroChatDetailBinding views = detail.binding;
        // what initViews joins after the check
        detail.chatGroup = chat;
        detail.adapter = new whatsapp.scan.whatscan.ui.adapter.LorreTroChatDetailListAdapter(detail, 400);
        detail.layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(detail);
        views.recyclerView.setLayoutManager(detail.layoutManager);
        views.recyclerView.setAdapter(detail.adapter);
        views.switchDelete.setOnCheckedChangeListener(detail);
        ChatMessage plain = message("a", false);
        ChatMessage tagged = message("b", true);
        ChatMessage taggedToo = message("c", true);
        detail.adapter.setNewInstance(new ArrayList<>(Arrays.asList(plain, tagged, taggedToo)));

        // Checking the switch calls the activity's listener, which narrows the data to [tagged,
        // taggedToo].
        views.switchDelete.setChecked(true);
        assertEquals(Arrays.asList(tagged, taggedToo), detail.adapter.getData());
        // One tagged message is selected and deleted: the delete's result comes back (the
        // database's own delete stops at its blank hidden name).
        detail.setEditMode(true);
        detail.adapter.addSelectedMessage(tagged);
        // onNext(true) stands for a successful delete of the selected messages; the observer then
        // drops them from the list and ends select mode.
        new app.ui.deletechat.RemoveMessagesObserver(detail, detail.adapter.selectedMessages).onNext(true);
        assertEquals(Arrays.asList(taggedToo), detail.adapter.getData());
        assertFalse(detail.selectMode);
        // The switch off brings the other messages back, not the deleted one.
        views.switchDelete.setChecked(false);
        // The untagged message returns in its original order before taggedToo, and the deleted
        // message is not restored.
        assertEquals(Arrays.asList(plain, taggedToo), detail.adapter.getData());
    }

    /**
     * A long press selects one medium and the bar's save copies only it. Then exactly the other
     * two are selected and deleted after confirmation, and only their files are removed.
     */
    @Test
    public void multiSelectSavesThenDeletesOnlyTheSelectedMedia() throws Exception {
        MediaHost host = Robolectric.buildActivity(MediaHost.class).setup().get();
        LorreTroMediaFragment tab = new LorreTroMediaFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        long end = System.currentTimeMillis() + 10000;
        while (tab.holder.status != 4 && tab.holder.status != 3 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<LorreTroMediaBean> beans = new ArrayList<>(Arrays.asList(recovered(host, "IMG-7.jpg", 0),
                recovered(host, "IMG-8.jpg", 0), recovered(host, "IMG-9.jpg", 0)));
        tab.adapter.setNewInstance(new ArrayList<>(beans));
        RecyclerView list = ((WhatsDeleteBinding) tab.binding).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        WhatsDeleteBinding bar = (WhatsDeleteBinding) tab.binding;

        // A long press selects that medium; the bar's save copies the selection.
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        assertTrue(tab.adapter.selectMode);
        assertEquals(Arrays.asList(beans.get(1)), tab.adapter.selectedBeans);
        click(bar.flDownload);
        File copy = new File(FileWatcher.getCacheDirectory(host), "IMG-8.jpg");
        // The copy happens off the main thread, so the loop waits up to 10 s for the file, idling
        // the main looper each round.
        for (end = System.currentTimeMillis() + 10000; !copy.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(copy.exists());
        assertTrue(beans.get(1).saved);

        // Then two others are selected and deleted after the confirm: only their files go.
        layOut(list);
        // Select mode may or may not survive the save. Without it, a long press is needed to start
        // selecting; with it, a plain tap toggles the row.
        if (!tab.adapter.selectMode) {
            list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        } else {
            click(list.findViewHolderForAdapterPosition(0).itemView);
        }
        layOut(list);
        // If row 1 is still selected from the save, tapping it drops it, so only rows 0 and 2 end
        // up selected.
        if (tab.adapter.selectedBeans.contains(beans.get(1))) {
            click(list.findViewHolderForAdapterPosition(1).itemView);
            layOut(list);
        }
        click(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(Arrays.asList(beans.get(0), beans.get(2)), tab.adapter.selectedBeans);
        click(bar.flDelete);
        ((CommonDialogBinding) ((CommonDialog) ShadowDialog.getLatestDialog()).binding).tvRight.performClick();
        File first = new File(beans.get(0).fileInfo.filePath);
        File third = new File(beans.get(2).fileInfo.filePath);
        // Waits up to 10 s for both files to go, then lets work posted after the deletions run
        // before asserting.
        for (end = System.currentTimeMillis() + 10000; (first.exists() || third.exists()) && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertFalse(third.exists());
        // The unselected medium's file must still exist.
        assertTrue(new File(beans.get(1).fileInfo.filePath).exists());
        // The rows stay: their table rows are deleted next, in the recovered-files database that
        // a blank hidden text names, so that step fails and the tab reports it.
    }

    /**
     * Idles the main looper so pending rebinds run, then measures and lays the list out at 1080 by
     * 20000 px so every row has a holder.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
