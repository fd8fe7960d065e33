/*
 * Reads and writes captured messages and their conversation rows in a SQLite database opened
 * through the given helper. Every query goes through getDatabase, which reuses the cached handle
 * or opens it again. Writes turn a ChatMessage into ContentValues with toContentValues, and reads
 * map rows back with readMessage under the same column names. insertMessage writes a chat row and
 * a message row in one transaction. isDeletedMessage marks a chat's unread messages as read
 * through updateMessages, and paging is handed to MessagePageLoader with this object as its
 * source.
 */
package app.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import androidx.window.layout.d_2;

import java.util.ArrayList;
import java.util.List;

import app.model.ChatMessageRow;
import data.CursorReader;
import database.ChatMessageStore;
import database.MessagePageLoader;
import model.CounterResult;
import whatsapp.scan.whatscan.bean.ChatGroupBean;
import whatsapp.scan.whatscan.bean.type.ChatSupportApp;
import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.util.AppLog;

/**
 * Captured chats and messages in MainDatabaseHelper's database: one chat row per conversation
 * (replaced on each message) and one row per message.
 */
public class ChatMessageDao implements ChatMessageStore {
    /** The message table, as the message delete names it. */
    public static final String TABLE_MESSAGE = d_2.q("PGgFdDFfC2gudA==", "u7KdBhRl");
    /** The chat table, as the debug writer of test chats names it. */
    public static final String TABLE_CHAT = d_2.q("", "");

    /**
     * These names are shared by readMessage and toContentValues, so each must match a column of
     * the message table.
     */
    public static final String COLUMN_SENDER_NAME = "senderName";
    public static final String COLUMN_SENDER_CONTENT = "senderContent";
    public static final String COLUMN_GROUP_NAME = "groupName";
    public static final String COLUMN_SENDER_ICON_PATH = "senderIconPath";
    public static final String COLUMN_IS_GROUP = "isGroup";
    public static final String COLUMN_SEND_TIME = "sendTime";
    public static final String COLUMN_LAST_ROW_ID = "lastRowId";
    public static final String COLUMN_IS_TAG_DELETE = "isTagDelete";
    public static final String COLUMN_IS_READ = "isRead";
    public static final String COLUMN_CHAT_PACKAGE = "chatPackage";

    public final SQLiteOpenHelper helper;
    public SQLiteDatabase database;
    /** The row bound fixed by page 0 of MessagePageLoader for the later pages. */
    public long rowId;

    public ChatMessageDao(SQLiteOpenHelper helper) {
        this.helper = helper;
        // Opening here is best effort: on failure the error is logged, database stays null and
        // getDatabase tries again on first use.
        try {
            database = helper.getWritableDatabase();
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        }
    }

    public SQLiteDatabase getDatabase() {
        // Opens again when no handle was obtained or the cached one was closed;
        // getWritableDatabase can throw, and the write methods catch that.
        if (database == null || !database.isOpen()) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    /**
     * Maps the cursor's current row without moving it, so callers step the cursor themselves; each
     * flag is true only for exactly 1, so 0 or any other value reads as false.
     */
    public ChatMessage readMessage(Cursor cursor) {
        ChatMessage message = new ChatMessage();
        message.id = CursorReader.getLong(cursor, BaseColumns._ID);
        message.senderName = CursorReader.getString(cursor, COLUMN_SENDER_NAME);
        message.senderContent = CursorReader.getString(cursor, COLUMN_SENDER_CONTENT);
        message.groupName = CursorReader.getString(cursor, COLUMN_GROUP_NAME);
        message.senderIconPath = CursorReader.getString(cursor, COLUMN_SENDER_ICON_PATH);
        message.isGroup = CursorReader.getInt(cursor, COLUMN_IS_GROUP) == 1;
        message.sendTime = CursorReader.getLong(cursor, COLUMN_SEND_TIME);
        message.lastRowId = CursorReader.getLong(cursor, COLUMN_LAST_ROW_ID);
        message.isTagDelete = CursorReader.getInt(cursor, COLUMN_IS_TAG_DELETE) == 1;
        message.isRead = CursorReader.getInt(cursor, COLUMN_IS_READ) == 1;
        message.chatPackage = CursorReader.getInt(cursor, COLUMN_CHAT_PACKAGE);
        message.extend1 = CursorReader.getString(cursor, "extend1");
        message.extend2 = CursorReader.getString(cursor, "extend2");
        message.extend3 = CursorReader.getString(cursor, "extend3");
        message.extendInt1 = CursorReader.getInt(cursor, "extendInt1");
        message.extendInt2 = CursorReader.getInt(cursor, "extendInt2");
        message.extendInt3 = CursorReader.getInt(cursor, "extendInt3");
        message.extendJson = CursorReader.getString(cursor, "extendJson");
        return message;
    }

    /** The chat row under the cursor: its name and icon. */
    public ChatGroupBean readGroupInfo(Cursor cursor) {
        ChatGroupBean bean = new ChatGroupBean();
        bean.groupName = CursorReader.getString(cursor, COLUMN_GROUP_NAME);
        // The chat row keeps its picture under iconPath, not the senderIconPath column of message
        // rows.
        bean.icon = CursorReader.getString(cursor, "iconPath");
        return bean;
    }

    /** "table.column", for the joins of the chat list. */
    public String qualifiedColumn(String table, String column) {
        // For example, table "t" and column "groupName" give "t.groupName".
        return table + "." + column;
    }

    public ContentValues toContentValues(ChatMessage message) {
        ContentValues values = new ContentValues();
        // An id of 0 or less means the message was never stored, so _ID is left out and SQLite
        // assigns one; a stored message keeps its id, so an update writes back to the same row.
        if (message.id > 0) {
            values.put(BaseColumns._ID, message.id);
        }
        values.put(COLUMN_SENDER_NAME, message.senderName);
        values.put(COLUMN_SENDER_CONTENT, message.senderContent);
        values.put(COLUMN_GROUP_NAME, message.groupName);
        values.put(COLUMN_SENDER_ICON_PATH, message.senderIconPath);
        // Booleans are stored as 1 or 0, the values readMessage turns back into true and false.
        values.put(COLUMN_IS_GROUP, message.isGroup ? 1 : 0);
        values.put(COLUMN_SEND_TIME, message.sendTime);
        values.put(COLUMN_LAST_ROW_ID, message.lastRowId);
        values.put(COLUMN_IS_TAG_DELETE, message.isTagDelete ? 1 : 0);
        values.put(COLUMN_IS_READ, message.isRead ? 1 : 0);
        values.put(COLUMN_CHAT_PACKAGE, message.chatPackage);
        values.put("extend1", message.extend1);
        values.put("extend2", message.extend2);
        values.put("extend3", message.extend3);
        values.put("extendInt1", message.extendInt1);
        values.put("extendInt2", message.extendInt2);
        values.put("extendInt3", message.extendInt3);
        values.put("extendJson", message.extendJson);
        return values;
    }

    /**
     * Stores a captured message: its chat row is replaced (one per conversation, keyed by group
     * name and messenger) and the message row is added. False when the write failed.
     */
    public boolean insertMessage(ChatMessage message) {
        SQLiteDatabase db;
        try {
            db = getDatabase();
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            // If the database can't be opened, the call returns false before any transaction
            // begins.
            return false;
        }
        db.beginTransaction();
        try {
            // With CONFLICT_REPLACE, a chat row that clashes with a unique constraint deletes the
            // old row before the new one is inserted, so it is not an error.
            db.insertWithOnConflict(TABLE_CHAT, null, ChatMessageRow.fromChatMessage(message).toContentValues(),
                    SQLiteDatabase.CONFLICT_REPLACE);
            // insertOrThrow throws instead of returning -1, so a failed message insert reaches the
            // catch, skips setTransactionSuccessful and rolls back the chat row too; on success
            // the new row id is written into the message.
            message.id = db.insertOrThrow(TABLE_MESSAGE, null, toContentValues(message));
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        } finally {
            // endTransaction commits only when setTransactionSuccessful ran; on every other path
            // both writes are undone.
            db.endTransaction();
        }
    }

    /** Writes each message back by id, in one transaction. */
    public boolean updateMessages(List<ChatMessage> messages) {
        SQLiteDatabase db;
        try {
            db = getDatabase();
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        }
        db.beginTransaction();
        try {
            // Each message is matched on its _ID, and an id with no row updates nothing without
            // failing. A null list throws inside the try and gives false; an empty list commits
            // nothing and gives true.
            for (ChatMessage message : messages) {
                db.update(TABLE_MESSAGE, toContentValues(message), BaseColumns._ID + "=?",
                        new String[]{String.valueOf(message.id)});
            }
            db.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            return false;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public Boolean updateMessage(List<ChatMessage> messages) {
        return updateMessages(messages);
    }

    @Override
    public Boolean isDeletedMessage(ChatMessage message) {
        ArrayList<ChatMessage> unread = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Finds every unread row of this conversation, using the same messenger and group
            // name. For example, three unread rows for one group become three copies with isRead
            // set to true.
            cursor = getDatabase().query(TABLE_MESSAGE, null,
                    COLUMN_CHAT_PACKAGE + "=? AND " + COLUMN_GROUP_NAME + "=? AND " + COLUMN_IS_READ + "=?",
                    new String[]{Integer.toString(message.chatPackage), message.groupName, "0"},
                    null, null, null);
            while (cursor.moveToNext()) {
                ChatMessage row = readMessage(cursor);
                row.isRead = true;
                unread.add(row);
            }
            if (!unread.isEmpty()) {
                // These copies are written back through updateMessages in a transaction of their
                // own, after the cursor has been fully read.
                updateMessages(unread);
            }
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The result is true whether rows were found, none matched or the query failed.
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CounterResult<ChatMessage> loadDeleteMsgList(ChatSupportApp app, String groupName, int page) {
        try {
            // Paging is done by MessagePageLoader with this object as its data source; its result
            // is cast without a check to the message page type.
            return (CounterResult<ChatMessage>) new MessagePageLoader(this, app, groupName, page).apply("");
        } catch (Exception e) {
            AppLog.logError(e.getMessage(), e);
            // A failed load still returns a page with a non-null, empty items list, so callers can
            // iterate it.
            CounterResult<ChatMessage> empty = new CounterResult<>();
            empty.items = new ArrayList<>();
            return empty;
        }
    }
}
