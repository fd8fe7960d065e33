package lorretro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.window.layout.d_2;

import app.binding.LorreTroHowToBinding;

import h2.a_2;

import ui.base.BaseMvpFragment;

import app.util2.CommonUtils;

import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LorreTroHowToFragment extends BaseMvpFragment
{
    public static final int ZERO;

    static
    {
        ZERO = 0;
    }

    @Override
    public a_2 createBinding(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.fragment_whats_delete_how_to, null, false);

        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.fl_next;
        FrameLayout nextButton = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_next);
        if (nextButton != null)
        {
            missingId = R.id.ic_arrow;
            AppCompatImageView arrowIcon = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.ic_arrow);
            if (arrowIcon != null)
            {
                missingId = R.id.tv_content;
                AppCompatTextView contentText = (AppCompatTextView) CommonUtils.findChildViewById(view, R.id.tv_content);
                if (contentText != null)
                {
                    missingId = R.id.tv_title;
                    AppCompatTextView titleText = (AppCompatTextView) CommonUtils.findChildViewById(view, R.id.tv_title);
                    if (titleText != null)
                    {
                        return new LorreTroHowToBinding((ConstraintLayout) view, nextButton, arrowIcon, contentText, titleText);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("", "").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        boolean ii = AppUtils.isRtlLayout(requireActivity());

        ((LorreTroHowToBinding) binding).tvTitle.setGravity(ii ? Gravity.RIGHT : Gravity.LEFT);

        ((LorreTroHowToBinding) binding).tvContent.setTextDirection(ii ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);

        ((LorreTroHowToBinding) binding).icArrow.setScaleX(ii ? -1 : 1);

        ((LorreTroHowToBinding) binding).flNext.setOnClickListener(new DebouncedClickListener2()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                if(requireActivity() instanceof LorreTroActivity)
                {
                    ((LorreTroActivity)requireActivity()).advancePage();
                }
            }
        });
    }

    @Override
    public void loadData()
    {

    }
}
