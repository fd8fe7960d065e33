/*
 * Serializable record of one chat message: sender name, content and icon path, group name and
 * flag, send time, last row id, and read and delete-tag flags, plus spare extend fields. It also
 * serves as a single-type list item whose getItemType always returns 0.
 */
package whatsapp.scan.whatscan.db.entity;

import android.provider.BaseColumns;

import androidx.window.layout.d_2;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ChatMessage implements BaseColumns, Serializable, MultiItemEntity {
    private static final long serialVersionUID = -2872051677543077735L;
    public long id;
    public String senderName;
    public String senderContent;
    public String groupName;
    public String senderIconPath;
    public boolean isGroup;
    /**
     * Starts at -1 so a message whose time was never assigned can be told apart from one holding a
     * real timestamp.
     */
    public long sendTime = -1;
    public long lastRowId;
    public boolean isTagDelete;
    public boolean isRead;
    /**
     * Starts at -1, meaning no package value has been assigned yet.
     */
    public int chatPackage = -1;

    public String extend1;
    public String extend2;
    public String extend3;
    public int extendInt1;
    public int extendInt2;
    public int extendInt3;
    public String extendJson;

    /**
     * Transient, so the list-selection state is not serialized and is false again after
     * deserialization.
     */
    public transient boolean isSelect = false;



    @Override
    public String toString() {
        // Joins the fields in a fixed order into one string, adding a quote after each string
        // field and ending with a closing brace.
        return d_2.q("", "") + groupName + "'"
                + d_2.q("", "") + senderName + "'"
                + d_2.q("", "") + senderContent + "'"
                + d_2.q("", "") + lastRowId + d_2.q("", "") + isGroup
                + d_2.q("", "") + sendTime + d_2.q("", "")
                + senderIconPath + "'" + d_2.q("", "") + chatPackage + "'"
                + d_2.q("", "") + isTagDelete + d_2.q("", "") + isRead
                + "}";
    }

    @Override
    public int getItemType() {
        // Every message reports type 0, so a multi-item adapter renders all of them with one
        // layout type.
        return 0;
    }
}
