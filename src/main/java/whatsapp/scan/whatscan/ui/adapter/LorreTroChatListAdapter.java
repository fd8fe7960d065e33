/*
 * Binds ChatGroupBean rows to the chat-list item layout: group name, unread badge, a preview of
 * the last message, a time label and an avatar. The time label picks one of three date patterns,
 * depending on whether the last message is from today, from an earlier day this year or from
 * another year. The avatar loads from the file path in icon without caching. When icon is empty it
 * falls back to a group or account placeholder, chosen from the last message. Row clicks go to a
 * ChatGroupClickListener built from this adapter and the item.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import binding.WhatsDeleteChatBinding;


import app.util2.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.ui.feedback.ChatGroupClickListener;

import h2.a_2;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.bean.ChatGroupBean;
import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LorreTroChatListAdapter extends BaseAdapter {
    @Override
    public a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.item_whats_delete_chat, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // the id of the first missing child ends up in the exception message
        int i = R.id.iv_header;
        RoundRectImageView ivHeader = (RoundRectImageView) CommonUtils.findChildViewById(view, R.id.iv_header);
        if (ivHeader != null) {
            i = R.id.tv_group_name;
            TextView tvGroupName = (TextView) CommonUtils.findChildViewById(view, R.id.tv_group_name);
            if (tvGroupName != null) {
                i = R.id.tv_message;
                TextView tvMessage = (TextView) CommonUtils.findChildViewById(view, R.id.tv_message);
                if (tvMessage != null) {
                    i = R.id.tv_time;
                    TextView tvTime = (TextView) CommonUtils.findChildViewById(view, R.id.tv_time);
                    if (tvTime != null) {
                        i = R.id.tv_unread_count;
                        TextView tvUnreadCount = (TextView) CommonUtils.findChildViewById(view, R.id.tv_unread_count);
                        if (tvUnreadCount != null) {
                            i = R.id.view_line;
                            View viewLine = CommonUtils.findChildViewById(view, R.id.view_line);
                            if (viewLine != null) {
                                return new WhatsDeleteChatBinding((ConstraintLayout) view, ivHeader, tvGroupName, tvMessage, tvTime, tvUnreadCount, viewLine);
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
    @SuppressLint({""})
    public void convertBinding(BaseBindingViewHolder baseBindingViewHolder, a_2 viewBinding, Object obj) {
        int i;
        WhatsDeleteChatBinding viewBinding2 = (WhatsDeleteChatBinding) viewBinding;
        ChatGroupBean item = (ChatGroupBean) obj;
        // Gravity 5 is RIGHT and 3 is LEFT; absolute gravity does not follow the layout direction,
        // so it is chosen per bind from the RTL check.
        viewBinding2.tvGroupName.setGravity(AppUtils.isRtlLayout(getContext()) ? 5 : 3);
        viewBinding2.tvMessage.setGravity(AppUtils.isRtlLayout(getContext()) ? 5 : 3);
        viewBinding2.tvGroupName.setText(item.groupName);
        // Appending "" makes the count a String, which keeps setText from treating the int as a
        // string resource id.
        viewBinding2.tvUnreadCount.setText(item.unReadCount + "");
        // The badge is hidden (8, GONE) when there are no unread messages.
        viewBinding2.tvUnreadCount.setVisibility(item.unReadCount == 0 ? 8 : 0);
        TextView textView = viewBinding2.tvMessage;
        ChatMessage lastChatMessage = item.lastChatMessage;
        // An empty preview replaces the last text a recycled row showed when the group has no last
        // message.
        textView.setText(lastChatMessage != null ? lastChatMessage.senderContent : "");
        viewBinding2.root.setOnClickListener(new ChatGroupClickListener(this, item));
        ChatMessage lastChatMessage2 = item.lastChatMessage;
        if (lastChatMessage2 != null) {
            TextView textView2 = viewBinding2.tvTime;
            long j = lastChatMessage2.sendTime;
            Calendar instance = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Today's values must be
            // read before setTimeInMillis overwrites the same instance with the message time.
            int i2 = instance.get(1);
            int i3 = instance.get(2);
            int i4 = instance.get(5);
            instance.setTimeInMillis(j);
            int i5 = instance.get(1);
            int i6 = instance.get(2);
            int i7 = instance.get(5);
            boolean z = i2 == i5;
            // A message from an earlier day this year gives z true and the first pattern; one from
            // another year uses the second pattern. A message matching today's year, month and day
            // uses the third pattern.
            if (i2 != i5 || i3 != i6 || i4 != i7) {
                SimpleDateFormat simpleDateFormat = z ? new SimpleDateFormat(d_2.q("", ""), LanguageUtils.locale) : new SimpleDateFormat(d_2.q("", ""), LanguageUtils.locale);
                textView2.setText(simpleDateFormat.format(instance.getTime()));
            } else {
                textView2.setText(new SimpleDateFormat(d_2.q("", ""), LanguageUtils.locale).format(instance.getTime()));
            }
        } else {
            // Clears a time left over from a recycled row when there is no last message.
            viewBinding2.tvTime.setText("");
        }
        String str = item.icon;
        // TextUtils.isEmpty covers both a null and an empty icon path.
        if (TextUtils.isEmpty(str)) {
            AppCompatImageView appCompatImageView = viewBinding2.ivHeader;
            ChatMessage lastChatMessage3 = item.lastChatMessage;
            // With no last message, the account placeholder is used; only a last message flagged
            // isGroup selects the group placeholder.
            if (lastChatMessage3 == null || !lastChatMessage3.isGroup) {
                i = R.drawable.ic_deleted_header_account;
            } else {
                i = R.drawable.ic_deleted_header_group;
            }
            appCompatImageView.setImageResource(i);
            return;
        }
        // Skipping both the disk cache and the memory cache makes each bind decode the file again,
        // so a changed image at the same path is shown.
        Glide.with(getContext()).asDrawable().load(new File(str)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(viewBinding2.ivHeader);
    }
}
