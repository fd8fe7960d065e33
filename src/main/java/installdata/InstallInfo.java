package installdata;

/** When the app was installed and at which version; -1 and 0 before the first start recorded it. */
public class InstallInfo {
    public final long installTime;
    public final int installVersion;

    public InstallInfo(long installTime, int installVersion) {
        this.installTime = installTime;
        this.installVersion = installVersion;
    }
}
