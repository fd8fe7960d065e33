/*
 * Finishes an update of the tag-delete flag on selected chat messages. On success it shows one of
 * two toasts, picked by deleteForEveryone. On failure it writes tagDelete back into each message's
 * isTagDelete. Either way, if the delete switch is checked and deleteForEveryone is false, it
 * unselects the messages and removes them from the adapter. It always leaves select mode at the
 * end.
 */
package app.ui.deletechat;

import app.binding.ActivityLorreTroChatDetailBinding;
import app.rx.Observer;

import java.util.List;
import java.util.Objects;

import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.util.ToastUtil;

public class TagDeleteObserver extends Observer<Boolean> {
    public final LorreTroChatDetailActivity activity;
    public final boolean deleteForEveryone;
    /**
     * The flag value restored on each message when the update fails.
     */
    public final boolean tagDelete;
    public final List<ChatMessage> messages;

    public TagDeleteObserver(LorreTroChatDetailActivity activity, boolean deleteForEveryone, List<ChatMessage> messages, boolean tagDelete) {
        this.activity = activity;
        this.deleteForEveryone = deleteForEveryone;
        this.messages = messages;
        this.tagDelete = tagDelete;
    }

    @Override
    public void onNext(Boolean success) {
        if (success) {
            LorreTroChatDetailActivity lorreTroChatDetailActivity2 = this.activity;
            Objects.requireNonNull(lorreTroChatDetailActivity2);
            ToastUtil.showSuccessToast(lorreTroChatDetailActivity2, lorreTroChatDetailActivity2.getString(this.deleteForEveryone ? 2131886826 : 2131886827));
        } else {
            // The update failed: put the previous flag back on the messages.
            for (ChatMessage chatMessage : this.messages) {
                chatMessage.isTagDelete = this.tagDelete;
            }
        }
        // This runs whatever the result was, so with the switch checked the rows leave the list
        // even after a failed update.
        if (((ActivityLorreTroChatDetailBinding) this.activity.binding).switchDelete.isChecked() && !this.deleteForEveryone) {
            for (ChatMessage chatMessage2 : this.messages) {
                chatMessage2.isSelect = false;
                // The index is looked up again for each message, so earlier removals cannot shift
                // it; messages no longer in the data give -1 and are skipped.
                int iIndexOf = this.activity.adapter.getData().indexOf(chatMessage2);
                if (iIndexOf != -1) {
                    this.activity.adapter.remove(iIndexOf);
                }
            }
        }
        this.activity.setSelectMode(false);
    }
}
