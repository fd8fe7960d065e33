/*
 * Implements WebScreenView with no screen behind it. The two activity getters return the
 * FragmentActivity given at construction, and every void method does nothing. The three boolean
 * queries answer false, and the binding, settings, web-state and presenter getters return null. It
 * fits code that needs a WebScreenView only for its activity, but callers of the object-returning
 * getters must cope with null.
 */
package app.debug;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.fragment.app.FragmentActivity;

import app.binding.WebFeedback;
import app.ui.popup.WhatsWebExitDialog;
import app.state.WebState;
import app.web.WebBridge;
import app.web.WebScreenView;

import whatsapp.scan.whatscan.ui.activity.whatsweb.LoginState;

public class EmptyLoginHost implements WebScreenView {

    /**
     * This is the only state kept. It is not final, so it can be replaced after construction, and
     * both activity getters then return the new value.
     */
    public FragmentActivity fragment;

    public EmptyLoginHost(FragmentActivity fragment) {
        this.fragment = fragment;
    }

    /**
     * This getter and getHostActivity both return the same FragmentActivity passed to the constructor.
     */
    @Override
    public FragmentActivity getActivity() {
        return fragment;
    }

    @Override
    public FragmentActivity getHostActivity() {
        return fragment;
    }

    //    ========== Method - No - Behaviour ==========
    @Override
    public void setProgressVisible(boolean shouldShow) {
    }

    @Override
    public void setLoadingVisible(boolean show) {

    }

    @Override
    public void updateLoginState(LoginState state) {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void refreshPage() {

    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public boolean isAdShown() {
        // Reports that no ad is showing, whatever setAdVisible was given, because that setter
        // stores nothing.
        return false;
    }

    @Override
    public void setAdVisible(boolean visible) {
    }

    @Override
    public void setLoadingState(boolean loadingState, boolean tracking) {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void setOnline(boolean isOnline) {
    }

    @Override
    public void pauseWebView() {

    }

    @Override
    public void showQrCode() {

    }

    @Override
    public void setLoadingShown(boolean shown) {

    }

    @Override
    public void setResizeOnKeyboard(boolean enable) {

    }

    @Override
    public void setOrientation(int orientation) {

    }

    /**
     * Always reports the page as not ready; nothing here ever changes this answer.
     */
    @Override
    public boolean isWebReady() {
        return false;
    }

    @Override
    public void setTitleVisible(boolean visible) {


    }

    @Override
    public void showStatus(String status) {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Always reports the permission as not granted.
     */
    @Override
    public boolean hasPermission() {
        return false;
    }

    /**
     * The runnable is dropped without being run, so any work posted through this host never
     * executes.
     */
    @Override
    public void postOnUi(Runnable runnable) {

    }

    @Override
    public void showLink(String qrLink) {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void reloadPage() {

    }

    @Override
    public void clearCache() {

    }

    @Override
    public void setScanEnabled(boolean scanEnabled) {

    }

    @Override
    public void openGallery() {

    }

    @Override
    public WebFeedback getBinding() {
        // Returns null rather than a binding, so a caller that dereferences the result throws a
        // NullPointerException.
        return null;
    }

    @Override
    public WebState getSettings() {
        return null;
    }

    @Override
    public WhatsWebExitDialog getWebState() {
        return null;
    }

    @Override
    public void showMessageRes(int messageRes, boolean forceShow) {

    }

    @Override
    public WebBridge getPresenter() {
        return null;
    }

    /**
     * The callback is never invoked, so a caller waiting for chosen file URIs receives no value at
     * all, not even null.
     */
    @Override
    public void startFileChooser(ValueCallback<Uri[]> callback, Intent param) {

    }
}
