package h2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** The view-binding type the app's bindings implement under this name; {@code b()} is the root. */
public interface a_2 extends ViewBinding {

    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
