package app.ui.feedback;

import android.widget.SeekBar;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.util.AudioPlayer;

public class DeleteMediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final LorreTroMediaListAdapter adapter;
    public final LorreTroMediaBean bean;

    public DeleteMediaSeekListener(LorreTroMediaListAdapter lorreTroMediaListAdapter, LorreTroMediaBean lorreTroMediaBean) {
        this.adapter = lorreTroMediaListAdapter;
        this.bean = lorreTroMediaBean;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        this.adapter.keepSelected = true;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.adapter.keepSelected = false;
        AudioPlayer.getInstance().seekTo(this.bean.key, seekBar.getProgress());
    }
}
