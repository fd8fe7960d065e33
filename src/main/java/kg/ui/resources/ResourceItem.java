/*
 * Abstract middle layer that only forwards its context and text to ResourceBase.
 */
package kg.ui.resources;

import android.content.Context;

public abstract class ResourceItem extends ResourceBase {

    public ResourceItem(Context context, String s) {
        super(context, s);

    }

}
