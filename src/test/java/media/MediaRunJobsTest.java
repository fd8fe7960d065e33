/*
 * Robolectric tests that launch each preview screen and the direct chat screen. Each test confirms
 * that onCreate aborts with a NullPointerException at the screen's check, then sets the fields
 * that setup would have filled and drives the save, delete, playback and state-saving paths.
 * stoppedAtItsCheck returns the half-built screen, write creates files with chosen modification
 * times so backup listings come back in a known order, and idleUntil pumps the main looper for
 * asynchronous work. setUp resets static state that would otherwise leak from one test into the
 * next.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import android.content.DialogInterface;
import java.util.ArrayList;
import java.util.Arrays;
import actions.ObservableFunction;
import app.backup.BackupFiles;
import app.binding.MainBinding;
import app.ui.feedback.TypedFragmentPagerAdapter;
import imagepreview.ConfirmActionCallback;
import imagepreview.ImagePreviewFragment;
import imagepreview.SaveStatusConsumer;
import imagepreview.SaveStatusFunction;
import app.binding.VideoPreviewBinding;
import app.transport.dispatch.ActionDispatcher;
import videopreview.SaveObserver;
import videopreview.ShareFunction;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import app.binding.FragmentAudioPreviewBinding;
import app.binding.PhoneInputBinding;
import app.counter.StatusItem;
import app.monitor.FileWatcher;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import holder.PreviewDataHolder;
import videopreview.VideoSource;
import videopreview.VideoPreviewFragment;
import binding.ItemVideoPreviewBinding;
import whatsapp.scan.whatscan.ui.handler.HandlerController;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.ui.activity.DirectChatActivity;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewFragment;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Direct chat and the previews from the program's start; each screen stops at its signature check. */
@RunWith(RobolectricTestRunner.class)
public class MediaRunJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // MMKV has to be initialized before any use, and the screens built here may touch it.
        MMKV.initialize(app);
        // A static field outlives a single test in the same JVM, so it is cleared to keep one
        // test's value from steering MainActivity in another.
        MainActivity.pendingNotificationType = null;
        // FileProvider keeps the roots of an earlier test's folders
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache")).clear();
        // Moves the Robolectric clock ahead before any screen is built; the tests also add 2 s
        // before each tap that must register.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** Builds the started screen; its signature check aborts onCreate (a build signed otherwise). */
    private static <T extends Activity> T stoppedAtItsCheck(Class<T> type, Intent intent) {
        // Only create is run; it must throw a NullPointerException, and if it returns normally,
        // fail raises an AssertionError that this catch does not swallow. controller.get() then
        // hands back the instance that was built before the abort.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        try {
            controller.create();
            fail("the signature check let " + type.getSimpleName() + " through");
        } catch (NullPointerException expected) {
            // "throw null" of the check
        }
        return controller.get();
    }

    @Test
    public void directChatFromHomeStopsAtItsCheckAndSendStartsTheChatIntent() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each call pops one started intent, so the empty loop drains the intents the home screen
        // started during setup and leaves only the one that the click starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home screen's own permission request
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.direct_chat).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DirectChatActivity.class.getName(), next.getComponent().getClassName());
        // The intent the home screen started is reused, so the screen is built with the same
        // extras.
        DirectChatActivity screen = stoppedAtItsCheck(DirectChatActivity.class, next);

        // Behind the check: the screen's send button with its views as inflated.
        PhoneInputBinding views = (PhoneInputBinding) screen.binding;
        // With both fields empty, the click sets one message in linkText; with only nameInput
        // filled, it sets another, and no activity has started yet.
        screen.onClick(views.hint);
        assertEquals(screen.getString(2131886784), views.linkText.getText().toString());
        views.nameInput.setText("5551234");
        screen.onClick(views.hint);
        assertEquals(screen.getString(2131886295), views.linkText.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        views.phoneInput.setText("hello");
        screen.onClick(views.hint);
        // The ad stand-in shows nothing, so the task runs at once and starts the chat intent. Its
        // action and address format are hidden texts (left encoded), so the address does not carry
        // the typed number and message.
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertNotNull(chat);
        // The expected action comes from the same d_2.q call with the same arguments, so the test
        // does not rely on its plain value.
        assertEquals(androidx.window.layout.d_2.q("Cm4jcgppIC4mbiJlJ3R2YRJ0Wm8nLhhJCFc=", "mokGeDY9"), chat.getAction());
    }

    @Test
    public void imagePreviewGetsTheListThroughTheHolderAndStopsAtItsCheck() {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusItem item = new StatusItem();
        item.name = "a.jpg";
        List<VideoSource> list = Collections.singletonList(item);

        // According to the assertions, 104 goes into EXTRA_TYPE and the list is published through
        // PreviewDataHolder.previewList instead of riding in the intent.
        ImagePreviewActivity.startForResult(from, list, 0, 104, 1004);

        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(104, started.getIntExtra(ImagePreviewActivity.EXTRA_TYPE, 0));
        assertEquals(list, PreviewDataHolder.previewList.getValue());
        stoppedAtItsCheck(ImagePreviewActivity.class, started);
    }

    /**
     * Writes a two-byte file and sets its modification time, which fixes its place in the backup
     * listing used by the delete tests.
     */
    private static File write(File dir, String name, long time) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2});
        }
        file.setLastModified(time);
        return file;
    }

    /**
     * Sleeps and idles the main looper in 20 ms steps for up to 10 s; it does not fail on timeout,
     * so the caller's assertions report a condition that never became true.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void imagePreviewOfSavedStatusesDeletesThePageConfirmedAtItsIndexAndCloses() throws Exception {
        ImagePreviewActivity screen = stoppedAtItsCheck(ImagePreviewActivity.class, new Intent(app, ImagePreviewActivity.class));
        File saved = new File(BackupFiles.getBackupDirectory(app));
        File first = write(saved, "i1.jpg", 3_000_000L);
        File second = write(saved, "i2.jpg", 2_000_000L);
        File third = write(saved, "i3.jpg", 1_000_000L);
        // The files were stamped 3,000,000, 2,000,000 and 1,000,000, and the assertions below show
        // the listing comes back newest first as i1, i2, i3, so index 1 is i2.
        List<VideoSource> list = new ArrayList<>(BackupFiles.listBackupFiles(app));
        // Behind the check, as initViews sets it up for type 103 (saved statuses).
        screen.mediaType = 103;
        screen.adapter = new TypedFragmentPagerAdapter(screen, list, 0);
        ImagePreviewFragment page = new ImagePreviewFragment();
        page.mediaItem = list.get(1);

        // BUTTON_POSITIVE stands for the user confirming the dialog; the callback deletes the page
        // at index 1, so i2 leaves the disk and the list, i1 and i3 remain, and the screen
        // finishes.
        new ConfirmActionCallback(new ObservableFunction(screen, 12), page, 1).onClick(null, DialogInterface.BUTTON_POSITIVE);
        // The delete finishes asynchronously, so the looper is pumped until the screen is
        // finishing.
        idleUntil(screen::isFinishing);

        assertFalse(second.exists());
        assertTrue(first.exists() && third.exists());
        assertEquals(Arrays.asList("i1.jpg", "i3.jpg"),
                Arrays.asList(list.get(0).getVideoPreviewName(), list.get(1).getVideoPreviewName()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void imagePreviewOfARecentStatusSavesItAndTheButtonTurnsToSaved() throws Exception {
        ImagePreviewActivity screen = stoppedAtItsCheck(ImagePreviewActivity.class, new Intent(app, ImagePreviewActivity.class));
        // The status sits in the cache directory, outside the backup folder that the save copies
        // it into.
        File status = write(app.getCacheDir(), "r.jpg", 1_000_000L);
        StatusItem item = new StatusItem();
        item.name = status.getName();
        item.uri = Uri.fromFile(status);
        screen.mediaType = 102;
        screen.adapter = new TypedFragmentPagerAdapter(screen, new ArrayList<>(Collections.singletonList(item)), 0);

        // The main button's chain for type 102.
        io.reactivex.Observable.just(item).map(new SaveStatusFunction(screen))
                .subscribe(new SaveStatusConsumer(screen, item));

        assertTrue(new File(BackupFiles.getBackupDirectory(app), "r.jpg").exists());
        assertTrue(item.saved);
        assertEquals(screen.getString(2131886202), ((MainBinding) screen.binding).titleText.getText().toString());
    }

    @Test
    public void videoPreviewSavesARecentStatusAndDeletesASavedOneAtItsIndex() throws Exception {
        VideoPreviewActivity screen = stoppedAtItsCheck(VideoPreviewActivity.class, new Intent(app, VideoPreviewActivity.class));
        StatusItem recent = new StatusItem();
        recent.name = "v.mp4";
        recent.uri = Uri.fromFile(write(app.getCacheDir(), "v.mp4", 1L));
        screen.actionType = 102;
        // The third constructor argument is 1 here, where the image tests pass 0.
        screen.adapter = new TypedFragmentPagerAdapter(screen, new ArrayList<>(Collections.singletonList(recent)), 1);
        // The bottom button's chain for type 102.
        io.reactivex.Observable.just(recent).map(new ShareFunction(screen)).subscribe(new SaveObserver(screen, recent));
        File copy = new File(BackupFiles.getBackupDirectory(app), "v.mp4");
        assertTrue(copy.exists() && recent.saved);
        assertEquals(screen.getString(2131886202), ((VideoPreviewBinding) screen.binding).tvRight.getText().toString());

        // Type 103: the confirmed delete of the saved copy at index 1.
        copy.setLastModified(1_000_000L);
        File other = write(copy.getParentFile(), "w.mp4", 2_000_000L);
        // With the copy at 1,000,000 and w.mp4 at 2,000,000, newest-first order gives [w.mp4,
        // v.mp4], so index 1 is the copy; after the delete, only w.mp4 remains, at index 0.
        List<VideoSource> saved = new ArrayList<>(BackupFiles.listBackupFiles(app));
        screen.actionType = 103;
        screen.adapter = new TypedFragmentPagerAdapter(screen, saved, 1);
        // The dispatcher gets the item together with its index, as the confirmed delete passes
        // them.
        new ActionDispatcher(screen, 12).onAction(saved.get(1), 1);
        idleUntil(screen::isFinishing);
        assertFalse(copy.exists());
        assertTrue(other.exists());
        assertEquals("w.mp4", saved.get(0).getVideoPreviewName());
        assertEquals(1, saved.size());
    }

    @Test
    public void videoPageControlsFollowThePlayerBehindTheCheck() throws Exception {
        // This repeats stoppedAtItsCheck inline because the controller itself is needed afterwards
        // to start and resume the screen.
        ActivityController<VideoPreviewActivity> controller =
                Robolectric.buildActivity(VideoPreviewActivity.class, new Intent(app, VideoPreviewActivity.class));
        try {
            controller.create();
            fail("the signature check let VideoPreviewActivity through");
        } catch (NullPointerException expected) {
            // the check stays in force; the page is built behind it
        }
        VideoPreviewActivity screen = controller.get();
        // create stopped before the screen had a controller, so one with empty callbacks is set
        // before start and resume.
        screen.handlerController = new HandlerController(screen.getLifecycle(), new HandlerController.HandlerListener() {
            @Override
            public void hideControls() {
            }

            @Override
            public void onTimeout() {
            }
        });
        controller.start().resume();
        StatusItem item = new StatusItem();
        item.name = "clip.mp4";
        item.uri = Uri.fromFile(write(app.getCacheDir(), "clip.mp4", 1L));
        VideoPreviewFragment page = new VideoPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(androidx.window.layout.d_2.q("IHIoXxJlKW4=", "UmAOpHNo"), item);
        page.setArguments(args);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ItemVideoPreviewBinding views = (ItemVideoPreviewBinding) page.binding;

        views.start.performClick();
        android.widget.VideoView surface = views.videoItemPlayer.getVideoView();
        // With a 10000 ms duration and a seek to 4000 ms before prepare, progress reads 4000 * 100
        // / 10000 = 40, current shows formatDuration(4000) and total shows formatDuration(10000).
        shadowOf(surface).setDuration(10000);
        surface.seekTo(4000);
        shadowOf(surface).getOnPreparedListener().onPrepared(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_video_stop, shadowOf(views.start.getDrawable()).getCreatedFromResId());
        assertEquals(40, views.progress.getProgress());
        assertEquals(AppUtils.formatDuration(4000), views.current.getText().toString());
        assertFalse(views.current.getText().toString().isEmpty());
        assertEquals(AppUtils.formatDuration(10000), views.total.getText().toString());

        // A second click while playing pauses, and the icon returns to the play drawable.
        views.start.performClick();
        assertEquals(R.drawable.ic_video_play, shadowOf(views.start.getDrawable()).getCreatedFromResId());
    }

    /** Hosts the audio page as the guarded preview screen would. */
    public static class AudioHost extends FragmentActivity {
    }

    @Test
    public void audioPageKeepsItsListWhenTheScreenIsRecreated() throws Exception {
        whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewActivity screen = stoppedAtItsCheck(
                whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewActivity.class,
                new Intent(app, whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewActivity.class));
        // The file is never written; only its name and path go into the bean that gets saved.
        File voice = new File(FileWatcher.getDownloadDirectory(app), "kept.opus");
        LorreTroMediaBean item = new LorreTroMediaBean(
                DownloadFileEntity.createFromFile(voice, "kept.opus", DownloadFileEntity.FROM_DELETE), 2);
        screen.mediaList = new ArrayList<>(Arrays.asList(item));
        Bundle state = new Bundle();
        // The list is saved as a parcelable array list under the d_2.q key, and the assertion
        // reads it back from the same key.
        screen.onSaveInstanceState(state);
        // initViews takes the list back from here once the holder is empty
        assertEquals(Arrays.asList(item),
                state.getParcelableArrayList(androidx.window.layout.d_2.q("B2EEYQ==", "92cpBII3")));
    }

    @Test
    public void imagePageKeepsItsListWhenTheScreenIsRecreated() throws Exception {
        ImagePreviewActivity screen = stoppedAtItsCheck(ImagePreviewActivity.class, new Intent(app, ImagePreviewActivity.class));
        StatusItem item = new StatusItem();
        item.name = "kept.jpg";
        screen.mediaList = new ArrayList<>(Arrays.asList(item));
        Bundle state = new Bundle();
        screen.onSaveInstanceState(state);
        // initViews takes the list back from here, as the holder was cleared at the first launch
        assertEquals(Arrays.asList(item),
                state.getParcelableArrayList(androidx.window.layout.d_2.q("B2EEYQ==", "92cpBII3")));
    }

    @Test
    public void audioPagePlaysPausesAndSeeksTheVoiceNote() throws Exception {
        // A recovered voice note (the audio preview opens only from the deleted-media tab, type 104).
        File voice = new File(FileWatcher.getDownloadDirectory(app), "voice.opus");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{1, 2, 3});
        }
        LorreTroMediaBean item = new LorreTroMediaBean(
                DownloadFileEntity.createFromFile(voice, "voice.opus", DownloadFileEntity.FROM_DELETE), 2);
        // AudioPlayer tracks playback by this name, so isPlaying is asked with it.
        String key = item.getVideoPreviewName();
        // ShadowMediaPlayer needs registered info for a data source before it can prepare it; here
        // it gets a 5000 ms duration and no preparation delay, and the metadata retriever reports
        // the same duration for the file path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, item.getFileUriPath(app)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(item.fileEntity.filePath,
                android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");

        AudioPreviewFragment page = new AudioPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(androidx.window.layout.d_2.q("D3IUXzNlFm4=", "JhPaaJO2"), item);
        page.setArguments(args);
        AudioHost host = Robolectric.buildActivity(AudioHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Idling lets the page begin playing once it is attached, which the next assertion checks.
        shadowOf(Looper.getMainLooper()).idle();

        AudioPlayer player = AudioPlayer.getInstance();
        assertTrue(player.isPlaying(key));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ((FragmentAudioPreviewBinding) page.binding).ivPlayOrPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying(key));
        // A second tap plays on.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        ((FragmentAudioPreviewBinding) page.binding).ivPlayOrPause.performClick();
        assertTrue(player.isPlaying(key));
        // Releasing the seek bar's thumb moves playback there.
        android.widget.SeekBar bar = ((FragmentAudioPreviewBinding) page.binding).progress;
        // Progress is set to 3000 while the thumb is held; releasing it seeks, and the player's
        // position then reads 3000, so the bar counts in milliseconds against the 5000 ms length.
        bar.setProgress(3000);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, player.player.getCurrentPosition());
        host.finish();
    }
}
