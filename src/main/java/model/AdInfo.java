package model;

/**
 * What was loaded: network, format, unit id and an extra value; adTag is the waterfall's tag.
 */
public class AdInfo {
    public final String network;
    public final String format;
    public final String unitId;
    public final Object extra;
    public String adTag;

    public AdInfo(String network, String format, String unitId, Object extra) {
        this.network = network;
        this.format = format;
        this.unitId = unitId;
        this.extra = extra;
    }
}
