package androidx.appcompat.widget;

import android.os.Bundle;

/**
 * One ad unit of a request list: a = the unit id, b = the unit's options (a Bundle).
 */
public class i_2 {
    public Object a;
    public Object b;

    public i_2(String unitId) {
        this.a = unitId;
        this.b = new Bundle();
    }
}
