package adx;

/** The ad-exchange unit id that a native request carries as an extra. */
public class AdxAdUnit {
    public final String unitId;

    public AdxAdUnit(String unitId) {
        this.unitId = unitId;
    }
}
