/*
 * Binds ChatMessage rows to the chat-detail item layout. Each row gets a capped text width,
 * deleted-tag styling, a formatted send time and a selection overlay. Selection state is split
 * between each message's isSelect flag and the selectedMessages list, while the host activity owns
 * selectMode and the toolbar refresh. The click and long-click listeners get the adapter and the
 * item, so they can call back into the selection methods. The host passed to the constructor is
 * cast to LorreTroChatDetailActivity by isSelectMode and addSelectedMessage, so any other
 * MediaSelectionCallback makes those calls throw ClassCastException.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import binding.WhatsDeleteChatDetailBinding;

import app.util2.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.feedback.ChatMessageClickListener;
import app.ui.feedback.ChatMessageLongClickListener;

import androidx.core.content.ContextCompat;

import h2.a_2;

import callback.MediaSelectionCallback;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LorreTroChatDetailListAdapter extends BaseAdapter implements MediaSelectionCallback {
    /**
     * Width limit applied to the content text view on every bind, so long messages wrap instead of
     * widening the bubble.
     */
    public final int           maxWidth;
    /**
     * Host callback kept for the selection methods, which cast it to LorreTroChatDetailActivity to
     * read selectMode and refresh the toolbar.
     */
    public       MediaSelectionCallback activity;

    /**
     * Messages chosen in select mode; addSelectedMessage keeps it free of duplicates and
     * setEditMode empties it when edit mode ends.
     */
    public final List<ChatMessage> selectedMessages = new ArrayList();

    /**
     * The adapter keeps no copy of the mode, so this reflects the host's current flag each time it
     * is called.
     */
    public boolean isSelectMode() {
        return ((LorreTroChatDetailActivity) this.activity).selectMode;
    }

    @Override
    public void setEditMode(boolean z) {
        List<ChatMessage> data = getData();
        if (CommonUtils.isNonEmpty(data) && !z) {
            for (ChatMessage chatMessage : data) {
                chatMessage.isSelect = false;
            }
            this.selectedMessages.clear();
        }
        notifyDataSetChanged();
    }

    public void addSelectedMessage(ChatMessage chatMessage) {
        // The duplicate check relies on ChatMessage's equals, and the toolbar is refreshed only
        // when the list actually grows.
        if (!this.selectedMessages.contains(chatMessage)) {
            this.selectedMessages.add(chatMessage);
            ((LorreTroChatDetailActivity) this.activity).updateToolbar();
        }
    }

    public LorreTroChatDetailListAdapter(MediaSelectionCallback deleteChatDetailBaseActivityActivityHost, int i) {
        this.activity = deleteChatDetailBaseActivityActivityHost;
        this.maxWidth = i;
    }

    @Override
    public a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.item_whats_delete_chat_detail_chat, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // the id of the first missing child ends up in the exception message
        int i = R.id.barrier;
        Barrier barrier = (Barrier) CommonUtils.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            i = R.id.fl_select_shadow;
            FrameLayout selectShadow = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_select_shadow);
            if (selectShadow != null) {
                i = R.id.ic_delete_tag;
                AppCompatImageView tagDelete = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.ic_delete_tag);
                if (tagDelete != null) {
                    i = R.id.iv_corner;
                    AppCompatImageView corner = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_corner);
                    if (corner != null) {
                        i = R.id.re_message;
                        ConstraintLayout messageLayout = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.re_message);
                        if (messageLayout != null) {
                            i = R.id.tv_chat_content;
                            AppCompatTextView content = (AppCompatTextView) CommonUtils.findChildViewById(view, R.id.tv_chat_content);
                            if (content != null) {
                                i = R.id.tv_date;
                                AppCompatTextView date = (AppCompatTextView) CommonUtils.findChildViewById(view, R.id.tv_date);
                                if (date != null) {
                                    return new WhatsDeleteChatDetailBinding((FrameLayout) view, barrier, selectShadow, tagDelete, corner, messageLayout, content, date);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(d_2.q("", "").concat(resourceName));
    }

    @Override
    public void convertBinding(BaseBindingViewHolder baseBindingViewHolder, a_2 viewBinding, Object obj) {
        String text;
        WhatsDeleteChatDetailBinding viewBinding2 = (WhatsDeleteChatDetailBinding) viewBinding;
        ChatMessage item = (ChatMessage) obj;
        viewBinding2.content.setMaxWidth(this.maxWidth);
        boolean z = item.isTagDelete;
        // 0 is View.VISIBLE and 8 is View.GONE; the deleted tag shows only for messages flagged
        // isTagDelete.
        viewBinding2.tagDelete.setVisibility(z ? 0 : 8);
        // A scaleX of -1 mirrors the bubble corner horizontally so it points the right way in
        // right-to-left layouts.
        viewBinding2.corner.setScaleX(AppUtils.isRtlLayout(getContext()) ? -1.0f : 1.0f);
        // Both branches set the same four properties (corner image, background, text and date
        // colours), so a recycled view never keeps the previous row's styling.
        if (z) {
            viewBinding2.corner.setImageResource(R.drawable.ic_img_deleted_corner_accent);
            viewBinding2.messageLayout.setBackgroundResource(AppUtils.isRtlLayout(getContext()) ? R.drawable.shape_whats_delete_chat_deleted_item_bg_accent_rtl : R.drawable.shape_whats_delete_chat_deleted_item_bg_accent);
            viewBinding2.content.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            viewBinding2.date.setTextColor(ContextCompat.getColor(getContext(), R.color.white_60));
        } else {
            viewBinding2.corner.setImageResource(R.drawable.ic_img_deleted_corner);
            viewBinding2.messageLayout.setBackgroundResource(AppUtils.isRtlLayout(getContext()) ? R.drawable.shape_whats_delete_chat_deleted_item_bg_rtl : R.drawable.shape_whats_delete_chat_deleted_item_bg);
            viewBinding2.content.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color));
            viewBinding2.date.setTextColor(ContextCompat.getColor(getContext(), R.color.common_text_color_60));
        }
        // For group chats, the text is built from the sender name, which is passed through
        // androidx.activity.r.e with two further strings, followed by senderContent. One-to-one
        // chats show senderContent alone.
        if (item.isGroup) {
            StringBuilder sb = new StringBuilder();
            androidx.activity.r.e(sb, item.senderName, "", "");
            sb.append(item.senderContent);
            text = sb.toString();
        } else {
            text = item.senderContent;
        }
        viewBinding2.content.setText(text);
        // A new formatter is built per bind with the app-wide LanguageUtils.locale; Calendar
        // converts the epoch-millisecond sendTime into a Date for it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(d_2.q("", ""), LanguageUtils.locale);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(item.sendTime);
        viewBinding2.date.setText(simpleDateFormat.format(instance.getTime()));
        // The shadow overlay marks selected rows and is hidden (8, GONE) for the rest.
        viewBinding2.selectShadow.setVisibility(!item.isSelect ? 8 : 0);
        // Listeners are replaced on every bind so they hold the item now shown in this recycled
        // view.
        viewBinding2.root.setOnClickListener(new ChatMessageClickListener(this, item, viewBinding2));
        viewBinding2.root.setOnLongClickListener(new ChatMessageLongClickListener(this, item));
    }
}
