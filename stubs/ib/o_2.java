/*
 * Stand-in for Material's drop-down end-icon delegate (package-private in the served Material):
 * the text field it serves and its end icon view.
 */
package ib;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class o_2 {
    public AutoCompleteTextView h;
    public View d;
}
