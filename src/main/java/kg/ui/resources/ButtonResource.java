/*
 * Forwards its context and text unchanged to ResourceItem and adds nothing else.
 */
package kg.ui.resources;

import android.content.Context;

public class ButtonResource extends ResourceItem {

    public ButtonResource(Context context, String s) {
        super(context, s);
    }

}
