/*
 * Click listener shared by an account row's root view and its more icon. It tells the two apart by
 * identity and sends the account to the matching callback of the adapter's listener.
 */
package app.ui.feedback;

import android.view.View;

import app.binding.WhatsAccountItemBinding;

import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.ui.adapter.WhatsAccountAdapter;

public final class WhatsAccountClickListener implements View.OnClickListener {
    public final WhatsAccountItemBinding binding;
    public final WhatsAccountAdapter adapter;
    public final WhatsAccount account;

    public WhatsAccountClickListener(WhatsAccountItemBinding whatsAccountItemBinding, WhatsAccountAdapter whatsAccountAdapter, WhatsAccount whatsAccount) {
        this.binding = whatsAccountItemBinding;
        this.adapter = whatsAccountAdapter;
        this.account = whatsAccount;
    }

    @Override
    public final void onClick(View view) {
        WhatsAccountItemBinding binding = this.binding;
        WhatsAccountAdapter adapter = this.adapter;
        WhatsAccount account = this.account;
        // Views are compared by reference, so a click from any other view this listener is
        // attached to does nothing.
        if (view == binding.rootView) {
            adapter.getListener().onAccountClick(account);
        } else if (view == binding.moreIcon) {
            adapter.getListener().onAccountMoreClick(account);
        }
    }
}
