package app.ui.feedback;

import android.view.View;

import java.io.File;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.scan.whatscan.util.FileUtils;

public class ShareMediaClickListener implements View.OnClickListener {
    public final LorreTroMediaListAdapter adapter;
    public final LorreTroMediaBean bean;

    public ShareMediaClickListener(LorreTroMediaListAdapter lorreTroMediaListAdapter, LorreTroMediaBean lorreTroMediaBean) {
        this.adapter = lorreTroMediaListAdapter;
        this.bean = lorreTroMediaBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AudioPlayer.getInstance().play(this.bean.key, FileUtils.getSharedUri(this.adapter.getContext(), new File(this.bean.file.filePath)));
    }
}
