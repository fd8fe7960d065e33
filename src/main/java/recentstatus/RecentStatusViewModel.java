package recentstatus;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter.StatusItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent statuses of the messenger's folder and their split by type: tagNames pick the
 * pictures (tab 0, pendingItems), keyNames the videos (tab 1, selectedItems). The type texts are
 * those of StatusListViewModel, which splits the saved copies the same way.
 */
public class RecentStatusViewModel extends AndroidViewModel {
    public final String[] keyNames = new String[]{androidx.window.layout.d_2.q("GWlWZRkvVHA0", "Wo6pkAeG")};
    public final String[] tagNames = new String[]{androidx.window.layout.d_2.q("B20SZzQvHXAtZw==", "NZTZlfva")};
    public final List<StatusItem> selectedItems = new ArrayList<>();
    public final List<StatusItem> pendingItems = new ArrayList<>();
    /**
     * Null until the first list arrives.
     */
    public List<StatusItem> items;

    public RecentStatusViewModel(Application application) {
        super(application);
    }
}
