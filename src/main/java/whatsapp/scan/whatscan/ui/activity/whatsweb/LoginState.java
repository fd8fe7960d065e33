package whatsapp.scan.whatscan.ui.activity.whatsweb;

/** Login state of the web client page, as the page script reports it. */
public enum LoginState {
    LOGGED_OUT, QR_SHOWN, LOGGED_IN
}
