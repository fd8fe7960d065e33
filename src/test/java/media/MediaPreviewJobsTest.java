/*
 * Robolectric tests that drive the preview pieces directly inside a plain host activity, without
 * going through the guarded preview screens. One test loads an image page from a PNG that
 * statusFile writes and checks that a tap reaches the host. Two tests drive HandlerController's
 * show and hide timing on the main looper under a hand-built lifecycle. The last test plays a file
 * through the cover video player and follows the cover view's visibility. The GSY player manager
 * is released after each test so one test's playback does not carry into the next.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.widget.VideoView;

import app.counter.StatusItem;
import imagepreview.ImagePreviewFragment;
import listener.PreviewTapListener;
import whatsapp.scan.whatscan.ui.activity.video.SampleCoverVideo;
import whatsapp.scan.whatscan.ui.handler.HandlerController;

/**
 * Media previews behind the screens' signature checks: the image page, the auto-hiding controls
 * and the video page's player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPreviewJobsTest {

    /** Stands for the preview screen that hosts the pages (the real ones check the signature). */
    public static class PreviewHost extends FragmentActivity implements PreviewTapListener {
        /**
         * Counts onPreviewTap calls; the image test expects exactly one after a click on the photo
         * view, so a tap on the page reaches its host through PreviewTapListener.
         */
        int taps;

        @Override
        public void onPreviewTap() {
            taps++;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void releasePlayer() {
        // GSYVideoManager keeps one player for the whole process, so it is released after every
        // test rather than left playing for the next one.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Writes an 8x8 red PNG into the cache directory under the given name and returns a StatusItem
     * whose uri, path and name all refer to that file; the video test also uses it with an .mp4
     * name and only checks the URI string handed to the video view.
     */
    private StatusItem statusFile(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StatusItem item = new StatusItem();
        item.uri = Uri.fromFile(file);
        item.path = file.getPath();
        item.name = name;
        return item;
    }

    @Test
    public void imagePageShowsItsPictureAndTapsReachTheScreen() throws Exception {
        StatusItem item = statusFile("status.png");
        ImagePreviewFragment page = new ImagePreviewFragment();
        Bundle args = new Bundle();
        // The key TypedFragmentPagerAdapter puts the item under.
        args.putParcelable(androidx.window.layout.d_2.q("", ""), item);
        page.setArguments(args);
        PreviewHost host = Robolectric.buildActivity(PreviewHost.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals(item.uri, page.mediaItem.getFileUriPath(host));
        // The picture loads asynchronously, so the main looper is idled in 20 ms steps for up to
        // 10 s until a drawable appears; if none arrives in time, the assertNotNull below fails.
        long end = System.currentTimeMillis() + 10000;
        while (page.binding.photoView.getDrawable() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(page.binding.photoView.getDrawable());

        page.binding.photoView.performClick();
        assertEquals(1, host.taps);
    }

    @Test
    public void controlsShowOnTapAndHideThreeSecondsLater() {
        // One-element arrays let the anonymous listener change the counters, because captured
        // locals must be effectively final.
        int[] shown = {0};
        int[] hidden = {0};
        // The registry needs an owner, and the owner hands back that same registry, so the holder
        // breaks the cycle; holder[0] is filled just after the registry is built and is read only
        // later, when the lambda runs.
        LifecycleOwner[] holder = new LifecycleOwner[1];
        LifecycleRegistry lifecycle = new LifecycleRegistry(() -> holder[0].getLifecycle());
        holder[0] = () -> lifecycle;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        HandlerController controller = new HandlerController(lifecycle, new HandlerController.HandlerListener() {
            @Override
            public void hideControls() {
                hidden[0]++;
            }

            @Override
            public void onTimeout() {
                shown[0]++;
            }
        });

        // onTimeout runs at once, so shown is 1 straight away, while the hide is posted 3000 ms
        // later: 2999 ms of looper time is not enough and one more millisecond triggers it.
        controller.scheduleRefresh();
        assertEquals(1, shown[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(0, hidden[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, hidden[0]);

        // Hidden: a tap shows them again; shown: a tap hides them at once.
        controller.toggleVisibility();
        assertEquals(2, shown[0]);
        controller.toggleVisibility();
        // Idling runs anything the second toggle posted without delay before the hide count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, hidden[0]);
    }

    @Test
    public void controllerDropsThePendingHideWhenTheScreenCloses() {
        int[] hidden = {0};
        LifecycleOwner[] holder = new LifecycleOwner[1];
        LifecycleRegistry lifecycle = new LifecycleRegistry(() -> holder[0].getLifecycle());
        holder[0] = () -> lifecycle;
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        HandlerController controller = new HandlerController(lifecycle, new HandlerController.HandlerListener() {
            @Override
            public void hideControls() {
                hidden[0]++;
            }

            @Override
            public void onTimeout() {
            }
        });
        controller.scheduleRefresh();
        // The lifecycle reaches DESTROYED before the 3000 ms delay is up, and idling 5 s then
        // shows that the posted hide never runs.
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, hidden[0]);
    }

    @Test
    public void videoPagePlaysItsFileAndKeepsTheCoverUntilTheFirstFrame() throws Exception {
        StatusItem item = statusFile("status.mp4");
        PreviewHost host = Robolectric.buildActivity(PreviewHost.class).setup().get();
        SampleCoverVideo player = new SampleCoverVideo(host);
        // Both -1 values are MATCH_PARENT, so the player fills the host.
        host.setContentView(player, new FrameLayout.LayoutParams(-1, -1));
        player.setControllerView(item);
        new GSYVideoOptionBuilder().setUrl(item.uri.toString()).setVideoTitle(item.name).setPlayTag("0")
                .setPlayPosition(0).build(player);

        // The player here plays through a system VideoView, whose Robolectric shadow records the
        // URI and the listeners so the test can fire them by hand.
        player.clickStartIcon();
        VideoView surface = player.getVideoView();
        ShadowVideoView shadow = shadowOf(surface);
        assertEquals(item.uri.toString(), shadow.getVideoURIString());
        // The shadow never prepares by itself; firing onPrepared makes the manager report that it
        // is playing at position 0.
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(player.getGSYVideoManager().isPlaying());
        assertEquals(0, player.getGSYVideoManager().getPlayPosition());
        // After prepare the cover is still visible; only the first surface update below hides it,
        // and INVISIBLE keeps its layout space.
        View cover = player.findViewById(whatsapp.web.whatscan.whatsweb.qrscan.R.id.thumb);
        assertEquals(View.VISIBLE, cover.getVisibility());

        player.onSurfaceUpdated(surface.getHolder().getSurface());
        assertEquals(View.INVISIBLE, cover.getVisibility());

        // The start icon pauses a playing page and resumes a paused one.
        player.clickStartIcon();
        assertFalse(player.getGSYVideoManager().isPlaying());
        player.clickStartIcon();
        assertTrue(player.getGSYVideoManager().isPlaying());

        // At the end the cover comes back for the end frame.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, cover.getVisibility());
    }
}
