/*
 * Click listener that hands every click to UpdateManager.completeUpdate.
 */
package click;

import android.view.View;

import support.UpdateManager;

/** The update snackbar's action: installs the downloaded update. */
public final class UpdateActionListener implements View.OnClickListener {
    public final UpdateManager updateManager;
    public final int kind;

    public UpdateActionListener(UpdateManager updateManager, int kind) {
        this.updateManager = updateManager;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is ignored; the manager alone decides what completing the update does.
        updateManager.completeUpdate();
    }
}
