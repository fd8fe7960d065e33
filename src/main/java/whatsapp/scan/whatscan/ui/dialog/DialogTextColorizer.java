/*
 * Colors the permission dialog's five text views white for the dark style or black for the light
 * style, looking up colors through the holder's context. Both methods cast the incoming binding
 * the same way, so the binding passed in must be a PermissionDialogBinding.
 */
package whatsapp.scan.whatscan.ui.dialog;

import binding.PermissionDialogBinding;

import app.style.ColorApplier;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class DialogTextColorizer implements ColorApplier<h2.a_2> {
    /**
     * Supplies the context used to resolve every color.
     */
    public final PermissionRequireDialog.ContentHolder host;

    public DialogTextColorizer(PermissionRequireDialog.ContentHolder contentHolder) {
        host = contentHolder;
    }

    @Override
    public void applyDark(h2.a_2 viewBinding) {
        // Any other binding type throws ClassCastException here.
        PermissionDialogBinding binding = (PermissionDialogBinding) viewBinding;
        binding.titleText.setTextColor(g0.a_2.getColor(host.context, R.color.white));
        binding.firstText.setTextColor(g0.a_2.getColor(host.context, R.color.white));
        binding.secondText.setTextColor(g0.a_2.getColor(host.context, R.color.white));
        binding.thirdText.setTextColor(g0.a_2.getColor(host.context, R.color.white));
        binding.fourthText.setTextColor(g0.a_2.getColor(host.context, R.color.white));
    }

    @Override
    public void applyLight(h2.a_2 viewBinding) {
        PermissionDialogBinding binding = (PermissionDialogBinding) viewBinding;
        binding.titleText.setTextColor(g0.a_2.getColor(host.context, R.color.black));
        binding.firstText.setTextColor(g0.a_2.getColor(host.context, R.color.black));
        binding.secondText.setTextColor(g0.a_2.getColor(host.context, R.color.black));
        binding.thirdText.setTextColor(g0.a_2.getColor(host.context, R.color.black));
        binding.fourthText.setTextColor(g0.a_2.getColor(host.context, R.color.black));
    }
}
