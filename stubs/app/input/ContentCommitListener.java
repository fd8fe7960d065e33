/*
 * Stand-in for androidx.core's InputConnectionCompat.OnCommitContentListener, under the name the
 * app's merged dispatcher uses: content an input method commits to a view.
 */
package app.input;

import android.os.Bundle;

public interface ContentCommitListener {
    boolean commitContent(InputContent inputContent, int flags, Bundle opts);
}
