package feedback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import whatsapp.scan.whatscan.bean.WhatsWebFeedbackType;
import whatsapp.scan.whatscan.ui.adapter.WhatsWebFeedbackAdapter;

/**
 * The web feedback list: one row per WhatsWebFeedbackType in the given list, and a send control
 * that is enabled while any type is picked.
 */
public final class WhatsWebFeedbackPanel {
    public final WhatsWebFeedbackAdapter adapter = new WhatsWebFeedbackAdapter();
    public final View sendButton;

    public WhatsWebFeedbackPanel(RecyclerView list, View sendButton) {
        this.sendButton = sendButton;
        adapter.setNewData(new ArrayList<>(Arrays.asList(WhatsWebFeedbackType.values())));
        adapter.callback = new SelectionCallback(this);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        onFeedbackTypeChanged();
    }

    /** Told by a row's click: the send control follows the selection. */
    public void onFeedbackTypeChanged() {
        sendButton.setEnabled(!adapter.selectedTypes.isEmpty());
    }

    public static final class SelectionCallback implements WhatsWebFeedbackAdapter.FeedbackItemCallback {
        public final WhatsWebFeedbackPanel outer;

        public SelectionCallback(WhatsWebFeedbackPanel outer) {
            this.outer = outer;
        }
    }
}
