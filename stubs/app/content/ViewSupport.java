/*
 * Stand-in for androidx.core's ViewCompat content receiving, under the name the app's merged
 * dispatcher uses: hands the payload on to ViewCompat and returns what the view did not take.
 */
package app.content;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

public final class ViewSupport {
    private ViewSupport() {
    }

    public static ContentInfoCompat receiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
