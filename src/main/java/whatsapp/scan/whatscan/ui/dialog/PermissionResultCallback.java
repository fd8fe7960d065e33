package whatsapp.scan.whatscan.ui.dialog;

import app.binding.SimpleItemBinding;

import callback.ColorApplier;

public class PermissionResultCallback implements ColorApplier<SimpleItemBinding> {
}
