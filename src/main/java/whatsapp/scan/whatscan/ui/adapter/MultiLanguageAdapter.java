package whatsapp.scan.whatscan.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Rows of the settings language dialog: each language's name, the stored one checked. */
public class MultiLanguageAdapter extends BaseAdapter {
    public final Context context;
    public final String[] languages;
    public final int selectedIndex;

    public MultiLanguageAdapter(Context context, String[] languages, int selectedIndex) {
        this.context = context;
        this.languages = languages;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return languages.length;
    }

    @Override
    public Object getItem(int position) {
        return languages[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_multi_language, parent, false);
        ((TextView) view.findViewById(R.id.tv_language)).setText(languages[position]);
        ((ImageView) view.findViewById(R.id.iv_check))
                .setImageResource(position == selectedIndex ? R.drawable.ic_checked : R.drawable.ic_uncheck);
        return view;
    }
}
