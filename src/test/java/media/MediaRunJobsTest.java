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

import app.binding.FragmentAudioPreviewBinding;
import app.binding.PhoneInputBinding;
import app.counter.StatusItem;
import app.monitor.FileWatcher;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import holder.PreviewDataHolder;
import videopreview.VideoSource;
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
        MMKV.initialize(app);
        MainActivity.pendingNotificationType = null;
        // FileProvider keeps the roots of an earlier test's folders
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                androidx.core.content.FileProvider.class, "sCache")).clear();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
    }

    /** Builds the started screen; its signature check aborts onCreate (a build signed otherwise). */
    private static <T extends Activity> T stoppedAtItsCheck(Class<T> type, Intent intent) {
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
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the home screen's own permission request
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        home.findViewById(R.id.direct_chat).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DirectChatActivity.class.getName(), next.getComponent().getClassName());
        DirectChatActivity screen = stoppedAtItsCheck(DirectChatActivity.class, next);

        // Behind the check: the screen's send button with its views as inflated.
        PhoneInputBinding views = (PhoneInputBinding) screen.binding;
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
        assertEquals(androidx.window.layout.d_2.q("Cm4jcgppIC4mbiJlJ3R2YRJ0Wm8nLhhJCFc=", "mokGeDY9"), chat.getAction());
    }

    @Test
    public void imagePreviewGetsTheListThroughTheHolderAndStopsAtItsCheck() {
        Activity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StatusItem item = new StatusItem();
        item.name = "a.jpg";
        List<VideoSource> list = Collections.singletonList(item);

        ImagePreviewActivity.startForResult(from, list, 0, 104, 1004);

        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(104, started.getIntExtra(ImagePreviewActivity.EXTRA_TYPE, 0));
        assertEquals(list, PreviewDataHolder.previewList.getValue());
        stoppedAtItsCheck(ImagePreviewActivity.class, started);
    }

    /** Hosts the audio page as the guarded preview screen would. */
    public static class AudioHost extends FragmentActivity {
    }

    @Test
    public void audioPagePlaysTheVoiceNoteAndItsButtonPausesIt() throws Exception {
        // A recovered voice note (the audio preview opens only from the deleted-media tab, type 104).
        File voice = new File(FileWatcher.getDownloadDirectory(app), "voice.opus");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{1, 2, 3});
        }
        LorreTroMediaBean item = new LorreTroMediaBean(
                DownloadFileEntity.createFromFile(voice, "voice.opus", DownloadFileEntity.FROM_DELETE), 2);
        String key = item.getVideoPreviewName();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, item.getFileUriPath(app)),
                new ShadowMediaPlayer.MediaInfo(5000, 0));

        AudioPreviewFragment page = new AudioPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(androidx.window.layout.d_2.q("D3IUXzNlFm4=", "JhPaaJO2"), item);
        page.setArguments(args);
        AudioHost host = Robolectric.buildActivity(AudioHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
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
        host.finish();
    }
}
