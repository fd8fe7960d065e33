/*
 * Touch listener that turns the RecyclerViewAtViewPager2 not-request flag on while a finger is
 * down or moving, and off on any other action such as up or cancel. It never consumes the event,
 * so normal touch handling continues.
 */
package app.ui.feedback;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.view.RecyclerViewAtViewPager2;

public class RecyclerViewTouchListener implements View.OnTouchListener {
    public final LorreTroMediaListAdapter adapter;

    public RecyclerViewTouchListener(LorreTroMediaListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RecyclerView recyclerView = adapter.getRecyclerView();
        // A RecyclerView of any other type is left untouched.
        if (recyclerView instanceof RecyclerViewAtViewPager2) {
            RecyclerViewAtViewPager2 viewAtViewPager2 = (RecyclerViewAtViewPager2) recyclerView;
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    || event.getAction() == MotionEvent.ACTION_MOVE) {
                viewAtViewPager2.setNotRequest(true);
            } else {
                viewAtViewPager2.setNotRequest(false);
            }
        }
        return false;
    }
}
