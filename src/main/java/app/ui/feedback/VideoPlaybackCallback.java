package app.ui.feedback;

import androidx.window.layout.d_2;

import app.binding.VoiceItemHolder;

import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class VideoPlaybackCallback implements AudioPlayer.PlaybackListener {
    public final LorreTroMediaListAdapter adapter;
    public final VoiceItemHolder binding;
    public final int position;

    public VideoPlaybackCallback(LorreTroMediaListAdapter lorreTroMediaListAdapter, VoiceItemHolder voiceItemHolder, int position) {
        this.adapter = lorreTroMediaListAdapter;
        this.binding = voiceItemHolder;
        this.position = position;
    }

    @Override // whatsapp.scan.whatscan.util.AudioPlayer.PlaybackListener
    public void onStopped() {
        this.binding.ivPlayOrPause.setImageResource(R.drawable.ic_video_play);
    }

    @Override // whatsapp.scan.whatscan.util.AudioPlayer.PlaybackListener
    public void onLoad() {
        this.binding.seekbar.setProgress(0);
        this.binding.tvCurrentProgress.setText(d_2.q("", ""));
        this.binding.tvTotalProgress.setText(AppUtils.formatDuration(this.position));
        this.binding.ivPlayOrPause.setImageResource(R.drawable.ic_video_play);
        this.binding.seekbar.setEnabled(false);
    }

    @Override // whatsapp.scan.whatscan.util.AudioPlayer.PlaybackListener
    public void onPreparing() {
        this.binding.ivPlayOrPause.setImageResource(R.drawable.ic_video_stop);
    }

    @Override // whatsapp.scan.whatscan.util.AudioPlayer.PlaybackListener
    public void onPrepared() {
        this.binding.ivPlayOrPause.setImageResource(R.drawable.ic_video_stop);
    }

    @Override // whatsapp.scan.whatscan.util.AudioPlayer.PlaybackListener
    public void onProgress(int progress, int duration) {
        int current = 0;
        if (duration <= 0) {
            duration = 0;
        }
        if (progress > 0) {
            current = progress;
        }
        this.binding.seekbar.setEnabled(true);
        this.binding.ivPlayOrPause.setImageResource(R.drawable.ic_video_stop);
        // Leave the bar alone while the user is dragging it
        if (!this.adapter.keepSelected) {
            this.binding.seekbar.setProgress(current);
        }
        AppLog.logInfo(d_2.q("", "") + duration + d_2.q("", "") + current);
        this.binding.tvCurrentProgress.setText(AppUtils.formatDuration(current));
        this.binding.tvTotalProgress.setText(AppUtils.formatDuration(duration));
    }

    @Override // whatsapp.scan.whatscan.util.AudioPlayer.PlaybackListener
    public void onCompletion() {
        this.binding.ivPlayOrPause.setImageResource(R.drawable.ic_video_play);
        this.binding.seekbar.setProgress(0);
        this.binding.tvCurrentProgress.setText(d_2.q("", ""));
        this.binding.seekbar.setEnabled(false);
    }

    @Override // whatsapp.scan.whatscan.util.AudioPlayer.PlaybackListener
    public void onPause() {
        this.binding.ivPlayOrPause.setImageResource(R.drawable.ic_video_play);
        this.binding.seekbar.setEnabled(true);
    }

    @Override // whatsapp.scan.whatscan.util.AudioPlayer.PlaybackListener
    public void onError2(Throwable throwable) {
    }
}
