/*
 * Holds a guide step's texts (a title, a content title, two labels, two content lines and a second
 * content title) and a LinearLayout for an ad. All are set once by the constructor, and b()
 * returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class GuideStepBinding implements h2.a_2 {
    public final ConstraintLayout rootView;
    public final LinearLayout adRoot;
    /** Where the how-to screen places its native ad. */
    public final LinearLayout adContainer;
    public final TextView contentOne;
    public final TextView contentTwo;
    public final TextView contentTwoTitle;
    public final TextView contentTitle;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView title;

    /**
     * Seven of the parameters are TextViews, so only their order keeps each text in its right
     * field.
     */
    public GuideStepBinding(ConstraintLayout rootView, LinearLayout adRoot, TextView contentOne, TextView contentTwo, TextView contentTwoTitle, TextView contentTitle, TextView labelOne, TextView labelTwo, TextView title) {
        this.rootView = rootView;
        this.adRoot = adRoot;
        // adContainer is the same LinearLayout as adRoot, so a view added through one name shows
        // up under the other.
        this.adContainer = adRoot;
        this.contentOne = contentOne;
        this.contentTwo = contentTwo;
        this.contentTwoTitle = contentTwoTitle;
        this.contentTitle = contentTitle;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.title = title;
    }

    @Override
    public View b() {
        return rootView;
    }
}
