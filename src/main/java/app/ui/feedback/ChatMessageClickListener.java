/*
 * Click handler for a message row in the chat detail list that toggles the message's selection
 * while the host activity is in select mode. It flips isSelect, adds the message to or removes it
 * from the adapter's selection, and shows or hides the row's select shadow to match. Outside
 * select mode a click does nothing.
 */
package app.ui.feedback;

import android.view.View;

import binding.WhatsDeleteChatDetailBinding;

import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.ui.adapter.LorreTroChatDetailListAdapter;

public final class ChatMessageClickListener implements View.OnClickListener {
    public final LorreTroChatDetailListAdapter adapter;
    public final ChatMessage message;
    public final WhatsDeleteChatDetailBinding binding;

    public ChatMessageClickListener(LorreTroChatDetailListAdapter lorreTroChatDetailListAdapter, ChatMessage chatMessage, WhatsDeleteChatDetailBinding chatMessageItemBinding) {
        this.adapter = lorreTroChatDetailListAdapter;
        this.message = chatMessage;
        this.binding = chatMessageItemBinding;
    }

    @Override
    public final void onClick(View view) {
        LorreTroChatDetailListAdapter adapter = this.adapter;
        ChatMessage message = this.message;
        WhatsDeleteChatDetailBinding binding = this.binding;
        // This cast requires adapter.activity to be a LorreTroChatDetailActivity.
        if (((LorreTroChatDetailActivity) adapter.activity).selectMode) {
            // The flag on the message drives the shadow below, so it is updated before the
            // selection list.
            boolean selected = !message.isSelect;
            message.isSelect = selected;
            if (selected) {
                adapter.addSelectedMessage(message);
            } else {
                adapter.selectedMessages.remove(message);
                ((LorreTroChatDetailActivity) adapter.activity).updateToolbar();
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a selected message shows its shadow and a
            // deselected one hides it without keeping its space.
            binding.selectShadow.setVisibility(message.isSelect ? 0 : 8);
        }
    }
}
