/*
 * Takes a loaded list of StatusItem and sorts it into the two groups on the activity's view model.
 * Each item's type name is compared for exact equality against the second filter first and the
 * first filter next, so an item lands in at most one group. Items matching neither filter are only
 * logged. The whole list is also stored on the view model. After sorting, the delegate of the page
 * currently shown in the pager reloads its items. Errors run the base handling and then show a
 * warning toast with the throwable's text.
 */
package app.statussaver;

import app.rx.Observer;

import android.text.TextUtils;

import app.binding.SavedStatusActivityBinding;
import app.counter.StatusItem;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.ToastUtil;

public class StatusListObserver extends Observer {
    public final SavedStatusActivity activity;

    public StatusListObserver(SavedStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        SavedStatusActivity activity = this.activity;
        Objects.requireNonNull(activity);
        ToastUtil.showWarningToast(activity, throwable.toString());
    }

    @Override
    public void onNext(Object data) {
        List<StatusItem> statusList = (List<StatusItem>) data;
        StatusListViewModel viewModel = activity.viewModel;
        Objects.requireNonNull(viewModel);
        // The formatter and calendar are built once per emission and reused for every item's log
        // line.
        SimpleDateFormat sdf = new SimpleDateFormat(
                androidx.window.layout.d_2.q("F3kKeXxNOi0sZGtIGzoLbV1zcw==", "nUYE45sK"));
        Calendar cal = Calendar.getInstance();
        viewModel.statusList = statusList;
        AppLog.logInfo(androidx.window.layout.d_2.q("N3QZdE1zFD4g", "27Dx89ZP") + statusList.size());
        // Both groups are cleared first, so each emission replaces the earlier result instead of
        // appending to it.
        viewModel.firstMatches.clear();
        viewModel.secondMatches.clear();
        // Sort each item into one of the two filter groups; items matching neither are only logged
        for (StatusItem item : statusList) {
            cal.setTimeInMillis(item.lastModified);
            AppLog.logInfo(androidx.window.layout.d_2.q("HXQSdCRzWj4g", "g3IuF8O5") + item.getTypeName() + "    "
                    + item.name + "      " + sdf.format(cal.getTime()));
            String caption = item.getTypeName();
            // An empty or null type name skips both filter loops and ends up in the unmatched log.
            boolean isSecondMatch = false;
            if (!TextUtils.isEmpty(caption)) {
                for (String secondFilter : viewModel.secondFilter) {
                    if (secondFilter.equals(caption)) {
                        isSecondMatch = true;
                        break;
                    }
                }
            }
            // A second-filter match takes precedence; the first filter is tried only when the
            // second did not match.
            if (isSecondMatch) {
                viewModel.secondMatches.add(item);
            } else {
                boolean isFirstMatch = false;
                if (!TextUtils.isEmpty(caption)) {
                    for (String firstFilter : viewModel.firstFilter) {
                        if (firstFilter.equals(caption)) {
                            isFirstMatch = true;
                            break;
                        }
                    }
                }
                if (isFirstMatch) {
                    viewModel.firstMatches.add(item);
                } else {
                    AppLog.logInfo(androidx.window.layout.d_2.q("HXQSdCRzWj4pZC8gNmwVZSA=", "J0sfFIvf")
                            + item.getTypeName() + "    " + item.name);
                }
            }
        }
        AppLog.logInfo(androidx.window.layout.d_2.q("HXQSdCRzWj4pZC8gNWkIaRRoIA==", "n3dJ0ZCw")
                + viewModel.secondMatches.size() + "    " + viewModel.firstMatches.size());
        SavedStatusActivity activity = this.activity;
        // Only the page visible at this moment reloads, and the call is skipped when the pager
        // returns no fragment.
        SavedStatusFragment fragment = (SavedStatusFragment) activity.pagerAdapter
                .getFragment(((SavedStatusActivityBinding) activity.binding).viewPager.getCurrentItem());
        if (null != fragment) {
            fragment.presenter.loadItems();
        }
    }
}
