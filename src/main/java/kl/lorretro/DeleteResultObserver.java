/*
 * Receives the Boolean outcome of the save run started by the fragment's download button and shows
 * a success or warning toast to match. It then always leaves select mode.
 */
package kl.lorretro;

import app.rx.Observer;

import whatsapp.scan.whatscan.util.ToastUtil;

public class DeleteResultObserver extends Observer {
    public final LorreTroMediaFragment fragment;

    public DeleteResultObserver(LorreTroMediaFragment lorreTroMediaFragment) {
        this.fragment = lorreTroMediaFragment;
    }

    @Override
    public void onNext(Object o) {
        if ((Boolean) o) {
            ToastUtil.showSuccessToast(this.fragment.requireActivity(), this.fragment.getString(2131886201));
        } else {
            ToastUtil.showWarningToast(this.fragment.requireActivity(), this.fragment.getString(2131886803));
        }
        this.fragment.selectAll(false);
    }
}
