package app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.ui.activity.MainActivity;
import whatsapp.scan.whatscan.util.LanguageUtils;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final LanguageDialog dialog;

    public LanguageItemClickListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        LanguageDialog target = this.dialog;
        LanguageUtils.setLanguage(MyApp.instance, position);
        target.dismiss();

        Intent intent = new Intent(target.context, MainActivity.class);
        intent.addFlags(67108864);
        intent.addFlags(536870912);
        target.context.startActivity(intent);
    }
}
