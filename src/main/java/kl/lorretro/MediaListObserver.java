/*
 * Receives the loaded media list from onResume and replaces the adapter data. It then shows the
 * empty view or completes the holder state, and refreshes the bottom bar against the new data.
 */
package kl.lorretro;

import java.util.List;

import app.rx.Observer;

public class MediaListObserver extends Observer {
    public final LorreTroMediaFragment fragment;

    public MediaListObserver(LorreTroMediaFragment lorreTroMediaFragment) {
        this.fragment = lorreTroMediaFragment;
    }

    @Override
    public void onNext(Object o) {
        List list = (List) o;
        this.fragment.adapter.setNewData(list);
        if (this.fragment.adapter.getData().isEmpty()) {
            this.fragment.showEmptyView();
        } else {
            this.fragment.onComplete();
        }
        this.fragment.updateBottomBar();
    }
}
