/*
 * Full-size status overlay built from common_layout_empty. The constructor inflates that layout,
 * checks that the icon and title exist, and keeps them in a BannerBinding. setStatus picks the
 * icon, message and visibility for a status code, using the holder's empty text and image color.
 * The view consumes every touch, so content beneath it cannot be tapped while it is showing.
 */
package whatsapp.scan.whatscan.base.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import app.binding.BannerBinding;

import ij.r;

import app.settings.ThemeSettings;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

@SuppressLint("ViewConstructor")
public class LoadingStatusCommonView
        extends RelativeLayout implements View.OnClickListener {

    /**
     * setStatus reads emptyText and imageColor from this holder at call time, so changes made to
     * the holder show up on the next setStatus.
     */
    public StatusViewHelper.StatusHolder holder;
    public BannerBinding binding;

    public LoadingStatusCommonView(StatusViewHelper.StatusHolder holder) {
        super(holder.context);
        this.holder = holder;
        // Each new overlay takes the holder's background; a backgroundRes of 0 leaves it without
        // one.
        setBackgroundResource(holder.backgroundRes);
        View content = LayoutInflater.from(holder.context).inflate(R.layout.common_layout_empty, this, false);
        addView(content);
        ImageView icon = (ImageView) r.d(content, R.id.iv_img);
        // A missing icon or title stops construction with a NullPointerException naming the
        // resource, instead of failing later in setStatus.
        if (icon == null) {
            throw new NullPointerException(d_2.q("HGk5cy1uEiA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==", "9kQJDuFZ") + content.getResources().getResourceName(R.id.iv_img));
        }
        ConstraintLayout root = (ConstraintLayout) content;
        TextView title = (TextView) r.d(content, R.id.tv_title);
        if (title == null) {
            throw new NullPointerException(d_2.q("HGk5cy1uEiA9ZSd1IHI9ZFF2WmU-IDlpOWhjSXw6IA==", "9kQJDuFZ") + content.getResources().getResourceName(R.id.tv_title));
        }
        binding = new BannerBinding(root, icon, root, title);
    }

    @Override
    public void onClick(View v) {
    }

    public void setStatus(int status) {
        // The defaults are a visible view, a transparent icon and no text, so any status not
        // listed below shows a blank overlay.
        boolean hide = false;
        int imageRes = R.color.transparent;
        String emptyText = null;
        switch (status) {
            // status 2 hides this view
            case 2: {
                hide = true;
                break;
            }
            case 3: {
                // Status 3 gets a white icon and a fixed message.
                imageRes = R.color.white;
                emptyText = d_2.q("Im8SZHFGFmkkZWQ=", "upYIcAMS");
                break;
            }
            case StatusViewHelper.STATUS_CONTENT_EMPTY: {
                int color = holder.imageColor;
                // An imageColor of 0 means unset and falls back to transparent. Any non-zero value
                // goes to setImageResource, so it must be a resource id.
                imageRes = color != 0 ? color : R.color.transparent;
                emptyText = TextUtils.isEmpty(holder.emptyText) ? "" : holder.emptyText;


            }
            // STATUS_CONTENT_EMPTY falls through into default, which does nothing, so its chosen
            // values reach the code below.
            default:
        }
        binding.icon.setImageResource(imageRes);
        // In dark mode the icon is dimmed to 0.75 alpha.
        binding.icon.setAlpha(ThemeSettings.getInstance(getContext()).isDarkMode() ? 0.75f : 1.0f);
        // Empty text hides the title with GONE so it takes no space. For example,
        // STATUS_CONTENT_EMPTY with no holder text shows only the icon.
        if (!TextUtils.isEmpty(emptyText)) {
            binding.title.setText(emptyText);
            binding.title.setVisibility(View.VISIBLE);
        } else {
            binding.title.setVisibility(View.GONE);
        }
        setVisibility(!hide ? View.VISIBLE : View.GONE);
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch on the overlay, so taps do not reach the content
        // underneath.
        return true;
    }
}
