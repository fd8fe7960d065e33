/*
 * Holds a mixed list of picked feedback images (ShareData) and one add-image tile (AddImageItem),
 * keeping the add tile as the last entry. createBinding picks one of two layouts by view type.
 * convertBinding wires the add tile to open a ChoiceCameraDialog, and each image to a removal
 * click and a Glide thumbnail load. addData and remove tie the add tile's presence to whether any
 * image exists, and report that emptiness through the callback cast to SwipeRefreshListener.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import app.binding.AvatarCardBinding;
import app.binding.DualFrameBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.util2.CommonUtils;

import app.dialog.ChoiceCameraDialog;

import feedback.SwipeRefreshListener;

import app.guide.ui.FeedbackCallback;

import java.util.ArrayList;

import app.ui.feedback.FeedbackImageRemoveClick;

import model.AddImageItem;
import app.counter.ShareData;

import h2.a_2;

import whatsapp.scan.whatscan.base.BaseMultiItemAdapter;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class FeedBackImgAdapter extends BaseMultiItemAdapter<MultiItemEntity> {
    /**
     * Receives empty-state updates; it must also implement SwipeRefreshListener, because each
     * notification casts it to that type.
     */
    public final OnImageCountChangeListener callback;

    public FeedBackImgAdapter(OnImageCountChangeListener callback) {
        this.callback = callback;
    }

    /**
     * View type 0 selects the add tile layout; any other value selects the image thumbnail layout.
     */
    @Override
    public a_2 createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot, int type) {
        if (type == 0) {
            View itemView = inflater.inflate(R.layout.item_feedback_add, parent, false);
            if (attachToRoot) {
                parent.addView(itemView);
            }
            FrameLayout container = (FrameLayout) CommonUtils.findChildViewById(itemView, R.id.fl_add);
            // A missing fl_add fails immediately, with its resource name in the exception message.
            if (container == null) {
                String resourceName = itemView.getResources().getResourceName(R.id.fl_add);
                throw new NullPointerException(d_2.q("", "")
                        .concat(resourceName));
            }
            return new DualFrameBinding((FrameLayout) itemView, container);
        } else {
            View itemView = inflater.inflate(R.layout.item_feedback_img, parent, false);
            if (attachToRoot) {
                parent.addView(itemView);
            }
            // Id of the view being looked up, reported if it is missing
            int missingId = R.id.iv_close;
            AppCompatImageView iconView = (AppCompatImageView) CommonUtils.findChildViewById(itemView, R.id.iv_close);
            if (iconView != null) {
                missingId = R.id.iv_img;
                RoundRectImageView avatarImage = (RoundRectImageView) CommonUtils.findChildViewById(itemView, R.id.iv_img);
                if (avatarImage != null) {
                    return new AvatarCardBinding((ConstraintLayout) itemView, iconView, avatarImage);
                }
            }
            // Reached when either lookup fails; missingId holds the first id that was not found.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException(d_2.q("", "")
                    .concat(resourceName));
        }
    }

    @Override
    public void convertBinding(BaseMultiItemAdapter.BaseBindingViewHolder holder, a_2 binding, MultiItemEntity multiItemEntity) {
        // Both the binding type and the item type are checked, so a binding paired with a
        // different item kind is left untouched instead of being cast.
        if (binding instanceof DualFrameBinding && multiItemEntity instanceof AddImageItem) {
            DualFrameBinding addBinding = (DualFrameBinding) binding;
            addBinding.layoutReplace.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onDebouncedClick(View v) {
                    Context context = FeedBackImgAdapter.this.getContext();
                    // The dialog and its FeedbackCallback are built around FeedBackActivity, so in
                    // any other host context the tap does nothing.
                    if (context instanceof FeedBackActivity) {
                        ChoiceCameraDialog choiceCameraDialog = new ChoiceCameraDialog((FeedBackActivity) context, new FeedbackCallback((FeedBackActivity) context));
                        choiceCameraDialog.show();
                    }
                }
            });
        } else if (binding instanceof AvatarCardBinding && multiItemEntity instanceof ShareData) {
            AvatarCardBinding itemBinding = (AvatarCardBinding) binding;
            ShareData imageItem = (ShareData) multiItemEntity;
            // The removal listener receives this adapter and the holder, while Glide reloads the
            // picked uri into the thumbnail on every bind.
            itemBinding.ivAvatar.setOnClickListener(new FeedbackImageRemoveClick(this, holder));
            Glide.with(getContext()).load(imageItem.uri).into(itemBinding.story);
        }
    }

    @Override
    public void addData(MultiItemEntity data) {
        // When no image exists yet, the add tile is appended first. Each image is then inserted at
        // size - 1, just before the last entry. From empty, adding A gives [add] and then [A,
        // add]; adding B gives [A, B, add].
        if (getImageUris().isEmpty()) {
            // 如果列表为空，先添加一个添加按钮
            super.addData(new AddImageItem());
        }
        super.addData(getData().size() - 1, data);
        if (callback != null) {
            ((SwipeRefreshListener) callback).setEmptyState(getImageUris().isEmpty());
        }
        if (callback != null) {
            ((SwipeRefreshListener) callback).setEmptyState(getImageUris().isEmpty());
        }
    }

    /**
     * Rebuilt on each call by scanning the data in order and skipping the add tile; the returned
     * list is new, so callers can change it without touching the adapter.
     */
    public ArrayList<Uri> getImageUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (MultiItemEntity entity : getData()) {
            if (entity instanceof ShareData) {
                uris.add(((ShareData) entity).uri);
            }
        }
        return uris;
    }

    @Override
    public void remove(int position) {
        super.remove(position);
        // Once no image remains, the data is replaced through setNewData(null) instead of leaving
        // the add tile alone. Removing A from [A, add] leaves no image, so the reset runs.
        if (getImageUris().isEmpty()) {
            setNewData(null);
        }
        if (callback != null) {
            ((SwipeRefreshListener) callback).setEmptyState(getImageUris().isEmpty());
        }
    }

    /**
     * Declares no methods; notifications go through the SwipeRefreshListener cast.
     */
    public interface OnImageCountChangeListener {
    }

}
