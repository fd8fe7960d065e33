package whatsapp.scan.whatscan.bean;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import videopreview.VideoSource;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;

/**
 * One recovered medium in the media tab: its backup row, its kind (type) and its list state. The
 * row is one DownloadFileEntity under the names the screens use (fileEntity, downloadFile, file,
 * fileInfo); its file name is the medium's id (name, key, fileName, mediaKey, filePath).
 */
public class LorreTroMediaBean implements MultiItemEntity, VideoSource {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_VOICE = 2;
    public static final int TYPE_GIF = 3;
    public static final int TYPE_STICKER = 4;
    public static final int TYPE_FILE = 5;

    public final DownloadFileEntity fileEntity;
    public final DownloadFileEntity downloadFile;
    public final DownloadFileEntity file;
    public final DownloadFileEntity fileInfo;
    public final String name;
    public final String key;
    public final String fileName;
    public final String mediaKey;
    public final String filePath;
    public final int type;
    public final long time;
    public boolean selected;
    /** A copy was saved ("save a copy"). */
    public boolean saved;

    public LorreTroMediaBean(DownloadFileEntity entity, int type) {
        this.fileEntity = entity;
        this.downloadFile = entity;
        this.file = entity;
        this.fileInfo = entity;
        this.name = entity.fileName;
        this.key = entity.fileName;
        this.fileName = entity.fileName;
        this.mediaKey = entity.fileName;
        this.filePath = entity.fileName;
        this.type = type;
        this.time = entity.fileDownloadTime;
    }

    protected LorreTroMediaBean(Parcel in) {
        this((DownloadFileEntity) in.readParcelable(DownloadFileEntity.class.getClassLoader()), in.readInt());
        selected = in.readByte() != 0;
        saved = in.readByte() != 0;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    @Override
    public Uri getFileUriPath(Context context) {
        return fileEntity.getFileUriPath(context);
    }

    @Override
    public String getVideoPreviewName() {
        return fileEntity.getVideoPreviewName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fileEntity, flags);
        dest.writeInt(type);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (saved ? 1 : 0));
    }

    public static final Creator<LorreTroMediaBean> CREATOR = new Creator<LorreTroMediaBean>() {
        @Override
        public LorreTroMediaBean createFromParcel(Parcel source) {
            return new LorreTroMediaBean(source);
        }

        @Override
        public LorreTroMediaBean[] newArray(int size) {
            return new LorreTroMediaBean[size];
        }
    };
}
