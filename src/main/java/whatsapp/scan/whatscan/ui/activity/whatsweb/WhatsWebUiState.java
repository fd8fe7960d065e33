package whatsapp.scan.whatscan.ui.activity.whatsweb;

/** What the web screen shows: the loading cover (with its ad), the error view or the page. */
public enum WhatsWebUiState {
    Loading_Ad, Error, Success
}
