/*
 * Status-view provider for screens with their own empty view. Loading shows a freshly inflated
 * loading layout. Statuses 3 and STATUS_CONTENT_EMPTY return getEmptyView() when it is non-null.
 * Every other case reuses or creates a LoadingStatusCommonView and sets the status on it.
 */
package whatsapp.scan.whatscan.base.holder;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.LoadingBinding;

public abstract class BaseStatusProvider
        implements StatusViewHelper.ViewProvider {

    /**
     * May return null, in which case the common status view is used for statuses 3 and 4 as well.
     */
    public abstract View getEmptyView();

    @Override
    public View getView(StatusViewHelper.StatusHolder holder, View convertView, int status) {
        View view;
        if (status == StatusViewHelper.STATUS_LOADING) {
            // A new loading layout is inflated on every loading call; convertView is ignored for
            // it.
            view = LoadingBinding.inflate(LayoutInflater.from(holder.context)).root;
        } else {
            if (status == 3) {
                View emptyView = getEmptyView();
                if (emptyView != null) {
                    // The custom view is returned as is, without setStatus, so its content is
                    // entirely up to the subclass.
                    return emptyView;
                }
            }

            if (status == StatusViewHelper.STATUS_CONTENT_EMPTY) {
                View emptyView = getEmptyView();
                if (emptyView != null) {
                    return emptyView;
                }
            }


            LoadingStatusCommonView statusView;
            // convertView is whatever the holder cached or last showed, so it is reused only when
            // it is the common status view.
            if (convertView == null || !(convertView instanceof LoadingStatusCommonView)) {
                statusView = new LoadingStatusCommonView(holder);
                view = statusView;
            } else {
                statusView = (LoadingStatusCommonView) convertView;
                view = convertView;
            }
            statusView.setStatus(status);
        }
        return view;
    }
}
