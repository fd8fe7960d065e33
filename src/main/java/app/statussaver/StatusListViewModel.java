/*
 * Holds the loaded status list, the two groups StatusListObserver builds from it, and the one type
 * name each group accepts. The groups are final lists refilled in place, and statusList stays null
 * until the first emission.
 */
package app.statussaver;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.counter.StatusItem;

import java.util.ArrayList;
import java.util.List;

public class StatusListViewModel extends AndroidViewModel {
    public final String[] firstFilter = new String[]{androidx.window.layout.d_2.q("GWlWZRkvVHA0", "Wo6pkAeG")};
    public final String[] secondFilter = new String[]{androidx.window.layout.d_2.q("B20SZzQvHXAtZw==", "NZTZlfva")};
    public final List<StatusItem> firstMatches = new ArrayList();
    public final List<StatusItem> secondMatches = new ArrayList();
    public List<StatusItem> statusList;

    public StatusListViewModel(Application application) {
        super(application);
    }
}
