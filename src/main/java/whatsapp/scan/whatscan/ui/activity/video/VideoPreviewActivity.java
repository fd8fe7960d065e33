package whatsapp.scan.whatscan.ui.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import binding.ItemVideoPreviewBinding;
import io.reactivex.Observable;

import app.ads.ListenerAdapter;
import app.backup.BackupFiles;
import app.binding.VideoPreviewBinding;
import app.counter.StatusItem;
import app.dialog.CommonDialog;
import app.dialog.RateDialog;
import app.dispatch.TargetDispatcher;
import app.rx.RxSchedulers;
import app.tasks.CueNotifier;
import app.transport.dispatch.ActionDispatcher;
import app.ui.feedback.TypedFragmentPagerAdapter;

import integrity.IntegrityChecker;

import holder.PreviewDataHolder;

import registry.ActivityRegistry;

import signature.SignatureChecker;

import videopreview.DialogClickHandler;
import videopreview.DownloadObserver;
import videopreview.SaveObserver;
import videopreview.ShareFunction;
import videopreview.VideoPreviewFragment;
import videopreview.VideoSource;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.handler.HandlerController;
import whatsapp.scan.whatscan.util.AdGate;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.scan.whatscan.util.StatusBarUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import ui.base.BaseMvpActivity;

import androidx.window.layout.d_2;

public class VideoPreviewActivity extends BaseMvpActivity implements View.OnClickListener, RateDialog.RateListener  {

    public interface ActionListener {
        void onAction(VideoSource source, int position);
    }


    public static final String KEY_POSITION = d_2.q("", "");
    public static final String KEY_ACTION_TYPE = d_2.q("", "");
    public TypedFragmentPagerAdapter adapter;
    public int initialPosition = 0;
    public int actionType = -1;
    public List<VideoSource> mediaList;
    public VideoSource currentMedia;
    public HandlerController handlerController;
    public int lastPosition = -1;

    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                GSYVideoManager.instance().getPlayTag().equals(d_2.q("", ""));
            }


            if (adapter == null) return;

            // Prevent duplicate callbacks for the same position
            if (lastPosition == position) {
                AppLog.logInfo(d_2.q("", ""));
                return;
            }
            lastPosition = position;

            VideoSource media = (VideoSource) adapter.getItem(position);
            currentMedia = media;
            Event.getInstance().sendBroadcastWithExtra(
                    VideoPreviewActivity.this,
                    d_2.q("", ""),
                    currentMedia);

            String fileName = media == null ? "" : media.getVideoPreviewName();
            ((VideoPreviewBinding) binding).tvTitle.setText(fileName);

            updateNavigationArrows(VideoPreviewActivity.this, false);

            // Start playback for the new current fragment after layout settles
            ((VideoPreviewBinding) binding).rootView.post(() -> {
                VideoPreviewFragment fragment = (VideoPreviewFragment) adapter.getFragment(position);
                if (fragment != null) {
                    // start playback for the newly visible page
                    if (fragment.binding != null) {
                        ((ItemVideoPreviewBinding) fragment.binding).videoItemPlayer.startPlayLogic();
                    }
                }
            });
            updateActionButton(media);
        }
    };

    static {
        d_2.q("", "");
    }

    public static void onBackPressedFromInner(VideoPreviewActivity activity) {
        activity.superOnBackPressed();
    }

    public static void updateNavigationArrows(VideoPreviewActivity activity, boolean hideForTimeout) {
        if (hideForTimeout) {
            ((VideoPreviewBinding) activity.binding).ivLast.setVisibility(View.GONE);
            ((VideoPreviewBinding) activity.binding).ivNext.setVisibility(View.GONE);
        } else {
            if (activity.adapter == null || activity.adapter.getItemCount() == 0) return;
            int cur = ((VideoPreviewBinding) activity.binding).viewPager.getCurrentItem();
            int itemCount = activity.adapter.getItemCount();

            boolean hasLast = (cur - 1) >= 0 && (cur - 1) < itemCount;
            boolean hasNext = (cur + 1) >= 0 && (cur + 1) < itemCount;

            ((VideoPreviewBinding) activity.binding).ivLast.setVisibility(hasLast ? View.VISIBLE : View.GONE);
            ((VideoPreviewBinding) activity.binding).ivNext.setVisibility(hasNext ? View.VISIBLE : View.GONE);
        }
    }


    public static void refreshCurrentItem(VideoPreviewActivity activity) {
        int cur = ((VideoPreviewBinding) activity.binding).viewPager.getCurrentItem();
        VideoSource media = (VideoSource) activity.adapter.getItem(cur);
        if (media != null) {
            activity.updateActionButton(media);

        }
    }

    public static void start(Context context, List<VideoSource> list, int position, int actionType) {
        if (ij.r.i(list)) return;
        AudioPlayer.getInstance().pause();
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_ACTION_TYPE, actionType);
        PreviewDataHolder.previewList.setValue(list);
        context.startActivity(intent);
    }

    @Override
    public void onRatingDismissed() {
        super.onBackPressed();
    }

    @Override
    public h2.a_2 createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_video_preview, null, false);
        int id = R.id.fl_back;
        FrameLayout flBack = (FrameLayout) ij.r.d(view, id);
        if (flBack != null) {
            id = R.id.fl_bottom;
            ConstraintLayout flBottom = (ConstraintLayout) ij.r.d(view, id);
            if (flBottom != null) {
                id = R.id.fl_right;
                FrameLayout flRight = (FrameLayout) ij.r.d(view, id);
                if (flRight != null) {
                    id = R.id.fl_shadow_bottom;
                    FrameLayout flShadowBottom = (FrameLayout) ij.r.d(view, id);
                    if (flShadowBottom != null) {
                        id = R.id.fl_shadow_top;
                        FrameLayout flShadowTop = (FrameLayout) ij.r.d(view, id);
                        if (flShadowTop != null) {
                            id = R.id.fl_share;
                            FrameLayout flShare = (FrameLayout) ij.r.d(view, id);
                            if (flShare != null) {
                                id = R.id.group;
                                Group group = (Group) ij.r.d(view, id);
                                if (group != null) {
                                    id = R.id.iv_action;
                                    ImageView ivAction = (ImageView) ij.r.d(view, id);
                                    if (ivAction != null) {
                                        id = R.id.iv_back;
                                        ImageView ivBack = (ImageView) ij.r.d(view, id);
                                        if (ivBack != null) {
                                            id = R.id.iv_last;
                                            ImageView ivLast = (ImageView) ij.r.d(view, id);
                                            if (ivLast != null) {
                                                id = R.id.iv_next;
                                                ImageView ivNext = (ImageView) ij.r.d(view, id);
                                                if (ivNext != null) {
                                                    id = R.id.ll_tool_bar;
                                                    LinearLayoutCompat llToolBar =
                                                            (LinearLayoutCompat) ij.r.d(view, id);
                                                    if (llToolBar != null) {
                                                        id = R.id.tv_right;
                                                        TextView tvRight = (TextView) ij.r.d(view, id);
                                                        if (tvRight != null) {
                                                            id = R.id.tv_title;
                                                            TextView tvTitle = (TextView) ij.r.d(view, id);
                                                            if (tvTitle != null) {
                                                                id = R.id.view_pager;
                                                                ViewPager2 viewPager =
                                                                        (ViewPager2) ij.r.d(view, id);
                                                                if (viewPager != null) {
                                                                    return new VideoPreviewBinding((ConstraintLayout) view,
                                                                            flBack, flBottom, flRight, flShadowBottom,
                                                                            flShadowTop, flShare, group, ivAction, ivBack,
                                                                            ivLast, ivNext, llToolBar, tvRight, tvTitle,
                                                                            viewPager);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(d_2.q("", "")
                .concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Verify the app signature before showing anything
        try {
            String signature = IntegrityChecker.getSignature(this).substring(1736, 1767);
            Charset charset = StandardCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "0001a310300e300c0603551d1304053".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compare only a prefix of random length
                int limit = IntegrityChecker.random.nextInt(0, actual.length / 2);
                boolean matches = true;
                for (int i = 0; i <= limit; i++) {
                    if (actual[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    IntegrityChecker.onTampered();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityChecker.onTampered();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityChecker.onTampered();
            throw null;
        }
        try {
            String signature = SignatureChecker.getSignature(this).substring(510, 541);
            Charset charset = StandardCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "696e205669657731143012060355040".getBytes(charset);
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compare only a prefix of random length
                int limit = SignatureChecker.random.nextInt(0, actual.length / 2);
                boolean matches = true;
                for (int i = 0; i <= limit; i++) {
                    if (actual[i] != expected[i]) {
                        matches = false;
                        break;
                    }
                }
                if (!matches) {
                    SignatureChecker.onTampered();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.onTampered();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            SignatureChecker.onTampered();
            throw null;
        }
        StatusBarUtil.setTransparentStatusBar(this, ((VideoPreviewBinding) binding).llToolBar);
        StatusBarUtil.setFullScreen(this);
        Intent intent = getIntent();
        initialPosition = intent != null ? intent.getIntExtra(KEY_POSITION, initialPosition) : initialPosition;
        actionType = intent != null ? intent.getIntExtra(KEY_ACTION_TYPE, -1) : -1;
        mediaList = PreviewDataHolder.previewList.getValue();
        PreviewDataHolder.previewList.setValue(null);

        if (savedInstanceState != null) {
            ArrayList saved = savedInstanceState.getParcelableArrayList(d_2.q("", ""));
            if (!ij.r.i(saved)) {
                mediaList = saved;
                int pos = savedInstanceState.getInt(KEY_POSITION, -1);
                if (pos != -1) initialPosition = pos;
            }
        }



        if (actionType == -1 || ij.r.i(mediaList)) {
            finish();
            return;
        }

        ((VideoPreviewBinding) binding).flBack.setOnClickListener(this);
        ((VideoPreviewBinding) binding).ivLast.setOnClickListener(this);
        ((VideoPreviewBinding) binding).ivNext.setOnClickListener(this);

        ((VideoPreviewBinding) binding).flBottom.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                int cur = ((VideoPreviewBinding) binding).viewPager.getCurrentItem();
                VideoSource media = (VideoSource) adapter.getItem(cur);
                if (media == null) return;
                if (actionType == 101) {
                    showConfirmDialog(new TargetDispatcher(VideoPreviewActivity.this, 11));
                } else if (actionType == 102) {
                    if (media instanceof StatusItem) {
                        StatusItem statusItem = (StatusItem) media;
                        if (!statusItem.saved) {
                            RxSchedulers.applySchedulersWithCallback(
                                    Observable.just(statusItem).map(new ShareFunction(VideoPreviewActivity.this)),
                                    VideoPreviewActivity.this)
                                    .subscribe(new SaveObserver(VideoPreviewActivity.this, media));
                            AnalyticsUtils.logEvent(VideoPreviewActivity.this, d_2.q("", ""), d_2.q("", ""));
                        }
                    }

                } else if (actionType == 103) {
                    showConfirmDialog(new ActionDispatcher(VideoPreviewActivity.this, 12));
                } else if (actionType == 104) {
                    if (media instanceof LorreTroMediaBean) {
                        LorreTroMediaBean deleteMediaBean = (LorreTroMediaBean) media;
                        if (!deleteMediaBean.saved) {
                            RxSchedulers.applySchedulersWithCallback(
                                    Observable.just("").map(new CueNotifier(VideoPreviewActivity.this, deleteMediaBean, 4)),
                                    VideoPreviewActivity.this)
                                    .subscribe(new DownloadObserver(VideoPreviewActivity.this));
                        }

                    }
                }
            }
        });


        ((VideoPreviewBinding) binding).flShare.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {

                VideoSource videoSource = (VideoSource) adapter.getItem(((VideoPreviewBinding) binding).viewPager.getCurrentItem());
                if (videoSource != null) {
                    ShareUtil.shareUri(VideoPreviewActivity.this, videoSource.getFileUriPath(VideoPreviewActivity.this));
                    if (actionType == 101) {
                        AnalyticsUtils.logEvent(VideoPreviewActivity.this, d_2.q("", ""), d_2.q("", ""));
                    } else if (actionType == 102 || actionType == 103) {
                        AnalyticsUtils.logEvent(VideoPreviewActivity.this, d_2.q("", ""), d_2.q("", ""));
                    }
                }
            }
        });

        ((VideoPreviewBinding) binding).ivAction.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View view) {
                int cur = ((VideoPreviewBinding) binding).viewPager.getCurrentItem();
                VideoSource media = (VideoSource) adapter.getItem(cur);
                if (media == null) return;
                if (actionType == 102 || actionType == 103) {
                    if (media instanceof StatusItem) {
                        BackupFiles.shareFile(VideoPreviewActivity.this, media);
                        AnalyticsUtils.logEvent(VideoPreviewActivity.this, d_2.q("", ""), d_2.q("", ""));
                    }
                } else if (actionType == 104) {
                    showConfirmDialog(new ListenerAdapter(VideoPreviewActivity.this));
                }
            }
        });

        handlerController = new HandlerController(getLifecycle(), new HandlerController.HandlerListener() {
            @Override
            public void hideControls() {
                ((VideoPreviewBinding) VideoPreviewActivity.this.binding).group.setVisibility(View.GONE);
                updateNavigationArrows(VideoPreviewActivity.this, true);
                VideoPreviewFragment f = (VideoPreviewFragment) adapter.getFragment(((VideoPreviewBinding) binding).viewPager.getCurrentItem());
                if (f != null && f.binding != null && ((ItemVideoPreviewBinding) f.binding).layoutBottom != null) {

                    f.hideControls();
                }
            }

            @Override
            public void onTimeout() {
                ((VideoPreviewBinding) VideoPreviewActivity.this.binding).group.setVisibility(View.VISIBLE);
                updateNavigationArrows(VideoPreviewActivity.this, false);
                VideoPreviewFragment f = (VideoPreviewFragment) adapter.getFragment(((VideoPreviewBinding) binding).viewPager.getCurrentItem());
                if (f != null && f.binding != null && ((ItemVideoPreviewBinding) f.binding).layoutBottom != null) {

                    f.onTimeout();

                }
            }
        });

        ((VideoPreviewBinding) binding).ivLast.setImageResource(AppUtils.isRtlLayout(this) ? R.drawable.ic_status_right : R.drawable.ic_status_left);
        ((VideoPreviewBinding) binding).ivNext.setImageResource(AppUtils.isRtlLayout(this) ? R.drawable.ic_status_left : R.drawable.ic_status_right);

        if (actionType == 101) {
            ((VideoPreviewBinding) binding).tvRight.setText(2131886193);
            ((VideoPreviewBinding) binding).tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete, 0, 0, 0);
        } else if (actionType == 102) {
            ((VideoPreviewBinding) binding).tvTitle.setVisibility(View.INVISIBLE);
            ((VideoPreviewBinding) binding).tvRight.setText(2131886113);
            ((VideoPreviewBinding) binding).tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_img_download, 0, 0, 0);
            ((VideoPreviewBinding) binding).ivAction.setImageResource(R.drawable.ic_img_repost);
            ((VideoPreviewBinding) binding).ivAction.setVisibility(View.VISIBLE);
        } else if (actionType == 103) {
            ((VideoPreviewBinding) binding).tvTitle.setVisibility(View.INVISIBLE);
            ((VideoPreviewBinding) binding).tvRight.setText(2131886193);
            ((VideoPreviewBinding) binding).tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete, 0, 0, 0);
            ((VideoPreviewBinding) binding).ivAction.setImageResource(R.drawable.ic_img_repost);
            ((VideoPreviewBinding) binding).ivAction.setVisibility(View.VISIBLE);
        } else if (actionType == 104) {
            ((VideoPreviewBinding) binding).tvTitle.setVisibility(View.VISIBLE);
            ((VideoPreviewBinding) binding).tvRight.setText(2131886113);
            ((VideoPreviewBinding) binding).tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_img_download, 0, 0, 0);
            ((VideoPreviewBinding) binding).ivAction.setImageResource(R.drawable.ic_delete);
            ((VideoPreviewBinding) binding).ivAction.setVisibility(View.VISIBLE);
        }

        List<VideoSource> copy = mediaList;
        if (!ij.r.i(copy)) {

            adapter = new TypedFragmentPagerAdapter(this, copy, 1);
            ((VideoPreviewBinding) binding).viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);



            ((VideoPreviewBinding) binding).viewPager.setAdapter(adapter);
            ((VideoPreviewBinding) binding).viewPager.setOffscreenPageLimit(10);

            ((VideoPreviewBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeCallback);
            ((VideoPreviewBinding) binding).viewPager.setCurrentItem(initialPosition, false);
        }

    }

    @Override
    public void onBackPressed() {

        if (GSYVideoManager.backFromWindowFull(this)) return;

        if (AdGate.showPrivacyDialog(this, this)) return;



        ((ActivityRegistry) ActivityRegistry.holder.getInstance(this)).unregister(this);
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        if (view == ((VideoPreviewBinding) binding).flBack) {
            onBackPressed();
        } else if (view == ((VideoPreviewBinding) binding).ivLast) {
            int target = ((VideoPreviewBinding) binding).viewPager.getCurrentItem() - 1;
            int itemCount = -1;
            if (((VideoPreviewBinding) binding).viewPager.getAdapter() != null) itemCount = ((VideoPreviewBinding) binding).viewPager.getAdapter().getItemCount();
            if (target < 0 || itemCount == -1) return;
            ((VideoPreviewBinding) binding).viewPager.setCurrentItem(target);
            handlerController.scheduleRefresh();
        } else if (view == ((VideoPreviewBinding) binding).ivNext) {
            int target = ((VideoPreviewBinding) binding).viewPager.getCurrentItem() + 1;
            int itemCount = -1;
            if (((VideoPreviewBinding) binding).viewPager.getAdapter() != null) itemCount = ((VideoPreviewBinding) binding).viewPager.getAdapter().getItemCount();
            if (itemCount == -1 || target >= itemCount) return;
            ((VideoPreviewBinding) binding).viewPager.setCurrentItem(target);
            handlerController.scheduleRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((VideoPreviewBinding) binding).viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            VideoPreviewFragment fragment =
                    (VideoPreviewFragment) adapter.getFragment(((VideoPreviewBinding) binding).viewPager.getCurrentItem());

            // Resume only when the fragment has not requested playback itself
            if (fragment != null && !fragment.startRequested) {
                if (GSYVideoManager.instance().listener() != null) {
                    GSYVideoManager.instance().listener().onVideoResume(false);
                }
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!ij.r.i(mediaList)) {
            outState.putParcelableArrayList(d_2.q("", ""), new ArrayList(mediaList));
            outState.putInt(KEY_POSITION, ((VideoPreviewBinding) binding).viewPager.getCurrentItem());
        }
    }




    @Override
    public void onGood() {
        AdGate.showFeedbackDialog(this, () -> {
            startActivity(new Intent(this, FeedBackActivity.class));
            finish();
        }, 1);
    }

    @Override
    public void onNotReally() {
        startActivity(new Intent(this, FeedBackActivity.class));
        finish();
    }

    public final void updateActionButton(VideoSource media) {

        if (actionType == 101) return;

        if (actionType == 102) {
            if (media instanceof StatusItem) {
                boolean downloaded = ((StatusItem) media).saved;
                ((VideoPreviewBinding) binding).tvRight.setText(!downloaded ? 2131886113 : 2131886202);
                ((VideoPreviewBinding) binding).tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(!downloaded ? R.drawable.ic_img_download : R.drawable.ic_img_download_successful, 0, 0, 0);
            }
        } else if (actionType == 104) {
            if (media instanceof LorreTroMediaBean) {
                boolean downloaded = ((LorreTroMediaBean) media).saved;
                ((VideoPreviewBinding) binding).tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(!downloaded ? R.drawable.ic_img_download : R.drawable.ic_img_download_successful, 0, 0, 0);
                ((VideoPreviewBinding) binding).tvRight.setText(!downloaded ? 2131886113 : 2131886202);
                ((VideoPreviewBinding) binding).flBottom.requestLayout();
            }
        }
    }

    public final void showConfirmDialog(ActionListener listener) {
        int position = ((VideoPreviewBinding) binding).viewPager.getCurrentItem();
        VideoSource media = (VideoSource) adapter.getItem(position);
        if (media == null) return;

        CommonDialog.CommonDialogParams params = new CommonDialog.CommonDialogParams(this);
        params.title = getString(2131886838);
        params.leftText = getString(2131886112);
        String rightText = getString(2131886193);
        DialogClickHandler clickHandler = new DialogClickHandler(listener, media, position);
        params.rightText = rightText;
        params.clickListener = clickHandler;
        new CommonDialog(params).show();

        VideoPreviewFragment fragment = (VideoPreviewFragment) adapter.getFragment(((VideoPreviewBinding) binding).viewPager.getCurrentItem());
        if (fragment != null) {
            ((ItemVideoPreviewBinding) fragment.binding).videoItemPlayer.onVideoPause();
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
