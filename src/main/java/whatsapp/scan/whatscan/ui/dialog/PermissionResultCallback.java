/*
 * Abstract ColorApplier fixed to SimpleItemBinding, adding no members.
 */
package whatsapp.scan.whatscan.ui.dialog;

import app.binding.SimpleItemBinding;

import app.style.ColorApplier;

public abstract class PermissionResultCallback implements ColorApplier<SimpleItemBinding> {
}
