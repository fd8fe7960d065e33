package callback;

/** The page of recent statuses that owns a status adapter and presenter (RecentStatusFragment). */
public interface RecentStatusListener {
}
