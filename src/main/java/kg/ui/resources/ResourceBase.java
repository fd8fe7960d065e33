/*
 * Root of the text resources: it keeps the given string in text and ignores the context.
 */
package kg.ui.resources;

import android.content.Context;

public abstract class ResourceBase {

    public String text;

    public ResourceBase(Context context, String s) {
        text = s;
    }

}
