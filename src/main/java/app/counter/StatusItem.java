package app.counter;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import videopreview.VideoSource;

/**
 * One status file: a recent status of the messenger's folder or a saved copy. {@link #type} is
 * the MIME or type string the lists split by; {@link #saved} marks a status that already has a
 * saved copy and {@link #selected} the multi-select state of edit mode.
 */
public class StatusItem implements VideoSource {
    public Uri uri;
    public String path;
    public String name;
    public String type;
    public long lastModified;
    public boolean selected;
    public boolean saved;

    public StatusItem() {
    }

    protected StatusItem(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        name = in.readString();
        type = in.readString();
        lastModified = in.readLong();
        selected = in.readByte() != 0;
        saved = in.readByte() != 0;
    }

    public static final Creator<StatusItem> CREATOR = new Creator<StatusItem>() {
        @Override
        public StatusItem createFromParcel(Parcel in) {
            return new StatusItem(in);
        }

        @Override
        public StatusItem[] newArray(int size) {
            return new StatusItem[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return type;
    }

    /**
     * The type string, as the tab split compares it with the view model's type lists.
     */
    public String getName() {
        return type;
    }

    @Override
    public Uri getFileUriPath(Context context) {
        return uri;
    }

    @Override
    public String getVideoPreviewName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeLong(lastModified);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (saved ? 1 : 0));
    }
}
