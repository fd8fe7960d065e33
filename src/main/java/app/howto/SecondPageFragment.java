package app.howto;

/**
 * The second (iOS) tab of the how-to steps. It shows the same step page as the first tab: the
 * step texts name both platforms' apps.
 */
public class SecondPageFragment extends WhatsWebUseAndroidFragment {
    public static final int SECOND_PAGE_INDEX = 1;
}
