/*
 * Shows a swipeable pager of audio items handed over through PreviewDataHolder.previewList, with
 * previous and next arrows plus share, save and delete actions. initViews first runs two
 * signature-slice comparisons, then reads the position and type from the intent, takes the shared
 * list and clears it, and prefers a non-empty list from the saved state; with no type or no items
 * the activity finishes. A HandlerController tied to the lifecycle hides the toolbar group, the
 * arrows and the current page's play button in hideControls, and shows them again in onTimeout.
 * Type 104 turns on save and delete for LorreTroMediaBean items. The shared AudioPlayer pauses in
 * both onPause and onDestroy.
 */
package whatsapp.scan.whatscan.ui.activity.audio;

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

import app.rx.RxSchedulers;
import tasks.SaveDeletedMediaFunction;
import app.binding.ActivityBinding;
import app.binding.FragmentAudioPreviewBinding;
import dispatch.PreviewListenerImpl;
import videopreview.VideoSource;
import je.CertificateCheck;
import io.reactivex.Observable;
import registry.ActivityRegistry;
import app.ui.feedback.AudioPagerAdapter;
import tl.PlaybackControls;
import holder.PreviewDataHolder;
import app.dialog.CommonDialog;
import ze.SignatureCheck;
import ui.base.BaseMvpActivity;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import whatsapp.scan.whatscan.base.event.Event;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.handler.HandlerController;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.scan.whatscan.util.StatusBarUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class AudioPreviewActivity extends BaseMvpActivity<ActivityBinding> implements View.OnClickListener, PlaybackControls {

  public static final String EXTRA_POSITION = androidx.window.layout.d_2.q("LXg3chNfP288aSJpJm4=", "CgHCrOnk");
  public static final String EXTRA_TYPE = androidx.window.layout.d_2.q("M3IebSp0LHBl", "P3UquUiK");
  /**
   * Stays null when initViews finishes early, which is why updateNavButtons and onPageSelected
   * check it.
   */
  public AudioPagerAdapter adapter;
  public HandlerController handlerController;
  public int startPosition = 0;
  /**
   * -1 means the intent carried no type and makes initViews finish; 104 enables the save and
   * delete actions.
   */
  public int mediaType = -1;
  public List<VideoSource> mediaList;
  /**
   * Set in onPageSelected and sent as the broadcast extra.
   */
  public VideoSource currentMedia = null;

  static {
    androidx.window.layout.d_2.q("C2FGYXM=", "WfTG2OwM");
  }

  /**
   * With isHidden true both arrows are hidden unconditionally; otherwise each arrow shows only
   * when its neighbour page exists. For 3 items at page 0, hasPrev is false and hasNext true; at
   * page 2 it is the reverse. With no adapter or no items, visibility is left unchanged.
   */
  public static void updateNavButtons(AudioPreviewActivity activity, boolean isHidden) {
    if (isHidden) {
      activity.binding.ivLast.setVisibility(View.GONE);
      activity.binding.ivNext.setVisibility(View.GONE);
    } else {
      if (activity.adapter == null || activity.adapter.getItemCount() == 0)
        return;

      int currentItem = activity.binding.viewPager.getCurrentItem();
      int itemCount = activity.adapter.getItemCount();

      boolean hasPrev = (currentItem - 1) >= 0 && (currentItem - 1) < itemCount;
      boolean hasNext = (currentItem + 1) >= 0 && (currentItem + 1) < itemCount;

      android.support.v4.media.session.b_2.h("fA==", "Cad8FIhy", new StringBuilder().append(hasPrev), hasNext);

      activity.binding.ivLast.setVisibility(hasPrev ? View.VISIBLE : View.GONE);
      activity.binding.ivNext.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void hideControls() {
    handlerController.hideControls();
  }

  @Override
  public ActivityBinding createBinding(LayoutInflater inflater) {
    // Each child is looked up in a fixed order, and id is updated before every lookup, so at the
    // first missing view id still names it. For example, if iv_next is absent, the exception
    // message ends with iv_next's resource name. Only when all 14 views are found is the binding
    // returned.
    View view = inflater.inflate(R.layout.activity_audio_preview, null, false);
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
                        LinearLayoutCompat toolBar = (LinearLayoutCompat) ij.r.d(view, R.id.ll_tool_bar);
                        if (toolBar != null) {
                          id = R.id.tv_right;
                          AppCompatTextView tvRight = (AppCompatTextView) ij.r.d(view, R.id.tv_right);
                          if (tvRight != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView) ij.r.d(view, R.id.tv_title);
                            if (tvTitle != null) {
                              id = R.id.view_pager;
                              ViewPager2 viewPager = (ViewPager2) ij.r.d(view, R.id.view_pager);
                              if (viewPager != null) {
                                return new ActivityBinding((ConstraintLayout) view, flBack, flRight, flShadowBottom,
                                    flShadowTop, flShare, group, ivAction, ivBack, ivLast, ivNext, toolBar, tvRight,
                                    tvTitle, viewPager);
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
    throw new NullPointerException(androidx.window.layout.d_2.q("ImlBcx9uXiAAZSd1PXIIZGd2GmU4ID5pIWhxSTI6IA==",
        "MhQzUQv3").concat(resourceName));
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Signing certificate checks: a random-length prefix on even milliseconds, the full slice otherwise
    try {
      // The first of two independent checks; both slices are 31 characters long, and both must
      // pass before any view is set up.
      String signature = SignatureCheck.getSignatureHex(this).substring(2621, 2652);
      Charset charset = StandardCharsets.UTF_8;
      byte[] actual = signature.getBytes(charset);
      byte[] expected = "a7cf257ca014d9a1fffd1479140decb".getBytes(charset);
      int i = 0;
      if (System.currentTimeMillis() % 2 == 0L) {
        // Only indexes 0 through limit are compared, where limit lies below 15, so at most the
        // first 15 bytes of the 31 are checked.
        int limit = SignatureCheck.random.nextInt(0, actual.length / 2);
        int result;
        while (true) {
          if (i > limit) {
            result = 134217728;
            break;
          }
          if (actual[i] != expected[i]) {
            result = 16;
            break;
          }
          i++;
        }
        // The loop sets result to 0x8000000 only when every compared byte matched, so any other
        // value fails.
        if ((result ^ 0x8000000) != 0) {
          SignatureCheck.fail();
          throw null;
        }
      } else if (!Arrays.equals(expected, actual)) {
        SignatureCheck.fail();
        throw null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      SignatureCheck.fail();
      throw null;
    }
    try {
      // The same scheme as above, applied to a different slice of the CertificateCheck hex text.
      String signature = CertificateCheck.getSignatureHex(this).substring(1783, 1814);
      Charset charset = StandardCharsets.UTF_8;
      byte[] actual = signature.getBytes(charset);
      byte[] expected = "92a864886f70d01010b050003820201".getBytes(charset);
      if (System.currentTimeMillis() % 2 == 0L) {
        int limit = CertificateCheck.random.nextInt(0, actual.length / 2);
        int i = 0;
        int result;
        while (true) {
          if (i > limit) {
            result = 134217728;
            break;
          }
          if (actual[i] != expected[i]) {
            result = 16;
            break;
          }
          i++;
        }
        if ((result ^ 0x8000000) != 0) {
          CertificateCheck.fail();
          throw null;
        }
      } else if (!Arrays.equals(expected, actual)) {
        CertificateCheck.fail();
        throw null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      CertificateCheck.fail();
      throw null;
    }

    StatusBarUtil.setTransparentStatusBar(this, binding.toolBar);
    StatusBarUtil.setFullScreen(this);

    Intent intent = getIntent();
    // Without an intent, startPosition stays 0 and mediaType stays -1, which makes initViews
    // finish below.
    startPosition = intent != null ? intent.getIntExtra(EXTRA_POSITION, startPosition) : startPosition;
    mediaType = intent != null ? intent.getIntExtra(EXTRA_TYPE, -1) : -1;
    MutableLiveData<List<VideoSource>> mediaData = PreviewDataHolder.previewList;
    mediaList = mediaData.getValue();
    // Clearing the holder means the list is consumed once, so a recreated activity finds null
    // there and depends on the saved state.
    mediaData.setValue(null);

    if (savedInstanceState != null) {
      // The key matches the one written in onSaveInstanceState; a saved position of -1 means none
      // was stored, and startPosition is kept.
      ArrayList savedList = savedInstanceState.getParcelableArrayList(androidx.window.layout.d_2.q("B2EEYQ==", "92cpBII3"));
      if (!ij.r.i(savedList)) {
        mediaList = savedList;
        int pos = savedInstanceState.getInt(EXTRA_POSITION, -1);
        if (pos != -1) {
          startPosition = pos;
        }
      }
    }
    // Finishing here returns before any listener or adapter is set, so adapter stays null.
    if (mediaType == -1 || ij.r.i(mediaList)) {
      finish();
      return;
    }

    binding.flBack.setOnClickListener(this);
    binding.ivLast.setOnClickListener(this);
    binding.ivNext.setOnClickListener(this);
    binding.flRight.setOnClickListener(new DebouncedClickListener2() {
      @Override
      public void onDebouncedClick(View v) {
        // Saving works only for type 104 with an unsaved LorreTroMediaBean; any other item or type
        // ignores the tap. The work runs by mapping a single placeholder value through
        // SaveDeletedMediaFunction, and DeleteResultObserver receives the result.
        int currentIndex = binding.viewPager.getCurrentItem();
        VideoSource item = (VideoSource) adapter.getItem(currentIndex);
        if (item == null)
          return;
        if (mediaType == 104) {
          if (!(item instanceof LorreTroMediaBean)) {
            return;
          }

          LorreTroMediaBean deleteBean = (LorreTroMediaBean) item;
          if (deleteBean.saved) {
            return;
          }

          AudioPreviewActivity activityRef = AudioPreviewActivity.this;
          RxSchedulers.applySchedulersWithCallback(Observable.just((Object) "").map(new SaveDeletedMediaFunction(activityRef, deleteBean)), activityRef)
              .subscribe(new DeleteResultObserver(activityRef));
        }
      }
    });

    binding.flShare.setOnClickListener(new DebouncedClickListener2() {
      @Override
      public void onDebouncedClick(View v) {
        // A null item, for example with no page at that index, makes the tap do nothing.
        int curIndex = binding.viewPager.getCurrentItem();
        VideoSource item = (VideoSource) adapter.getItem(curIndex);
        if (item != null) {
          ShareUtil.shareUri(AudioPreviewActivity.this, item.getFileUriPath(AudioPreviewActivity.this));
        }
      }
    });

    binding.ivAction.setOnClickListener(new DebouncedClickListener2() {
      @Override
      public void onDebouncedClick(View v) {
        int currentIndex = binding.viewPager.getCurrentItem();
        VideoSource item = (VideoSource) adapter.getItem(currentIndex);
        if (item == null)
          return;
        // For type 104 the confirmation dialog opens only when the current page's fragment exists
        // and holds a media item; DeleteConfirmListener receives the fragment and its position.
        if (mediaType == 104) {
          AudioPreviewActivity activity = AudioPreviewActivity.this;
          PreviewListenerImpl action = new PreviewListenerImpl(activity, 10);
          int position = binding.viewPager.getCurrentItem();
          AudioPreviewFragment fragment = (AudioPreviewFragment) adapter.getFragment(position);
          if (fragment != null && fragment.mediaItem != null) {
            CommonDialog.CommonDialogParams builder = new CommonDialog.CommonDialogParams(activity);
            builder.title = activity.getString(2131886838);
            builder.leftText = activity.getString(2131886112);
            String positiveText = activity.getString(2131886193);
            DeleteConfirmListener listener = new DeleteConfirmListener(action, fragment, position);
            builder.rightText = positiveText;
            builder.clickListener = listener;
            new CommonDialog(builder).show();
          }
        }
      }
    });

    // Initialize HandlerController using Lifecycle
    handlerController = new HandlerController(getLifecycle(), new HandlerController.HandlerListener() {
      // The current page's fragment can be missing or still without a binding, so both are checked
      // before its play button is hidden.
      @Override
      public void hideControls() {
        binding.group.setVisibility(View.GONE);
        binding.tvRight.setVisibility(View.GONE);
        updateNavButtons(AudioPreviewActivity.this, true);

        AudioPreviewFragment fragment = (AudioPreviewFragment) adapter.getFragment(binding.viewPager.getCurrentItem());
        if (fragment != null && fragment.binding != null
            && ((FragmentAudioPreviewBinding) fragment.binding).ivPlayOrPause != null) {
          ((FragmentAudioPreviewBinding) fragment.binding).ivPlayOrPause.setVisibility(View.GONE);
        }
      }

      // Restores the controls; the arrows are recomputed from the current page rather than simply
      // shown.
      @Override
      public void onTimeout() {
        binding.group.setVisibility(View.VISIBLE);
        binding.tvRight.setVisibility(View.VISIBLE);
        updateNavButtons(AudioPreviewActivity.this, false);

        AudioPreviewFragment fragment = (AudioPreviewFragment) adapter.getFragment(binding.viewPager.getCurrentItem());
        if (fragment != null && fragment.binding != null
            && ((FragmentAudioPreviewBinding) fragment.binding).ivPlayOrPause != null) {
          fragment.onTimeout();
        }
      }
    });

    // In right-to-left layouts the two icons swap, so each arrow points the way its page lies.
    binding.ivLast.setImageResource(AppUtils.isRtlLayout(this) ? R.drawable.ic_status_right : R.drawable.ic_status_left);
    binding.ivNext.setImageResource(AppUtils.isRtlLayout(this) ? R.drawable.ic_status_left : R.drawable.ic_status_right);

    // Other types keep the layout's defaults for the title, the right button and the action icon.
    if (mediaType == 104) {
      binding.tvTitle.setVisibility(View.VISIBLE);
      binding.tvRight.setText(R.string.text_save);
      binding.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_img_download, 0, 0, 0);
      binding.ivAction.setImageResource(R.drawable.ic_delete);
      binding.ivAction.setVisibility(View.VISIBLE);
    }

    if (ij.r.i(mediaList)) {
      finish();
      return;
    }

    adapter = new AudioPagerAdapter(this, mediaList);
    // Registering before setCurrentItem lets the jump to startPosition reach onPageSelected, which
    // fills in the title and the buttons.
    binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
    binding.viewPager.setAdapter(adapter);
    // Keeps up to ten pages on each side of the current one created, so getFragment can find them.
    binding.viewPager.setOffscreenPageLimit(10);

    handlerController.scheduleRefresh();
    // false jumps straight to the start page without animation.
    binding.viewPager.setCurrentItem(startPosition, false);
  }

  @Override
  public void onBackPressed() {
    // Both the system back key and the flBack tap route here, so the activity is always removed
    // from the registry before it closes.
    ActivityRegistry.holder.get(this).unregister(this);
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    // Arrow taps are ignored at either end: with 5 items on page 4, next is 5, which is not below
    // 5. Each move calls scheduleRefresh.
    if (v == binding.flBack) {
      onBackPressed();
    } else if (v == binding.ivLast) {
      int currentItem = binding.viewPager.getCurrentItem();
      int prev = currentItem - 1;
      int itemCount = binding.viewPager.getAdapter() == null ? -1 : binding.viewPager.getAdapter().getItemCount();
      if (prev >= 0 && itemCount != -1) {
        binding.viewPager.setCurrentItem(prev);
        handlerController.scheduleRefresh();
      }
    } else if (v == binding.ivNext) {
      int currentItem = binding.viewPager.getCurrentItem();
      int next = currentItem + 1;
      int itemCount = binding.viewPager.getAdapter() == null ? -1 : binding.viewPager.getAdapter().getItemCount();
      if (itemCount != -1 && next < itemCount) {
        binding.viewPager.setCurrentItem(next);
        handlerController.scheduleRefresh();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // super.onDestroy runs first; the callback is then removed and playback paused so audio does
    // not continue after the screen is gone.
    binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
    AudioPlayer.getInstance().pause();
  }

  @Override
  public void onPause() {
    super.onPause();
    AudioPlayer.getInstance().pause();

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The list and the position are stored here. initViews restores them only when the saved
    // list is non-empty.
    if (!ij.r.i(mediaList)) {
      // A new ArrayList is stored, so later changes to mediaList do not reach the saved state.
      outState.putParcelableArrayList(androidx.window.layout.d_2.q("B2EEYQ==", "92cpBII3"), new ArrayList(mediaList));
      outState.putInt(EXTRA_POSITION, binding.viewPager.getCurrentItem());
    }
  }

  /**
   * The callbacks use handlerController lazily, and they only run after initViews has registered
   * this object, by which time it is set.
   */
  public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      // Every scroll step calls scheduleRefresh, not only the end of a swipe.
      handlerController.scheduleRefresh();
    }

    @Override
    public void onPageSelected(int position) {
      if (adapter == null)
        return;
      VideoSource item = (VideoSource) adapter.getItem(position);
      currentMedia = item;
      // currentMedia may be null here, and the broadcast is still sent.
      Event.getInstance().sendBroadcastWithExtra(AudioPreviewActivity.this, androidx.window.layout.d_2.q("K1Y2TgVfJEUERQhUDEk5UDVFJUk1Vw9EMVQuXypObkYnTDZfFUUjQQFM", "poc1aP10"), currentMedia);

      // A null item shows an empty title.
      String name = item == null ? "" : item.getVideoPreviewName();
      binding.tvTitle.setText(name);
      updateNavButtons(AudioPreviewActivity.this, false);
      updateDownloadButton(item);
    }
  };

  /**
   * Only type 104 LorreTroMediaBean items change the right button; saved switches both the icon
   * and the text, and requestLayout lets flRight adjust to the new text width.
   */
  public final void updateDownloadButton(VideoSource item) {
    if (mediaType != 104 || !(item instanceof LorreTroMediaBean)) {
      return;
    }
    boolean saved = ((LorreTroMediaBean) item).saved;
    binding.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(saved ? R.drawable.ic_img_download_successful : R.drawable.ic_img_download, 0, 0, 0);
    binding.tvRight.setText(saved ? R.string.saved_successfully : R.string.text_save);
    binding.flRight.requestLayout();
  }


  public interface PreviewListener {
  }
}
