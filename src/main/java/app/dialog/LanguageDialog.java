package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.binding.LanguageBinding;
import app.ui.support.ItemClickListener;
import app.settings.ThemeSettings;

import androidx.viewbinding.ViewBinding;
import androidx.window.layout.d_2;


import java.util.Locale;

import whatsapp.scan.whatscan.ui.adapter.MultiLanguageAdapter;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LanguageDialog extends BindingDialog {

    public LanguageDialog(Context context) {
        super(context);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_language, null, false);
        int id = R.id.ll_root;
        LinearLayout llRoot = (LinearLayout) ij.r.d(root, id);
        if (llRoot == null) {
            String resource = root.getResources().getResourceName(id);
            throw new NullPointerException(d_2.q("",
                    "") + resource);
        } else {
            id = R.id.lv_language;
            ListView lvLanguage = (ListView) ij.r.d(root, id);
            if (lvLanguage == null) {
                String resource = root.getResources().getResourceName(id);
                throw new NullPointerException(d_2.q("",
                        "") + resource);
            } else {
                return new LanguageBinding((FrameLayout) root, llRoot, lvLanguage);
            }
        }
    }

    @Override
    public void setupContent() {
        Context context = this.context;

        Locale defaultLocale = LanguageUtils.defaultLocale;
        LanguageUtils.Language[] languageLabels = LanguageUtils.Language.values();
        String[] languageList = new String[languageLabels.length];

        for (int i = 0; i < languageLabels.length; i++) {
            languageList[i] = languageLabels[i].name;
        }
        int selectedIndex = ThemeSettings.getInstance(this.context).getLanguageIndex();

        MultiLanguageAdapter adapter = new MultiLanguageAdapter(context, languageList, selectedIndex);

        ((LanguageBinding) binding).listView.setAdapter(adapter);
        ((LanguageBinding) binding).listView.setOnItemClickListener(new LanguageItemClickListener(LanguageDialog.this));
        ((LanguageBinding) binding).root.setOnClickListener(new ItemClickListener(LanguageDialog.this, 2));
        ((LanguageBinding) binding).container.setOnClickListener(EmptyClickListener.instance);
    }

    static {
        defaultIndex = 0;
    }

    public static final int defaultIndex;
}
