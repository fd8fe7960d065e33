/*
 * Forwards its context and text unchanged to ResourceItem and adds nothing else.
 */
package kg.ui.resources;

import android.content.Context;

public class ImageResource extends ResourceItem {

    public ImageResource(Context context, String s) {
        super(context, s);
    }
}
