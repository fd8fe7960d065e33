/*
 * Adds nothing of its own, so it behaves exactly like WhatsWebActivity2, including reporting a
 * non-main instance.
 */
package whatsapp.scan.whatscan.ui.activity.multiuser;

public class WhatsWebActivity3 extends WhatsWebActivity2 {
}
