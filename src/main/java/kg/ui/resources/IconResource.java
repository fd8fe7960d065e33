/*
 * Forwards its context and text unchanged to ResourceItem and adds nothing else.
 */
package kg.ui.resources;

import android.content.Context;

public class IconResource extends ResourceItem {

    public IconResource(Context context, String s) {
        super(context, s);
    }
}
