/*
 * Handles the confirm button of the delete dialog on the chat detail screen. The adapter's current
 * selection is mapped through a Dispatcher built with the main database DAO, using the activity's
 * scheduler callback. The Boolean result goes to RemoveMessagesObserver, which drops the same
 * messages from the screen's lists.
 */
package app.ui.deletechat;

import android.content.DialogInterface;

import app.database.MainDatabaseHelper;
import app.rx.RxSchedulers;
import app.store.ChatMessageDao;
import app.tasks.Dispatcher;
import io.reactivex.Observable;
import app.util2.CommonUtils;

import java.util.List;
import java.util.Objects;

import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;

public final class DeleteChatClickListener implements DialogInterface.OnClickListener {
    public final LorreTroChatDetailActivity activity;

    public DeleteChatClickListener(LorreTroChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final LorreTroChatDetailActivity lorreTroChatDetailActivity = this.activity;
        // This exact list object is given to the observer, which empties it while removing, so the
        // adapter's selection ends up cleared.
        final List<ChatMessage> data = lorreTroChatDetailActivity.adapter.selectedMessages;
        // A null or empty selection starts no work at all.
        if (!CommonUtils.isNullOrEmpty(data)) {
            ChatMessageDao chatMessageDao = (ChatMessageDao) MainDatabaseHelper.getInstance(lorreTroChatDetailActivity).getDao();
            // Fails fast with a NullPointerException if the helper returns no DAO, before any
            // stream is built.
            Objects.requireNonNull(chatMessageDao);
            Objects.requireNonNull(data, "The item is null");
            // Delete the selected messages in the database, then drop them from the list.
            RxSchedulers.applySchedulersWithCallback(Observable.just((Object) data).map(new Dispatcher(chatMessageDao, 10)), lorreTroChatDetailActivity).subscribe(new RemoveMessagesObserver(lorreTroChatDetailActivity, data));
        }
    }
}
