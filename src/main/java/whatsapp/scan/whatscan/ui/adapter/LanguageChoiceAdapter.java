/*
 * Lists selectable app languages, each row showing an emoji and a name, and highlights the row
 * whose layout position equals selectedPosition. createBinding collects the row views into a
 * LanguageChoiceBinding. convertBinding fills the row, applies RTL-aware direction and alignment,
 * styles the selected row, and attaches a LanguageItemClickListener holding this adapter, the
 * holder and the language.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.window.layout.d_2;

import binding.LanguageChoiceBinding;

import androidx.core.content.ContextCompat;

import h2.a_2;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LanguageChoiceAdapter extends BaseAdapter {

    public OnLanguageClickListener listener;
    /**
     * Defaults to the first row and is compared with holder.getLayoutPosition() on each bind, so a
     * change shows only once the affected rows are rebound.
     */
    public int selectedPosition = 0;

    @Override
    public a_2 createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View itemView = inflater.inflate(R.layout.item_language_choice, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.ll_root;
        // missingId tracks the id about to be searched through ij.r.d, so the exception names the
        // first absent view.
        LinearLayoutCompat llRoot = (LinearLayoutCompat) ij.r.d(itemView, R.id.ll_root);
        if (llRoot != null) {
            missingId = R.id.tv_icon;
            TextView iconView = (TextView) ij.r.d(itemView, R.id.tv_icon);
            if (iconView != null) {
                missingId = R.id.tv_title;
                TextView titleText = (TextView) ij.r.d(itemView, R.id.tv_title);
                if (titleText != null) {
                    return new LanguageChoiceBinding((FrameLayout) itemView, llRoot, iconView, titleText);
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("", "")
                .concat(resourceName));
    }

    @Override
    public void convertBinding(BaseAdapter.BaseBindingViewHolder holder, a_2 viewBinding, Object o) {
        LanguageChoiceBinding binding = (LanguageChoiceBinding) viewBinding;
        LanguageUtils.Language item = (LanguageUtils.Language) o;
        binding.titleText.setText(item.name);
        binding.iconView.setText(item.emoji);

        // Direction and gravity are reapplied on every bind from AppUtils.isRtlLayout. The icon's
        // condition is negated but gives the same mapping as the title's: RTL gives RIGHT,
        // otherwise LEFT.
        binding.llRoot.setLayoutDirection(AppUtils.isRtlLayout(getContext()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        binding.titleText.setGravity(AppUtils.isRtlLayout(getContext()) ? Gravity.RIGHT : Gravity.LEFT);
        binding.iconView.setGravity(!AppUtils.isRtlLayout(getContext()) ? Gravity.LEFT : Gravity.RIGHT);

        boolean isSelectPosition = selectedPosition == holder.getLayoutPosition();
        // Resources.getFont exists only from API 26, so on older devices the font weight does not
        // change and only the color and background mark the selection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.titleText.setTypeface(isSelectPosition ? getContext().getResources().getFont(R.font.rhd_bold) : getContext().getResources().getFont(R.font.rhd_medium));
        }
        binding.titleText.setTextColor(ContextCompat.getColor(getContext(),isSelectPosition ? R.color.white : R.color.common_text_color));
        binding.llRoot.setBackgroundResource(isSelectPosition ? R.drawable.shape_item_choice_language_select_bg : R.drawable.shape_item_choice_language_bg);

        binding.llRoot.setOnClickListener(new LanguageItemClickListener(this, holder, item));

        // A row is last when getItemOrNull finds nothing at the next position. Every row gets
        // cm_dp_16 top padding, and only the last also gets it at the bottom, so there is matching
        // space after the final row.
        boolean isLast = getItemOrNull(holder.getAbsoluteAdapterPosition() + 1) == null;
        int padding = (int) getContext().getResources().getDimension(R.dimen.cm_dp_16);
        binding.root.setPadding(0, padding, 0, isLast ? padding : 0);
    }

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface OnLanguageClickListener {
    }
}
