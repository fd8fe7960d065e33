/*
 * Base for plain Dialogs built on a view binding. onCreate creates the binding through the
 * subclass, makes it the content view, gives the window a transparent full-width layout placed by
 * getGravity, and only then calls setupContent. This order means subclasses can rely on binding
 * inside setupContent.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public abstract class BindingDialog<T extends ViewBinding> extends Dialog {
    public Context context;

    public T binding;

    public BindingDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this line runs, which is why subclasses check it before use.
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int gravity = getGravity();
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = gravity;
        // Only bottom-placed dialogs get the slide animation. A subclass that overrides
        // getGravity, such as a centered one, gets none.
        if (gravity == Gravity.BOTTOM) {
            getWindow().setWindowAnimations(R.style.DialogStyleBottom);
        }
        setupContent();
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public abstract T createBinding(LayoutInflater inflater);

    public abstract void setupContent();
}
