package adunit;

/** The app-open ad unit that heads the app-open waterfall. */
public class OpenAdUnit {
    public final String unitId;

    public OpenAdUnit(String unitId) {
        this.unitId = unitId;
    }
}
