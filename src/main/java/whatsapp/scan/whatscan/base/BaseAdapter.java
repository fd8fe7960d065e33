/*
 * Base class for list adapters that build their rows from bindings instead of layout ids.
 * onCreateDefViewHolder asks the subclass for a binding and wraps it in a BaseBindingViewHolder.
 * convert casts each holder back to that type so the subclass can fill the row through the same
 * binding. Subclasses implement only createBinding and convertBinding.
 */
package whatsapp.scan.whatscan.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h2.a_2;

import java.util.ArrayList;

public abstract class BaseAdapter<T, P extends a_2> extends BaseQuickAdapter<T, BaseViewHolder> {
    public BaseAdapter() {
        // Layout id 0 is never inflated, because the overridden onCreateDefViewHolder builds every
        // row from createBinding. The list starts empty.
        super(0, new ArrayList<>());
    }

    public abstract P createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);

    public abstract void convertBinding(BaseBindingViewHolder<P> holder, P binding, T item);

    @Override
    public void convert(BaseViewHolder holder, T item) {
        // The cast holds only because onCreateDefViewHolder below creates every row holder. A
        // holder made any other way would throw ClassCastException here.
        BaseBindingViewHolder<P> baseBindingViewHolder = (BaseBindingViewHolder<P>) holder;
        convertBinding(baseBindingViewHolder, baseBindingViewHolder.binding, item);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches item views itself.
        P binding = createBinding(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    public static class BaseBindingViewHolder<P extends a_2>
            extends BaseViewHolder {
        public P binding;

        public BaseBindingViewHolder(P binding) {
            // The view from binding.b() becomes the holder's item view, so binding and holder
            // always refer to the same row.
            super(binding.b());
            this.binding = binding;
        }
    }
}
