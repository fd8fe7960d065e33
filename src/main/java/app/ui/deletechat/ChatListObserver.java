/*
 * Receives the loaded chat list for the fragment. It logs the list size and hands the list to the
 * adapter. It then switches the fragment to the empty view or the finished state.
 */
package app.ui.deletechat;

import androidx.window.layout.d_2;

import app.rx.Observer;
import app.util2.CommonUtils;

import java.util.List;

import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.util.AppLog;

public class ChatListObserver extends Observer<List<ChatMessage>> {
    public final LorreTroChatFragment fragment;

    public ChatListObserver(LorreTroChatFragment lorreTroChatFragment) {
        this.fragment = lorreTroChatFragment;
    }

    @Override
    public void onNext(List<ChatMessage> chatMessages) {
        AppLog.logInfo(d_2.q("", "") + chatMessages.size());
        // The data is set before the emptiness check, so an empty result also clears rows that
        // were shown before.
        this.fragment.chatAdapter.setNewData(chatMessages);
        if (CommonUtils.isNullOrEmpty(chatMessages)) {
            this.fragment.showEmptyView();
        } else {
            this.fragment.onComplete();
        }
    }
}
