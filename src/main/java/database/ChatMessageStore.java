package database;

import java.util.List;

import model.CounterResult;
import whatsapp.scan.whatscan.bean.type.ChatSupportApp;
import whatsapp.scan.whatscan.db.entity.ChatMessage;

/** The captured-chat store that the deleted-message screens call; ChatMessageDao is the one kept in MainDatabaseHelper. */
public interface ChatMessageStore {
    /** Marks the unread messages of the message's chat read; true once done. */
    Boolean isDeletedMessage(ChatMessage message);

    /** Writes the messages' flags back; true when every row was written. */
    Boolean updateMessage(List<ChatMessage> messages);

    /** One page of 20 messages of a chat, oldest first, with the chat's total. */
    CounterResult<ChatMessage> loadDeleteMsgList(ChatSupportApp app, String groupName, int page);
}
