/*
 * Debounced click handler for a chat list row that opens the chat detail screen for its
 * ChatGroupBean. It carries the bean as an intent extra and starts the screen for a result with
 * request code 1004.
 */
package app.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import whatsapp.scan.whatscan.bean.ChatGroupBean;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.ui.adapter.LorreTroChatListAdapter;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;

public class ChatGroupClickListener extends DebouncedClickListener2 {
    public final ChatGroupBean bean;
    public final LorreTroChatListAdapter adapter;

    public ChatGroupClickListener(LorreTroChatListAdapter adapter, ChatGroupBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onDebouncedClick(View v) {
        // startActivityForResult needs an Activity, so with any other context the click does
        // nothing.
        if (adapter.getContext() instanceof Activity) {
            Activity activity = (Activity) adapter.getContext();
            ChatGroupBean chatGroupBean = bean;
            String key = LorreTroChatDetailActivity.CHAT_GROUP_EXTRA;
            // A null bean likewise makes the click do nothing.
            if (chatGroupBean != null) {
                Intent intent = new Intent(activity, LorreTroChatDetailActivity.class);
                intent.putExtra(key, chatGroupBean);
                activity.startActivityForResult(intent, 1004);
            }
        }
    }
}
