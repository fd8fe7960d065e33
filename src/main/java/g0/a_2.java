package g0;

import androidx.core.content.ContextCompat;

/** ContextCompat under the minified name the code calls (getColor, getDrawable, checkSelfPermission). */
public class a_2 extends ContextCompat {
    protected a_2() {
    }
}
