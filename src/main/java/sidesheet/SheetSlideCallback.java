/*
 * Receives a sheet view's slide offset and its state changes.
 */
package sidesheet;

import android.view.View;

public interface SheetSlideCallback {
    void onSlide(final View _view, final float _slideOffset);
    void onSideChanged(View _view, final int _newState);
}
