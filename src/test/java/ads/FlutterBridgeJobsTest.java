package ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.lib.flutter.encrypt.FlutterAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.flutter.plugin.common.BinaryMessenger;
import kotlin.Unit;

/** The native side of the Flutter bridge, over a messenger that answers as the Dart side would. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlutterBridgeJobsTest {

    private final List<Object> received = new ArrayList<>();

    private final BinaryMessenger dartSide = new BinaryMessenger() {
        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            received.add(FlutterAppApi.Companion.getCodec().decodeMessage(message));
            if (callback != null) {
                callback.reply(FlutterAppApi.Companion.getCodec().encodeMessage(null));
            }
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        }
    };

    /** A request from the main thread reaches Flutter as [command, arg] and its reply runs the callback. */
    @Test
    public void requestReachesFlutterAndReplies() {
        FlutterAppApi api = new FlutterAppApi(dartSide);
        int[] replies = {0};
        api.sendRequest("open", true, () -> {
            replies[0]++;
            return Unit.INSTANCE;
        });
        assertEquals(Arrays.asList("open", true), received.get(0));
        assertEquals(1, replies[0]);
    }

    /** A message is posted to the main thread and then sent as [command, arg]. */
    @Test
    public void messageIsSentOnTheMainThread() {
        FlutterAppApi api = new FlutterAppApi(dartSide);
        api.sendMessage("lang", "en");
        assertEquals(0, received.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("lang", "en"), received.get(0));
    }
}
