/*
 * The fragment counterpart of the holder activity. It inflates the binding in `onCreateView`,
 * builds the status holder from the root view, and drives status codes 1 (complete), 2 (loading),
 * 3 (error) and 4 (empty). `showEmptyState` only records the empty message and image on the
 * holder. `showEmptyView` later displays them, so the state must be set first for the right
 * content to appear.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import logging.LogUtil;
import whatsapp.scan.whatscan.base.holder.StatusHolderContract;
import whatsapp.scan.whatscan.base.holder.StatusViewHelper;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public abstract class BaseHolderFragment<T extends ViewBinding> extends BaseMvpFragment<T>
        implements StatusHolderContract {

    /**
     * Null until `onCreateView`. Every status method here dereferences it.
     */
    public StatusViewHelper.StatusHolder holder;

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    /**
     * Changes nothing on screen: it just stores the text and image for a later `showEmptyView`. It
     * requires the holder, so call it after `onCreateView`.
     */
    public void showEmptyState(String emptyMessageText, int imageRes) {
        LogUtil.log(this);
        holder.emptyText = emptyMessageText;
        holder.imageColor = imageRes;
    }

    public void showEmptyView() {
        LogUtil.log(this);
        holder.showStatus(4);
    }

    @Override
    public void onComplete() {
        LogUtil.log(this);
        holder.showStatus(1);
    }

    @Override
    public void setHolder(StatusViewHelper.StatusHolder holder) {
        this.holder = holder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the parent's `onCreateView` entirely, so the binding must be inflated here
        // before the holder is built from the root view.
        binding = createBinding(inflater);
        View view = binding.getRoot();
        setHolder(StatusViewHelper.getInstance().createStatusHolder(getRootView()));
        LogUtil.log(this);
        return view;
    }

    @Override
    public StatusViewHelper.StatusHolder getHolder() {
        return holder;
    }

    @Override
    public void showLoading() {
        LogUtil.log(this);
        holder.showStatus(2);
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log(this);
        // Fails with `NullPointerException` if an error arrives before `onCreateView` has created
        // the holder.
        Objects.requireNonNull(holder);
        holder.showStatus(3);
    }

    @Override
    public int getStatusType() {
        return R.color.white;
    }

    @Override
    public int getLayoutResId() {
        return R.color.common_background_color;
    }

}
