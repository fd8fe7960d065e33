/*
 * Adds a status holder to the binding-based activity, switching the screen between status codes 1
 * (complete), 2 (loading) and 3 (error). The holder is built in `onCreate` from the root view,
 * only after the superclass has inflated the binding and set it as content. Every status callback
 * dereferences the holder.
 */
package ui.base;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import logging.LogUtil;
import whatsapp.scan.whatscan.base.holder.StatusHolderContract;
import whatsapp.scan.whatscan.base.holder.StatusViewHelper.StatusHolder;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public abstract class BaseHolderActivity<T extends ViewBinding>
        extends BaseMvpActivity<T>
        implements StatusHolderContract {

    /**
     * Null until `onCreate` runs. `onComplete`, `showLoading` and `onError` must not be called
     * before that.
     */
    public StatusHolder holder;

    @Override
    public View getContentView() {
        // Reads `binding`, so it is only valid after `BaseMvpActivity.onCreate` has inflated it.
        return binding.getRoot();
    }

    @Override
    public void onComplete() {
        LogUtil.log(this);
        holder.showStatus(1);
    }

    @Override
    public void setHolder(StatusHolder holder) {
        this.holder = holder;
    }

    @Override
    public StatusHolder getHolder() {
        return holder;
    }

    @Override
    public void showLoading() {
        LogUtil.log(this);
        holder.showStatus(2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow `super.onCreate`, because building the holder depends on the binding created
        // there.
        setHolder(whatsapp.scan.whatscan.base.holder.StatusViewHelper.getInstance().createStatusHolder(getRootView()));
        LogUtil.log(this);
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.log(this);
        // Throws `NullPointerException` if an error is reported before the holder exists, instead
        // of failing inside `showStatus`.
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
