/*
 * Lists feedback reason strings as tappable items and draws an item as selected when its text
 * appears in selectedItems. createBinding builds a single-TextView binding. convertBinding sets
 * the text, applies the selected or unselected style, and attaches a MultiActionClickListener that
 * receives the title.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.window.layout.d_2;

import app.binding.TitleOnlyBinding;

import app.util2.CommonUtils;

import compat.ColorCompat;

import java.util.ArrayList;

import app.ui.feedback.MultiActionClickListener;

import h2.a_2;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class FeedbackAdapter extends BaseAdapter {

    public OnFeedbackSelectListener listener;
    /**
     * Selection is keyed by the title text, not by position, so two items with equal text share
     * one state; contains scans the list linearly.
     */
    public ArrayList<String> selectedItems = new ArrayList<>();

    @Override
    public a_2 createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View itemView = inflater.inflate(R.layout.item_feedback, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        TextView titleText = (TextView) CommonUtils.findChildViewById(itemView, R.id.tv_text);
        // A missing tv_text fails fast, with its resource name in the message.
        if (titleText == null) {
            String resourceName = itemView.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException(d_2.q("", "")
                    .concat(resourceName));
        }
        return new TitleOnlyBinding((LinearLayout) itemView, titleText);
    }

    @Override
    public void convertBinding(BaseAdapter.BaseBindingViewHolder holder, a_2 viewBinding, Object item) {
        TitleOnlyBinding binding = (TitleOnlyBinding) viewBinding;
        String title = (String) item;
        binding.tvTitle.setText(title);

        // Both branches set the background and the text color, so a recycled view never keeps the
        // other state's look.
        if (selectedItems.contains(title)) {
            // 选中样式
            binding.tvTitle.setBackgroundResource(R.drawable.shape_feedback_item_select_bg);
            binding.tvTitle.setTextColor(ColorCompat.getColor(getContext(), R.color.white));
        } else {
            // 未选中样式
            binding.tvTitle.setBackgroundResource(R.drawable.shape_feedback_item_bg);
            binding.tvTitle.setTextColor(ColorCompat.getColor(getContext(), R.color.common_text_color));
        }
        // The listener receives the title string itself, which matches how selectedItems is keyed.
        binding.tvTitle.setOnClickListener(new MultiActionClickListener(this, title, 0));
    }

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface OnFeedbackSelectListener {
    }
}
