/*
 * Long-click handler that turns on select mode in the chat detail screen, with the pressed message
 * as the first selection.
 */
package app.ui.feedback;

import android.view.View;

import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.ui.adapter.LorreTroChatDetailListAdapter;

public final class ChatMessageLongClickListener implements View.OnLongClickListener {
    public final LorreTroChatDetailListAdapter adapter;
    public final ChatMessage message;

    public ChatMessageLongClickListener(LorreTroChatDetailListAdapter lorreTroChatDetailListAdapter, ChatMessage chatMessage) {
        this.adapter = lorreTroChatDetailListAdapter;
        this.message = chatMessage;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        LorreTroChatDetailListAdapter adapter = this.adapter;
        ChatMessage message = this.message;
        // Already in select mode, returning false leaves the press unconsumed, so the release can
        // still reach the row's click listener and toggle the message.
        if (adapter.isSelectMode()) {
            return false;
        }
        // The message is marked and added around switching select mode on, and true is returned to
        // consume the press.
        message.isSelect = true;
        ((LorreTroChatDetailActivity) adapter.activity).setSelectMode(true);
        adapter.addSelectedMessage(message);
        return true;
    }
}
