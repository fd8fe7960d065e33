/*
 * Describes a file that the app downloaded or that a deleted-file scan found: its name, path,
 * type, suffix, source URL, time, size and origin, plus spare extend fields. createFromFile builds
 * one from a File on disk and picks its type from the name's suffix. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR uses that constructor to
 * rebuild the entity. getFileUriPath and getVideoPreviewName let it act as a video-preview source.
 */
package whatsapp.scan.whatscan.db.entity;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import androidx.window.layout.d_2;

import videopreview.VideoSource;

import java.io.File;
import java.io.Serializable;

import whatsapp.scan.whatscan.util.FileUtils;

//下载的文件信息实体
public class DownloadFileEntity implements BaseColumns, Serializable, Parcelable, VideoSource {
    private static final long serialVersionUID = 7275412776303771356L;

    public static final int DELETE_STATE_DOWNLOAD = 0;//文件在下载目录
    public static final int DELETE_STATE_DELETE = 1;//文件被删除

    public long id;
    public String fileName;//文件名字
    public String filePath;//文件绝对路径
    public String fileType;//文件类型, 图片，视频，文档等
    public String fileSuffix;//文件后缀
    public String downloadUrl;//下载地址
    public long fileDownloadTime;//下载时间
    public long fileSize;//文件大小
    /**
     * Defaults to FROM_DOWNLOAD; createFromFile overwrites it with whatever value the caller
     * passes.
     */
    public int fileSourceFrom = FROM_DOWNLOAD;//文件来源, 从app下载，还是扫描删除文件

    public static final int FROM_DOWNLOAD = 0;//文件来源app下载
    public static final int FROM_DELETE = 1;//文件来源扫描的删除文件

    /**
     * Type labels stored in fileType; createFromFile assigns exactly one of these three to each
     * file.
     */
    public static final String FILE_TYPE_IMG = d_2.q("", "");
    public static final String FILE_TYPE_VIDEO = d_2.q("", "");
    public static final String FILE_TYPE_DOCUMENT = d_2.q("", "");

    public String extend1;
    public String extend2;
    public String extend3;
    public int extendInt1;
    public int extendInt2;
    public int extendInt3;
    public String extendJson;

    /**
     * Transient and never written to the parcel, so selection state is lost both on serialization
     * and on parcelling.
     */
    public transient boolean isSelect = false;

    /**
     * Empty constructor used by createFromFile, which then fills in the fields itself.
     */
    public DownloadFileEntity() {
    }

    /**
     * Snapshot of a file on disk; from is stored without checking, so callers should pass
     * FROM_DOWNLOAD or FROM_DELETE.
     */
    public static DownloadFileEntity createFromFile(File file,String downloadUrl,int from){
        DownloadFileEntity downloadFile = new DownloadFileEntity();
        downloadFile.fileName = file.getName();
        downloadFile.filePath = file.getAbsolutePath();
        // The substring starts at the last match, so the suffix includes the separator; with no
        // match the suffix is the empty string.
        int lastDot = file.getName().lastIndexOf(d_2.q("", ""));
        String fileSuffix = (lastDot != -1) ? file.getName().substring(lastDot) : "";
        // Case-sensitive equals: a suffix that differs from a listed value only in letter case
        // does not match it. Five values map to image, one to video, and every other suffix to
        // document.
        if(fileSuffix.equals(d_2.q("", "")) ||
                fileSuffix.equals(d_2.q("", "")) ||
                fileSuffix.equals(d_2.q("", "")) ||
                fileSuffix.equals(d_2.q("", "")) ||
                fileSuffix.equals(d_2.q("", ""))){
            downloadFile.fileType = FILE_TYPE_IMG;
        } else if(fileSuffix.equals(d_2.q("", ""))){
            downloadFile.fileType = FILE_TYPE_VIDEO;
        } else {
            downloadFile.fileType = FILE_TYPE_DOCUMENT;
        }
        downloadFile.downloadUrl = downloadUrl;
        downloadFile.fileSuffix = fileSuffix;
        // Records when this entity was created, not the file's own modification time.
        downloadFile.fileDownloadTime = System.currentTimeMillis();
        downloadFile.fileSourceFrom = from;
        // File.length() returns 0 when the file does not exist, so a missing file gives size 0
        // rather than an error.
        downloadFile.fileSize = file.length();
        return downloadFile;
    }

    @Override
    public Uri getFileUriPath(Context context) {
        // filePath must be set: new File(null) throws NullPointerException.
        return FileUtils.getSharedUri(context,new File(filePath));
    }

    @Override
    public String getVideoPreviewName() {
        return fileName;
    }

    @Override
    public String toString() {
        // Appends each field after its label, with a quote after string fields, and closes with a
        // brace; id, fileSize and the extendInt fields are not included.
        StringBuilder builder = new StringBuilder();
        builder.append(d_2.q("", ""));
        builder.append(fileName);
        builder.append('\'');
        builder.append(d_2.q("", ""));
        builder.append(filePath);
        builder.append('\'');
        builder.append(d_2.q("", ""));
        builder.append(fileType);
        builder.append('\'');
        builder.append(d_2.q("", ""));
        builder.append(fileSuffix);
        builder.append('\'');
        builder.append(d_2.q("", ""));
        builder.append(fileDownloadTime);
        builder.append(d_2.q("", ""));
        builder.append(fileSourceFrom).append(d_2.q("", ""));
        return builder.append(extend1).append('\'').append(d_2.q("", "")).append(extend2)
                .append('\'').append(d_2.q("", "")).append(extend3).append('\'')
                .append(d_2.q("", "")).append(extendJson).append('\'').append('}')
                .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field except isSelect in a fixed order; a field added, removed or moved here
     * must change the same way in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.fileType);
        dest.writeString(this.fileSuffix);
        dest.writeString(this.downloadUrl);
        dest.writeLong(this.fileDownloadTime);
        dest.writeInt(this.fileSourceFrom);
        dest.writeLong(this.fileSize);
        dest.writeString(this.extend1);
        dest.writeString(this.extend2);
        dest.writeString(this.extend3);
        dest.writeInt(this.extendInt1);
        dest.writeInt(this.extendInt2);
        dest.writeInt(this.extendInt3);
        dest.writeString(this.extendJson);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; one mismatch shifts every
     * later value into the wrong field.
     */
    public DownloadFileEntity(Parcel in) {
        this.id = in.readLong();
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.fileType = in.readString();
        this.fileSuffix = in.readString();
        this.downloadUrl = in.readString();
        this.fileDownloadTime = in.readLong();
        this.fileSourceFrom = in.readInt();
        this.fileSize = in.readLong();
        this.extend1 = in.readString();
        this.extend2 = in.readString();
        this.extend3 = in.readString();
        this.extendInt1 = in.readInt();
        this.extendInt2 = in.readInt();
        this.extendInt3 = in.readInt();
        this.extendJson = in.readString();
    }

    /**
     * Static CREATOR that Android's Parcelable contract requires so a Parcel can rebuild entities
     * and arrays of them.
     */
    public static final Creator<DownloadFileEntity> CREATOR = new Creator<DownloadFileEntity>() {
        @Override
        public DownloadFileEntity createFromParcel(Parcel source) {
            return new DownloadFileEntity(source);
        }

        @Override
        public DownloadFileEntity[] newArray(int size) {
            return new DownloadFileEntity[size];
        }
    };
}
