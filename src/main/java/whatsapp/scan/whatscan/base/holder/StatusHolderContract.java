/*
 * Contract for a screen that owns a StatusHolder: it exposes its root, content view, layout id and
 * status type, and it inherits LoadCallback.
 */
package whatsapp.scan.whatscan.base.holder;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.status.callbacks.LoadCallback;

public interface StatusHolderContract
        extends LoadCallback {


    View getRootView();

    StatusViewHelper.StatusHolder getHolder();

    void setHolder(StatusViewHelper.StatusHolder holder);

    @LayoutRes
    int getLayoutResId();

    @NonNull
    View getContentView();

    int getStatusType();

}
