/*
 * Holds the views of the activity_whats_account layout: a LinearLayoutCompat root with a title bar
 * and a RecyclerView. inflate builds the layout and passes it to bind. bind looks up each required
 * child and throws with the resource name of the first child it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** View binding of activity_whats_account: the views the code looks up. */
public final class AccountListBinding implements h2.a_2 {
    public final LinearLayoutCompat rootView;
    public final TitleBarBinding commonTitle;
    public final RecyclerView rvAccount;

    public AccountListBinding(LinearLayoutCompat rootView, TitleBarBinding commonTitle, RecyclerView rvAccount) {
        this.rootView = rootView;
        this.commonTitle = commonTitle;
        this.rvAccount = rvAccount;
    }

    @Override
    public View b() {
        return rootView;
    }

    public static AccountListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added by hand when attach is true, so
     * parent must not be null in that case.
     */
    public static AccountListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_whats_account, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AccountListBinding bind(View view) {
        // id holds the view being looked up, so the exception after the block names the missing
        // one; for example, rv_account when the title is found but the list is not.
        int id = 0;
        missingId:
        {
            id = R.id.common_title;
            View commonTitleView = ij.r.d(view, id);
            if (commonTitleView == null) break missingId;
            // The title child is bound through TitleBarBinding before the list is looked up.
            TitleBarBinding commonTitle = TitleBarBinding.bind(commonTitleView);
            id = R.id.rv_account;
            RecyclerView rvAccount = (RecyclerView) ij.r.d(view, id);
            if (rvAccount == null) break missingId;
            // The root is cast to LinearLayoutCompat, so a different root type fails here with a
            // ClassCastException.
            return new AccountListBinding((LinearLayoutCompat) view, commonTitle, rvAccount);
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
