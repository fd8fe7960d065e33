/*
 * Holds the views of one account row: the avatar, account name, login text and a more icon. All
 * are set once by the constructor. b() hands out the LinearLayoutCompat root, which a list can use
 * as the row's view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of its layout: the views the code looks up. */
public final class WhatsAccountItemBinding implements h2.a_2 {
    public final LinearLayoutCompat rootView;
    public final AppCompatImageView moreIcon;
    public final AppCompatImageView avatar;
    public final AppCompatTextView accountName;
    /**
     * The only field of plain TextView type. The other texts and icons are AppCompat widgets.
     */
    public final TextView loginText;

    public WhatsAccountItemBinding(LinearLayoutCompat rootView, AppCompatImageView moreIcon, AppCompatImageView avatar, AppCompatTextView accountName, TextView loginText) {
        this.rootView = rootView;
        this.moreIcon = moreIcon;
        this.avatar = avatar;
        this.accountName = accountName;
        this.loginText = loginText;
    }

    @Override
    public View b() {
        return rootView;
    }
}
