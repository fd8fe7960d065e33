/*
 * Shows feedback types as selectable rows. createBinding inflates the row layout and binds its
 * three child views. convertBinding styles each row by whether its type is in selectedTypes, which
 * is the shared selection state. Each row's click goes to a FeedbackTypeClickListener that is
 * given this adapter, the item and the row binding.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import binding.FeedbackItemBinding;

import androidx.core.content.res.ResourcesCompat;

import ij.r;

import app.ui.feedback.FeedbackTypeClickListener;

import java.util.ArrayList;
import java.util.List;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.bean.WhatsWebFeedbackType;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class WhatsWebFeedbackAdapter extends BaseAdapter {
    public FeedbackItemCallback callback;
    /**
     * Membership in this list, checked with contains and therefore equals, decides each row's
     * check icon, background and font.
     */
    public final List<WhatsWebFeedbackType> selectedTypes = new ArrayList<>();

    @Override
    public h2.a_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.item_whatsweb_feedback_item, viewGroup, false);
        // The view is inflated unattached and added by hand only when asked.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // Tracks the id of the view being looked up so a missing one can be reported
        int id = R.id.cl_root;
        // id is updated before each lookup, so the exception below names the first view the layout
        // lacks.
        ConstraintLayout clRoot = (ConstraintLayout) r.d(view, R.id.cl_root);
        if (clRoot != null) {
            id = R.id.iv_check;
            AppCompatImageView ivCheck = (AppCompatImageView) r.d(view, R.id.iv_check);
            if (ivCheck != null) {
                id = R.id.tv_content;
                AppCompatTextView tvContent = (AppCompatTextView) r.d(view, R.id.tv_content);
                if (tvContent != null) {
                    return new FeedbackItemBinding((ConstraintLayout) view, clRoot, ivCheck, tvContent);
                }
            }
        }
        // Reached when any of the three child views is missing; the message ends with that view's
        // resource name.
        throw new NullPointerException(d_2.q("", "").concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void convertBinding(BaseAdapter.BaseBindingViewHolder baseBindingViewHolder, h2.a_2 viewBinding, Object obj) {
        FeedbackItemBinding binding = (FeedbackItemBinding) viewBinding;
        WhatsWebFeedbackType item = (WhatsWebFeedbackType) obj;
        // This one flag picks the icon, background and typeface below, so a row's look always
        // matches its membership in selectedTypes.
        boolean isSelected = this.selectedTypes.contains(item);
        binding.ivCheck.setImageResource(isSelected ? R.drawable.ic_howto_select : R.drawable.ic_howto_unselect);
        binding.clRoot.setBackgroundResource(isSelected ? R.drawable.shape_item_whatsweb_feedback_bg_select : R.drawable.shape_item_whatsweb_feedback_bg);
        Typeface font = ResourcesCompat.getFont(this.getContext(), isSelected ? R.font.rhd_bold : R.font.rhd_medium);
        binding.tvContent.setTypeface(font);
        binding.tvContent.setText(this.getContext().getString(item.strId));
        // A fresh listener is set on every bind, so a recycled row never keeps the previous item's
        // listener.
        binding.clRoot.setOnClickListener(new FeedbackTypeClickListener(this, item, binding));
    }

    public interface FeedbackItemCallback {

    }
}
