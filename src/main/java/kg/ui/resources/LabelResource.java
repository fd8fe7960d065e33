/*
 * Forwards its context and text unchanged to ResourceItem and adds nothing else.
 */
package kg.ui.resources;

import android.content.Context;

public class LabelResource extends ResourceItem {

    public LabelResource(Context context, String s) {
        super(context, s);
    }
}
