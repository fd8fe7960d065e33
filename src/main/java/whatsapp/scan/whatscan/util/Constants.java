package whatsapp.scan.whatscan.util;

/**
 * Values the permission flow compares with. EXPECTED_VALUE is what PermissionHelper's reflective
 * device check must answer for a device whose denials are all treated as blocked; its text is not
 * in the code, so no answer matches it but an empty one.
 */
public final class Constants {

    public static final String EXPECTED_VALUE = "";

    private Constants() {
    }
}
