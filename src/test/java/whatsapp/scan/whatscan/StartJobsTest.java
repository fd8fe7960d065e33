package whatsapp.scan.whatscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.tool.decode.Decoder;
import install.InstallRepository;
import installdata.InstallInfo;
import whatsapp.scan.whatscan.util.MmkvStore;

/** The start path's rules: the native-library check and the MMKV-backed settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartJobsTest {

    @Before
    public void initStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MmkvStore.Holder.INSTANCE.initStore();
    }

    @Test
    public void nativeLibraryCheckStaysInForce() {
        // No native library is in this build, so Splash's check must refuse.
        assertFalse(Decoder.loaded);
        assertFalse(Decoder.isLoaded);
    }

    @Test
    public void settingsAreStoredAndReadUnderBothNames() {
        MmkvStore store = MmkvStore.Holder.INSTANCE;
        store.putInt2("SP_START_APP_COUNT", store.getInt("SP_START_APP_COUNT", 0) + 1);
        store.putBoolean("sp_process_USER_1", true);
        assertEquals(1, MmkvStore.InstanceHolder.INSTANCE.getInt2("SP_START_APP_COUNT", 0));
        assertEquals(true, MmkvStore.instance.getBoolean2("sp_process_USER_1", false));
        // A key written with another type reads as the default, as MMKV does.
        assertEquals(7L, store.getLong("sp_process_USER_1", 7L));
    }

    @Test
    public void onlyTheFirstStartIsAFirstRun() throws Exception {
        // MyApp calls the first start a first run while no install is recorded yet.
        java.lang.reflect.Field instance = InstallRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        InstallInfo first = (InstallInfo) InstallRepository.getInstance().getInfo();
        assertEquals(-1L, first.installTime);
        assertEquals(0, first.installVersion);
        // The next process start reads the record the first one left.
        instance.set(null, null);
        InstallInfo next = (InstallInfo) InstallRepository.getInstance().getInfo();
        assertEquals(46, next.installVersion);
        assertFalse(next.installTime == -1L);
    }

    @Test
    public void objectsRoundTripAndAbsentKeysGiveNull() {
        MmkvStore store = MmkvStore.Holder.INSTANCE;
        store.putObject("accounts", new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(Arrays.asList("a", "b"), store.getObject("accounts"));
        assertNull(store.getObject("missing"));
    }
}
