package model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** The "add an image" tile that leads the feedback image list (item type 0). */
public class AddImageItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
