package web;

import io.reactivex.functions.Consumer;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity;

/** End of the how-to screen's wait for its ad: the loading view goes and the steps show. */
public final class DelayFinishedConsumer implements Consumer<Object> {
    public final WhatsWebHowToActivity activity;

    public DelayFinishedConsumer(WhatsWebHowToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) {
        activity.onComplete();
        activity.showFragment(activity.stepsFragmentTag);
    }
}
