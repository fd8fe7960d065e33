package survey;

/** What the survey dialog reports: the rating picked, its closing, its events and errors. */
public interface SurveyListener {
    void onRate(int value);

    void onDismiss();

    void onEvent(String event, String action, String label);

    void onError(Throwable th);
}
