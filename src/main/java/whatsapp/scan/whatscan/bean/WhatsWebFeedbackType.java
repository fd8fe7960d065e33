package whatsapp.scan.whatscan.bean;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** A reason the web feedback list offers; strId is its label. */
public enum WhatsWebFeedbackType {
    UNABLE_TO_CONNECT(R.string.unable_to_connet),
    BAD_EXPERIENCE(R.string.bad_experience),
    OTHER(R.string.feedback_other);

    public final int strId;

    WhatsWebFeedbackType(int strId) {
        this.strId = strId;
    }
}
