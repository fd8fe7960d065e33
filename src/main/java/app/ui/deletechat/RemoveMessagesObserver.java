/*
 * Finishes a delete by ignoring the Boolean result and moving each given message out of the passed
 * list, the adapter data and the activity's saved list. It then leaves select mode.
 */
package app.ui.deletechat;

import app.rx.Observer;

import java.util.Iterator;
import java.util.List;

import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;

public class RemoveMessagesObserver extends Observer<Boolean> {
    public final LorreTroChatDetailActivity activity;
    public final List<ChatMessage> messages;

    public RemoveMessagesObserver(LorreTroChatDetailActivity activity, List<ChatMessage> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public void onNext(Boolean success) {
        // Removing through the iterator empties the passed list as it goes; from
        // DeleteChatClickListener that list is the adapter's selection.
        Iterator<ChatMessage> it = this.messages.iterator();
        while (it.hasNext()) {
            ChatMessage next = it.next();
            it.remove();
            this.activity.adapter.getData().remove(next);
            // savedMessages may be null, so it is checked for every message rather than assumed.
            if (this.activity.savedMessages != null) {
                this.activity.savedMessages.remove(next);
            }
        }
        this.activity.setSelectMode(false);
    }
}
