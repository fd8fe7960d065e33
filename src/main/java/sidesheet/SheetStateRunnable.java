/*
 * Deferred action that applies the stored state to the sheet's view, if there is one.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetStateRunnable implements Runnable {
    public final SideSheetBehavior sheet;
    public final int state;

    public SheetStateRunnable(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final void run() {
        // When get() returns null the run does nothing, and C is not called.
        final View sideSheet = (View) sheet.p.get();
        if (sideSheet != null) {
            sheet.C(sideSheet, this.state, false);
        }
    }
}
