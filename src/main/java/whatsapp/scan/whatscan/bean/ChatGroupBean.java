package whatsapp.scan.whatscan.bean;

import java.io.Serializable;

import whatsapp.scan.whatscan.db.entity.ChatMessage;

/** One captured conversation in the chat list: name, icon, unread count and its newest message. */
public class ChatGroupBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String icon;
    public String groupName;
    public int unReadCount;
    public long time;
    public ChatMessage lastChatMessage;
}
