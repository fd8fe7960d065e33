package app.dialog;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public final static EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
        int index = LanguageDialog.defaultIndex;
    }
}
