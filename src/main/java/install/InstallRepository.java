package install;

import installdata.InstallInfo;
import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * The install record, kept in MMKV. getInfo gives the record as it stood when the process started
 * (install time -1 and version 0 on the first start) and records the first start.
 */
public class InstallRepository {
    private static final String KEY_TIME = "install_time";
    private static final String KEY_VERSION = "install_version";
    private static final int VERSION_CODE = 46;
    private static InstallRepository instance;
    private InstallInfo info;

    public static synchronized InstallRepository getInstance() {
        if (instance == null) {
            instance = new InstallRepository();
        }
        return instance;
    }

    public synchronized Object getInfo() {
        if (info == null) {
            MmkvStore store = MmkvStore.Holder.INSTANCE;
            info = new InstallInfo(store.getLong2(KEY_TIME, -1L), store.getInt2(KEY_VERSION, 0));
            if (info.installTime == -1L) {
                store.putLong2(KEY_TIME, System.currentTimeMillis());
                store.putInt2(KEY_VERSION, VERSION_CODE);
            }
        }
        return info;
    }
}
