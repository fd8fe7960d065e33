package app.ui.support;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public final class TrackOptionClickListener implements View.OnClickListener {

    /**
     * The adapter whose item was clicked.
     */
    public final StyledPlayerControlView.e_2 option;

    /**
     * The position of the clicked item.
     */
    public final int index;

    public TrackOptionClickListener(StyledPlayerControlView.e_2 option, int index) {
        this.option = option;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        StyledPlayerControlView.e_2 adapter = this.option;
        int position = this.index;
        // Clicking the position equal to adapter.c skips b(...), but A0 is dismissed in every
        // case.
        if (position != adapter.c) {
            StyledPlayerControlView.b(adapter.this$0, adapter.b[position]);
        }
        adapter.this$0.A0.dismiss();
    }
}
