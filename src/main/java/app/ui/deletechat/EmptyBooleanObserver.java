/*
 * Subscriber that accepts a Boolean result and discards it; the activity argument is not kept.
 */
package app.ui.deletechat;

import app.rx.Observer;

import whatsapp.scan.whatscan.ui.activity.lorretro.chat.LorreTroChatDetailActivity;

public class EmptyBooleanObserver extends Observer<Boolean> {
    public EmptyBooleanObserver(LorreTroChatDetailActivity lorreTroChatDetailActivity) {
    }

    @Override
    public void onNext(Boolean success) {
    }
}
