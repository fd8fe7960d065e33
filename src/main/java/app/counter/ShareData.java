package app.counter;

import android.net.Uri;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** An image attached to the feedback (item type 1 of the feedback image list). */
public class ShareData implements MultiItemEntity {
    public Uri uri;

    @Override
    public int getItemType() {
        return 1;
    }
}
