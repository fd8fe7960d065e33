/*
 * Base popup window. It inflates its binding in the constructor, sizes the window to wrap its
 * content, enables outside touches, and then lets the subclass wire its views.
 */
package ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

public abstract class BasePopupWindow<T extends ViewBinding> extends PopupWindow {

    public Context context;
    public T binding;

    public BasePopupWindow(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = createContentView(inflater);

        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(binding.getRoot());
        setOutsideTouchable(true);
        // Called from the superclass constructor. Subclass fields assigned in the subclass's own
        // constructor or field initializers are not yet set when `initViews` runs.
        initViews();
    }

    public abstract T createContentView(LayoutInflater inflater);

    public abstract void initViews();
}
