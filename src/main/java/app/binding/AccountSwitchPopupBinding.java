/*
 * Holds a FrameLayout root, a NestedScrollView, and six AccountItemBinding rows, five numbered and
 * one add row. All are final fields that the constructor sets once; nothing here inflates or looks
 * them up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class AccountSwitchPopupBinding implements h2.a_2 {
    public final FrameLayout rootView;
    public final AccountItemBinding account1;
    public final AccountItemBinding account2;
    public final AccountItemBinding account3;
    public final AccountItemBinding account4;
    public final AccountItemBinding account5;
    public final AccountItemBinding accountAdd;
    public final NestedScrollView flHolder;

    /**
     * Arguments are stored in order with no null checks. The six rows share a type, so a swapped
     * pair compiles but binds the wrong row.
     */
    public AccountSwitchPopupBinding(FrameLayout rootView, AccountItemBinding account1, AccountItemBinding account2, AccountItemBinding account3, AccountItemBinding account4, AccountItemBinding account5, AccountItemBinding accountAdd, NestedScrollView flHolder) {
        this.rootView = rootView;
        this.account1 = account1;
        this.account2 = account2;
        this.account3 = account3;
        this.account4 = account4;
        this.account5 = account5;
        this.accountAdd = accountAdd;
        this.flHolder = flHolder;
    }

    /**
     * Returns the FrameLayout root given to the constructor.
     */
    @Override
    public View b() {
        return rootView;
    }
}
