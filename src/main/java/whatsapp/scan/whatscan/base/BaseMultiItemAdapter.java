/*
 * Multi-type version of BaseAdapter. BaseMultiItemQuickAdapter gives each MultiItemEntity item a
 * view type, and onCreateDefViewHolder passes that type to createBinding so the subclass can
 * return a different binding per type. The binding is typed only as a_2, so convertBinding must
 * cast it to whatever class createBinding produced for that item's type.
 */
package whatsapp.scan.whatscan.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import h2.a_2;

import java.util.ArrayList;

public abstract class BaseMultiItemAdapter<T extends MultiItemEntity>
        extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public BaseMultiItemAdapter() {
        // Only an empty list is passed. No per-type layouts need registering, because the
        // overridden onCreateDefViewHolder never looks them up.
        super(new ArrayList<>());
    }

    public abstract a_2 createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, int viewType);

    public abstract void convertBinding(BaseBindingViewHolder holder, a_2 binding, T item);

    @Override
    public void convert(BaseViewHolder holder, T item) {
        // This is safe only because every row holder comes from onCreateDefViewHolder below.
        BaseBindingViewHolder baseBindingViewHolder = (BaseBindingViewHolder) holder;
        convertBinding(baseBindingViewHolder, baseBindingViewHolder.binding, item);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        a_2 binding = createBinding(LayoutInflater.from(parent.getContext()), parent, false, viewType);
        // Unlike BaseAdapter, the holder is built from the view alone and the binding is assigned
        // afterwards. binding is therefore null until the next line runs.
        BaseBindingViewHolder holder = new BaseBindingViewHolder(binding.b());
        holder.binding = binding;
        return holder;
    }


    public static class BaseBindingViewHolder
            extends BaseViewHolder {

        public BaseBindingViewHolder(View view) {
            super(view);
        }

        public a_2 binding;
    }

}
