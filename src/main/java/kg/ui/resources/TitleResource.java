/*
 * Extends ResourceBase directly, skipping ResourceItem, and only forwards its context and text.
 */
package kg.ui.resources;

import android.content.Context;

public class TitleResource extends ResourceBase {

    public TitleResource(Context context, String s) {
        super(context, s);
    }

}
