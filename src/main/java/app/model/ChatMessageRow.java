/*
 * Flattens a chat message into a storable row and writes that row into a ContentValues map.
 * fromChatMessage copies only the key, group name, icon path and chat package. Text, media path,
 * mime type, status, flags, count and extra keep their defaults, so a caller must set them before
 * toContentValues if they should be stored.
 */
package app.model;

import android.content.ContentValues;

import androidx.activity.r;
import androidx.recyclerview.widget.c_2;
import androidx.window.layout.d_2;

import whatsapp.scan.whatscan.db.entity.ChatMessage;

public class ChatMessageRow {

    public String key;

    public String groupName;

    public String iconPath;

    public String messageText;

    public String mediaPath;

    public String mimeType;

    public int status;

    /**
     * Starts at -1 rather than 0, so a row that was never filled from a message carries -1 here.
     */
    public int chatPackage = -1;

    public int flags;

    public int count;

    public String extra;

    public static ChatMessageRow fromChatMessage(ChatMessage chatMessage) {
        ChatMessageRow chatMessageRow = new ChatMessageRow();
        StringBuilder builder = new StringBuilder();
        // The key is built from the group name followed by the chat package.
        r.e(builder, chatMessage.groupName, "", "");
        chatMessageRow.key = builder.append(chatMessage.chatPackage).toString();
        chatMessageRow.groupName = chatMessage.groupName;
        chatMessageRow.iconPath = chatMessage.senderIconPath;
        chatMessageRow.chatPackage = chatMessage.chatPackage;
        return chatMessageRow;
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(d_2.q("", ""), key);
        contentValues.put(d_2.q("", ""), groupName);
        contentValues.put(d_2.q("", ""), iconPath);
        String str = d_2.q("", "");
        // The int fields chatPackage, status, flags and count are not put directly: each goes to
        // c_2.b with the map, and each call's returned string is the key for the next put, so the
        // order of these calls decides where each string value lands.
        contentValues.put(c_2.b(chatPackage, contentValues, str, "", ""), messageText);
        contentValues.put(d_2.q("", ""), mediaPath);
        contentValues.put(d_2.q("", ""), mimeType);
        String str2 = d_2.q("", "");
        String b = c_2.b(status, contentValues, str2, "", "");
        String b2 = c_2.b(flags, contentValues, b, "", "");
        contentValues.put(c_2.b(count, contentValues, b2, "", ""), extra);
        return contentValues;
    }
}
