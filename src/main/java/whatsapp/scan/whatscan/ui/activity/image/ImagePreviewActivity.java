/*
 * Shows a swipeable full-screen pager of media items and offers save, delete, share and repost
 * actions chosen by an integer media type (101 to 104). start and startForResult hand the list
 * over through the static PreviewDataHolder, and initViews reads it there. initViews first runs
 * two signature checks that stop on a mismatch, then reads the list and index, wires the click
 * handlers and builds the pager. pageChangeListener updates the title, arrows and action button on
 * each page change and broadcasts the selected item. A HandlerController shows and hides the
 * controls, and onSaveInstanceState keeps the list and page so a recreated screen can rebuild.
 */
package whatsapp.scan.whatscan.ui.activity.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import actions.ItemActionDispatcher;
import actions.ObservableFunction;
import app.ui.feedback.TypedFragmentPagerAdapter;
import app.backup.BackupFiles;
import ui.base.BaseMvpActivity;
import app.binding.MainBinding;
import app.dialog.CommonDialog;
import holder.PreviewDataHolder;
import imagepreview.ConfirmActionCallback;
import imagepreview.ImagePreviewFragment;
import imagepreview.SaveDeletedMediaConsumer;
import imagepreview.SaveStatusConsumer;
import imagepreview.SaveStatusFunction;
import integrity.SignatureGuard;
import listener.PreviewTapListener;
import videopreview.VideoSource;
import io.reactivex.Observable;
import registry.ActivityRegistry;
import app.transport.dispatch.ActionDispatcher;
import app.rx.RxSchedulers;
import security.SignatureVerifier;
import app.counter.StatusItem;
import tasks.SaveDeletedMediaFunction;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.handler.HandlerController;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.scan.whatscan.util.StatusBarUtil;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * Handles the back and arrow clicks itself through onClick. It receives taps on the preview as a
 * PreviewTapListener, which toggles the controls.
 */
public class ImagePreviewActivity extends BaseMvpActivity<MainBinding> implements View.OnClickListener, PreviewTapListener {

    public static final String EXTRA_INDEX = androidx.window.layout.d_2.q("CnhGchdfSW8BaSJpO24=", "IdiFyjIw");
    public static final String EXTRA_TYPE = androidx.window.layout.d_2.q("X3ItbQh0L3Bl", "uH9BWVGC");
    /**
     * Created in initViews only after the checks pass. Code that runs before that, such as
     * pageChangeListener, has to tolerate null.
     */
    public TypedFragmentPagerAdapter adapter;
    /**
     * Filled from PreviewDataHolder, or else from the saved-state bundle. It is the same list
     * handed to the adapter.
     */
    public List<VideoSource> mediaList;
    /**
     * Starts at 0. The intent extra replaces it, and a saved index other than -1 then replaces
     * that.
     */
    public int currentIndex = 0;
    /**
     * -1 means no type arrived, and initViews finishes the screen. 101 to 104 select the labels,
     * icons and which handler each button runs.
     */
    public int mediaType = -1;
    public HandlerController handlerController;

    /**
     * Kept in a final field so that onDestroy can unregister the very instance that initViews
     * registered.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Returns early when a page event arrives before the adapter exists.
            if (adapter == null) return;
            VideoSource media = (VideoSource) adapter.getItem(position);
            // Stores the selected item before it is broadcast, so the broadcast and any later
            // reader of currentMedia agree.
            currentMedia = media;
            Event.getInstance().sendBroadcastWithExtra(ImagePreviewActivity.this,
                    androidx.window.layout.d_2.q("K1Y2TgVfJEUERQhUDEk5UDVFJUk1Vw9EMFQuX3hOE0YnTDZfFUUjQQFM", "qo1LKfia"),
                    currentMedia);
            // A null item gives an empty title rather than failing.
            String title = media == null ? "" : media.getVideoPreviewName();
            binding.textView.setText(title);
            // Passes false so the arrows are recomputed for the new position. For 3 items, page 0
            // shows only the next arrow and page 2 shows only the previous arrow.
            updateNavigationVisibility(ImagePreviewActivity.this, false);
            updateActionButton(media);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Runs on every scroll callback, so it is called many times during one swipe.
            handlerController.scheduleRefresh();
        }
    };

    static {
        androidx.window.layout.d_2.q("C2FGYXM=", "bEoOoPsJ");
    }

    /**
     * Hides both arrows when isHide is true. Otherwise each arrow is shown only if a neighbour
     * page exists, and nothing changes while the adapter is missing or has no items.
     */
    public static void updateNavigationVisibility(ImagePreviewActivity activity, boolean isHide) {
        if (isHide) {
            activity.binding.imageSecond.setVisibility(View.GONE);
            activity.binding.imageThird.setVisibility(View.GONE);
            return;
        }

        if (activity.adapter == null || activity.adapter.getItemCount() == 0) return;

        // The position comes from the pager rather than currentIndex, so the arrows match the page
        // actually shown.
        int current = activity.binding.viewPager.getCurrentItem();
        int total = activity.adapter.getItemCount();

        // 只判断是否存在上一张/下一张媒体
        boolean hasPrevious = (current - 1) >= 0 && (current - 1) < total;
        // Example: current 4 of total 5 gives 5 < 5, which is false, so the next arrow is hidden.
        boolean hasNext = (current + 1) >= 0 && (current + 1) < total;

        android.support.v4.media.session.b_2.h("fA==", "Fao6wTpx", new StringBuilder().append(hasPrevious), hasNext);

        // 直接显示/隐藏按钮
        activity.binding.imageSecond.setVisibility(hasPrevious ? View.VISIBLE : View.GONE);
        activity.binding.imageThird.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }

    /**
     * Recomputes the save button for the page now shown. The current item is used only when the
     * adapter returns one.
     */
    public static void refreshActionButton(ImagePreviewActivity activity) {
        int position = activity.binding.viewPager.getCurrentItem();
        VideoSource media = (VideoSource) activity.adapter.getItem(position);
        if (media != null) {
            activity.updateActionButton(media);
        }
    }

    /**
     * Returns without launching when ij.r.i holds for the list. The list goes through the static
     * holder, not the intent, and only the index and type travel as extras. The holder is set
     * before startActivity so the new screen finds it in initViews.
     */
    public static void start(Context context, List<VideoSource> mediaList, int index, int type) {
        if (ij.r.i(mediaList)) return;
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_TYPE, type);
        PreviewDataHolder.previewList.setValue(mediaList);
        context.startActivity(intent);
    }


    /**
     * Same hand-off as start, but launched with startActivityForResult so the caller receives a
     * result for requestCode.
     */
    public static void startForResult(Activity activity,
                                      List<VideoSource> mediaList,
                                      int index,
                                      int type,
                                      int requestCode) {
        if (ij.r.i(mediaList)) return;
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(EXTRA_INDEX, index);
        intent.putExtra(EXTRA_TYPE, type);
        PreviewDataHolder.previewList.setValue(mediaList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public MainBinding createBinding(LayoutInflater inflater) {
        // Inflates without a parent, so the ConstraintLayout root becomes the binding's root view.
        View view = inflater.inflate(R.layout.activity_image_preview, null, false);
        // id is updated before each lookup. When a lookup returns null, id still holds the view
        // that failed, and the exception after the chain names it.
        int id = R.id.fl_back;
        FrameLayout flBack = (FrameLayout) ij.r.d(view, R.id.fl_back);
        if (flBack != null) {
            id = R.id.fl_right;
            FrameLayout flRight = (FrameLayout) ij.r.d(view, R.id.fl_right);
            if (flRight != null) {
                id = R.id.fl_shadow_bottom;
                FrameLayout flShadowBottom = (FrameLayout) ij.r.d(view, R.id.fl_shadow_bottom);
                if (flShadowBottom != null) {
                    id = R.id.fl_shadow_top;
                    FrameLayout flShadowTop = (FrameLayout) ij.r.d(view, R.id.fl_shadow_top);
                    if (flShadowTop != null) {
                        id = R.id.fl_share;
                        FrameLayout flShare = (FrameLayout) ij.r.d(view, R.id.fl_share);
                        if (flShare != null) {
                            id = R.id.group;
                            Group group = (Group) ij.r.d(view, R.id.group);
                            if (group != null) {
                                id = R.id.iv_action;
                                ImageView ivAction = (ImageView) ij.r.d(view, R.id.iv_action);
                                if (ivAction != null) {
                                    id = R.id.iv_back;
                                    ImageView ivBack = (ImageView) ij.r.d(view, R.id.iv_back);
                                    if (ivBack != null) {
                                        id = R.id.iv_last;
                                        ImageView ivLast = (ImageView) ij.r.d(view, R.id.iv_last);
                                        if (ivLast != null) {
                                            id = R.id.iv_next;
                                            ImageView ivNext = (ImageView) ij.r.d(view, R.id.iv_next);
                                            if (ivNext != null) {
                                                id = R.id.ll_tool_bar;
                                                LinearLayoutCompat llToolBar = (LinearLayoutCompat) ij.r.d(view,
                                                        R.id.ll_tool_bar);
                                                if (llToolBar != null) {
                                                    id = R.id.tv_right;
                                                    AppCompatTextView tvRight = (AppCompatTextView) ij.r.d(view,
                                                            R.id.tv_right);
                                                    if (tvRight != null) {
                                                        id = R.id.tv_title;
                                                        TextView tvTitle = (TextView) ij.r.d(view, R.id.tv_title);
                                                        if (tvTitle != null) {
                                                            id = R.id.view_pager;
                                                            ViewPager2 viewPager = (ViewPager2) ij.r.d(view, R.id.view_pager);
                                                            if (viewPager != null) {
                                                                // Reached only when all fourteen lookups returned a
                                                                // view.
                                                                return new MainBinding((ConstraintLayout) view, flBack, flRight,
                                                                        flShadowBottom, flShadowTop, flShare, group, ivAction, ivBack,
                                                                        ivLast, ivNext, llToolBar, tvRight, tvTitle, viewPager);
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
        // Turns the id of the failed lookup into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pHmhFSQE6IA==",
                "ErEjjeEk").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Assigned inside the first check and reused by the second, so the first block has to run
        // first.
        long modulus;
        // Compares a slice of the app signature with the expected value and aborts on mismatch
        try {
            // Takes characters 2362 to 2392, a 31-character slice. A shorter signature makes
            // substring throw, and the catch below then calls fail.
            String signature = SignatureVerifier.getSignature(this).substring(2362, 2393);
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "d360fac2fc4b8a71e8501771c5b9444".getBytes(charset);
            long currentTimeMillis = System.currentTimeMillis();
            modulus = 2;
            // The clock parity picks the comparison mode. On even milliseconds only a
            // random-length prefix is compared. On odd milliseconds the whole slice must equal the
            // expected bytes.
            long remainder = currentTimeMillis % modulus;
            int i = 0;
            if (remainder == 0L) {
                // The loop compares indices 0 through limit inclusive. A 31-byte slice gives 31 /
                // 2 = 15 as the bound passed in.
                int limit = SignatureVerifier.random.nextInt(0, bytes.length / 2);
                int result;
                while (true) {
                    if (i > limit) {
                        // 134217728 equals 0x8000000, so the XOR test below yields 0 and the check
                        // passes. A mismatch leaves 16, which yields a nonzero XOR and calls fail.
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureVerifier.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureVerifier.fail();
                throw null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            SignatureVerifier.fail();
            throw null;
        }
        try {
            // Same scheme as the first check, on characters 2513 to 2543 of SignatureGuard's
            // signature. It reads the clock again, so its mode is chosen on its own.
            String signature = SignatureGuard.getSignature(this).substring(2513, 2544);
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = signature.getBytes(charset);
            byte[] expected = "75fbd4a123dc6a5ed3d10c4bd1ff62d".getBytes(charset);
            if (System.currentTimeMillis() % modulus == 0L) {
                int limit = SignatureGuard.random.nextInt(0, bytes.length / 2);
                int i = 0;
                int result;
                while (true) {
                    if (i > limit) {
                        result = 134217728;
                        break;
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureGuard.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, bytes)) {
                SignatureGuard.fail();
                throw null;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            SignatureGuard.fail();
            throw null;
        }
        StatusBarUtil.setTransparentStatusBar(this, binding.tabLayout);
        StatusBarUtil.setFullScreen(this);


        Intent intent = getIntent();
        // With no intent, the default index and a type of -1 are kept, and -1 finishes the screen
        // below.
        currentIndex = intent != null ? intent.getIntExtra(EXTRA_INDEX, currentIndex) : currentIndex;
        mediaType = intent != null ? intent.getIntExtra(EXTRA_TYPE, -1) : -1;
        MutableLiveData<List<VideoSource>> previewData = PreviewDataHolder.previewList;
        mediaList = previewData.getValue();
        // The holder is cleared right after it is read. A recreated screen without a new start()
        // call takes its list from the saved state below.
        previewData.setValue(null);

        if (savedInstanceState != null) {
            if (mediaList == null) {
                // The key matches the one written in onSaveInstanceState. The bundle is used only
                // when the holder supplied nothing.
                mediaList = savedInstanceState.getParcelableArrayList(androidx.window.layout.d_2.q("B2EEYQ==", "92cpBII3"));
            }
            int saved = savedInstanceState.getInt(EXTRA_INDEX, -1);
            if (saved != -1) {
                // A saved page wins over the intent index, so rotation keeps the page the user
                // reached.
                currentIndex = saved;
            }
        }

        // Stops before any listener or adapter is set up when the type or the list is missing.
        if (mediaType == -1 || ij.r.i(mediaList)) {
            finish();
            return;
        }

        binding.frameFirst.setOnClickListener(this);
        binding.imageSecond.setOnClickListener(this);
        binding.imageThird.setOnClickListener(this);


        // The main action button. The debounced listener guards against repeated taps, and each
        // branch acts on the page shown at tap time.
        binding.frameSecond.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                int position = binding.viewPager.getCurrentItem();
                VideoSource mediaInfo = (VideoSource) adapter.getItem(position);
                if (mediaInfo == null) return;
                // Types 101 and 103 ask for confirmation before acting, because showConfirmDialog
                // wraps the dispatcher with the current fragment and position.
                if (mediaType == 101) {
                    showConfirmDialog(new ItemActionDispatcher(ImagePreviewActivity.this, 12));
                } else if (mediaType == 102) {
                    if (mediaInfo instanceof StatusItem) {
                        StatusItem statusItem = (StatusItem) mediaInfo;
                        // An item already saved is skipped, so a second tap does not save it
                        // again.
                        if (statusItem.saved) {
                            return;
                        }
                        // Maps the item through SaveStatusFunction using the schedulers from
                        // RxSchedulers, then hands the outcome to SaveStatusConsumer with the same
                        // item.
                        RxSchedulers.applySchedulersWithCallback(
                                Observable.just(statusItem).map(new SaveStatusFunction(ImagePreviewActivity.this)),
                                ImagePreviewActivity.this).subscribe(new SaveStatusConsumer(ImagePreviewActivity.this, mediaInfo));


                        AnalyticsUtils.logEvent(ImagePreviewActivity.this, androidx.window.layout.d_2.q("HXQSdCRzBGE-ZTlfI2EBZQ==", "0sIbT9wK"), androidx.window.layout.d_2.q("UG8dbl5vL2QQYzppKms=", "cw4j2NqE"));
                    }
                } else if (mediaType == 103) {
                    showConfirmDialog(new ObservableFunction(ImagePreviewActivity.this, 12));
                } else if (mediaType == 104) {
                    if (mediaInfo instanceof LorreTroMediaBean) {
                        LorreTroMediaBean mediaInfo2 = (LorreTroMediaBean) mediaInfo;
                        if (mediaInfo2.saved) {
                            return;
                        }
                        // Starts from an empty-string source only to drive the map.
                        // SaveDeletedMediaFunction already holds the item it saves.
                        RxSchedulers.applySchedulersWithCallback(
                                Observable.just("").map(new SaveDeletedMediaFunction(ImagePreviewActivity.this, mediaInfo2)),
                                ImagePreviewActivity.this).subscribe(new SaveDeletedMediaConsumer(ImagePreviewActivity.this));
                    }
                }


            }
        });

        // Shares the file URI of the current item for every type. Analytics are logged for 101,
        // 102 and 103, but not for 104.
        binding.frameFifth.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                int position = binding.viewPager.getCurrentItem();
                VideoSource mediaInfo = (VideoSource) adapter.getItem(position);
                if (mediaInfo != null) {
                    ShareUtil.shareUri(ImagePreviewActivity.this, mediaInfo.getFileUriPath(ImagePreviewActivity.this));
                    if (mediaType == 101) {
                        AnalyticsUtils.logEvent(ImagePreviewActivity.this, androidx.window.layout.d_2.q("HGFEZRJfSWEVZQ==", "KUm43Gki"), androidx.window.layout.d_2.q("HWgScjRfFGwhY2s=", "824SKXRL"));
                    } else if (mediaType == 102 || mediaType == 103) {
                        AnalyticsUtils.logEvent(ImagePreviewActivity.this, androidx.window.layout.d_2.q("JXQpdDlzS2E5ZSRfOWE_ZQ==", "XWVHL8Bt"), androidx.window.layout.d_2.q("HGhTchMyZmMeaTVr", "dJbWnZri"));
                    }
                }
            }
        });


        // This button is made visible only for types 102 to 104. For 101 it does nothing. For 102
        // and 103 it shares a StatusItem through BackupFiles. For 104 it asks for confirmation
        // before running ActionDispatcher with code 9.
        binding.imageFirst.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                int position = binding.viewPager.getCurrentItem();
                VideoSource mediaInfo = (VideoSource) adapter.getItem(position);
                if (mediaInfo == null) return;
                if (mediaType != 101) {
                    if (mediaType != 102 && mediaType != 103) {
                        if (mediaType == 104) {
                            showConfirmDialog(new ActionDispatcher(ImagePreviewActivity.this, 9));
                        }
                    } else if (mediaInfo instanceof StatusItem) {
                        BackupFiles.shareFile(ImagePreviewActivity.this, mediaInfo);
                        AnalyticsUtils.logEvent(ImagePreviewActivity.this, androidx.window.layout.d_2.q("HXQSdCRzBGE-ZTlfI2EBZQ==", "211B0rHQ"), androidx.window.layout.d_2.q("RWU8bz90M2MjaTVr", "A77LLlup"));
                    }
                }
            }
        });

        // onTimeout shows the toolbar group and arrows. hideControls hides them and forces both arrows
        // off whatever the position.
        handlerController = new HandlerController(getLifecycle(), new HandlerController.HandlerListener() {
            @Override
            public void onTimeout() {
                binding.group.setVisibility(View.VISIBLE);
                binding.tabLayout.setVisibility(View.VISIBLE);
                updateNavigationVisibility(ImagePreviewActivity.this, false);
            }

            @Override
            public void hideControls() {
                binding.group.setVisibility(View.GONE);
                binding.tabLayout.setVisibility(View.GONE);
                updateNavigationVisibility(ImagePreviewActivity.this, true);
            }

        });

        // The previous and next icons swap in right-to-left layouts, so each arrow still points
        // toward its neighbour page.
        binding.imageSecond.setImageResource(AppUtils.isRtlLayout(this) ? R.drawable.ic_status_right : R.drawable.ic_status_left);
        binding.imageThird.setImageResource(AppUtils.isRtlLayout(this) ? R.drawable.ic_status_left : R.drawable.ic_status_right);


        // Sets the label and icon of the main action per type. The save types (102, 104) start
        // with the download icon, and updateActionButton changes it when an item is already saved.
        if (mediaType == 101) {
            binding.titleText.setText(2131886193);
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete, 0, 0, 0);
        } else if (mediaType == 102) {
            binding.textView.setVisibility(View.INVISIBLE);
            binding.titleText.setText(2131886113);
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_img_download, 0, 0, 0);
            binding.imageFirst.setImageResource(R.drawable.ic_img_repost);
            binding.imageFirst.setVisibility(View.VISIBLE);
        } else if (mediaType == 103) {
            binding.textView.setVisibility(View.INVISIBLE);
            binding.titleText.setText(2131886193);
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_delete, 0, 0, 0);
            binding.imageFirst.setImageResource(R.drawable.ic_img_repost);
            binding.imageFirst.setVisibility(View.VISIBLE);
        } else if (mediaType == 104) {
            binding.textView.setVisibility(View.VISIBLE);
            binding.titleText.setText(2131886113);
            binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_img_download, 0, 0, 0);
            binding.imageFirst.setImageResource(R.drawable.ic_delete);
            binding.imageFirst.setVisibility(View.VISIBLE);
        }

        if (ij.r.i(mediaList)) {
            finish();
            return;
        }

        // The listener is handed to the pager before the adapter, and the same instance is passed
        // to unregisterOnPageChangeCallback in onDestroy.
        adapter = new TypedFragmentPagerAdapter(this, mediaList, 0);
        // Registered before setAdapter, so the page selection caused by setAdapter and
        // setCurrentItem reaches the listener.
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        binding.viewPager.setAdapter(adapter);
        // Starts the controller's timer once at setup, before any page event calls it.
        handlerController.scheduleRefresh();
        // Jumps without animation. ViewPager2 clamps an index outside the list to the nearest
        // valid page.
        binding.viewPager.setCurrentItem(currentIndex, false);


    }

    @Override
    public void onPreviewTap() {
        // A tap on the preview shows or hides the controls through the controller.
        handlerController.toggleVisibility();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.frameFirst) {
            // The back frame goes through onBackPressed, so the registry is told about it as with
            // a hardware back press.
            onBackPressed();
        } else if (v == binding.imageSecond) {
            int current = binding.viewPager.getCurrentItem();
            int previous = current - 1;
            int total = binding.viewPager.getAdapter() == null ? -1 : binding.viewPager.getAdapter().getItemCount();
            // total is -1 when the pager has no adapter, and nothing moves then. The move uses
            // smooth scrolling and restarts the controller's timer.
            if (previous >= 0 && total != -1) {
                binding.viewPager.setCurrentItem(previous);
                handlerController.scheduleRefresh();
            }
        } else if (v == binding.imageThird) {
            int current = binding.viewPager.getCurrentItem();
            int next = current + 1;
            int total = binding.viewPager.getAdapter() == null ? -1 : binding.viewPager.getAdapter().getItemCount();
            // Example: with 5 items at page 4, next is 5, which is not < 5, so the pager stays.
            if (total != -1 && next < total) {
                binding.viewPager.setCurrentItem(next);
                handlerController.scheduleRefresh();
            }
        }
    }

    /**
     * Only types 102 and 104 change here, and only for items of the matching class. The saved flag
     * switches between the download and download-successful icon and text.
     */
    public final void updateActionButton(VideoSource video) {
        if (mediaType == 101) return;

        if (mediaType == 102) {
            if (video instanceof StatusItem) {
                boolean h = ((StatusItem) video).saved;
                binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(h ? R.drawable.ic_img_download_successful : R.drawable.ic_img_download, 0, 0, 0);
                binding.titleText.setText(h ? 2131886202 : 2131886113);
                // Asks the frame to measure again because the new label can differ in width.
                binding.frameSecond.requestLayout();
            }
        } else if (mediaType == 103) {
        } else if (mediaType == 104) {
            if (video instanceof LorreTroMediaBean) {
                boolean h = ((LorreTroMediaBean) video).saved;
                binding.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(h ? R.drawable.ic_img_download_successful : R.drawable.ic_img_download, 0, 0, 0);
                binding.titleText.setText(h ? 2131886202 : 2131886113);
                binding.frameSecond.requestLayout();
            }
        }
    }

    /**
     * Does nothing when the current fragment or its mediaItem is null. Position and fragment are
     * captured when the dialog opens, so the action applies to that item even if the page changes
     * while the dialog is up.
     */
    public final void showConfirmDialog(ImageActionListener listener) {
        int position = binding.viewPager.getCurrentItem();
        ImagePreviewFragment item = (ImagePreviewFragment) adapter.getFragment(position);
        if (item == null || item.mediaItem == null) return;
        CommonDialog.CommonDialogParams params = new CommonDialog.CommonDialogParams(this);
        params.title = getString(2131886838);
        params.leftText = getString(2131886112);
        String string = getString(2131886193);
        ConfirmActionCallback callback = new ConfirmActionCallback(listener, item, position);
        params.rightText = string;
        params.clickListener = callback;
        new CommonDialog(params).show();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved for an empty list; initViews then treats the list and index as absent.
        if (!ij.r.i(mediaList)) {
            // Copied into a new ArrayList because the bundle method takes an ArrayList. The index
            // saved is the pager's current page, not currentIndex.
            outState.putParcelableArrayList(androidx.window.layout.d_2.q("B2EEYQ==", "92cpBII3"), new ArrayList(mediaList));
            outState.putInt(EXTRA_INDEX, binding.viewPager.getCurrentItem());
        }
    }

    /**
     * Set only by pageChangeListener, and null until the first page is selected.
     */
    public VideoSource currentMedia;

    /**
     * Implemented by the dispatchers passed to showConfirmDialog. They receive the confirmed item
     * and its pager position.
     */
    public interface ImageActionListener {
        void onAction(VideoSource mediaInfo, int position);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in initViews.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public void onBackPressed() {
        ((ActivityRegistry) ActivityRegistry.holder.get(this)).handleBack(this);
        // The registry is notified first, and then the default back handling finishes the screen.
        super.onBackPressed();
    }


}
