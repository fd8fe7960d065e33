/*
 * Default status-view provider. STATUS_LOADING inflates a new loading layout each time. Every
 * other status reuses convertView when it is a LoadingStatusCommonView, or builds a new one, then
 * calls setStatus on it. Empty, hidden and other states therefore all come from that common view.
 */
package whatsapp.scan.whatscan.base.holder;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.LoadingBinding;

public class DefaultStatusProvider
        implements StatusViewHelper.ViewProvider {

    @Override
    public View getView(StatusViewHelper.StatusHolder holder, View convertView, int status) {
        View view;
        if (status == StatusViewHelper.STATUS_LOADING) {
            view = LoadingBinding.inflate(LayoutInflater.from(holder.context)).root;
        } else {
            LoadingStatusCommonView statusView;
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
