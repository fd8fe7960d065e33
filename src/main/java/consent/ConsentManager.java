package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

import consentsdk.LoadedConsentForm;

/**
 * Gerenciador centralizado de consentimento UMP
 */
public class ConsentManager {
    public static ConsentManager instance;

    public ConsentInformation consentInformation;
    public LoadedConsentForm consentForm;
    public ConsentCallbacks callbacks;
    /** The consent answer the ad gates read (PolicyNavigator.shouldShowAds). */
    public final ConsentClient client = this::canRequestAds;
    /** The remote switches and consent answers, under the names the screens use. */
    public final ConsentSettings settings = new ConsentSettings(this);
    public final ConsentSettings config = settings;
    public final ConsentSettings consent = settings;
    public final ConsentSettings adConfig = settings;
    public final ConsentSettings delegate = settings;
    /** The ad settings source the debug screens swap in: their debug values, or AdHelper's. */
    public Object configProvider;

    static {
        androidx.window.layout.d_2.q("LW8dczRuA00pbipnNnI=", "anogVh0h");
    }

    /**
     * Created on first call. The field is public, so it can also be replaced or cleared directly.
     */
    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /**
     * Whether ads may be requested: only once the consent information says so.
     */
    public boolean canRequestAds(Context context) {
        return consentInformation != null && consentInformation.canRequestAds();
    }

    /**
     * Maps UMP status ints to labels. Any other value, including 0, falls to the default label.
     */
    public static String statusName(int status) {
        switch (status) {
            case 3:
                return androidx.window.layout.d_2.q("IEJmQT9OfEQ=", "lkTxwoEc");
            case 2:
                return androidx.window.layout.d_2.q("PEUiVRhSMkQ=", "QQS11dR4");
            case 1:
                return androidx.window.layout.d_2.q("IE8nXwNFJlUBUg5E", "On2qNSnM");
            default:
                return androidx.window.layout.d_2.q("Ok55TjlXTg==", "gNvTuP1u");
        }
    }
}
