/*
 * Shows a mixed list of media items in a RecyclerView, with one row layout per item kind, and
 * handles viewing, saving, sharing and multi-selection of those items. createBinding inflates the
 * layout for a view type and gathers its child views into a holder. convertBinding loads the
 * item's content into that holder, and bindCommonViews sets up the parts every kind shares:
 * visibility, the date and the click handlers. All rows share the selectMode flag, the
 * selectedBeans list and each bean's own selected flag. selectMode decides whether a tap toggles
 * selection or opens a preview, and setEditMode must rebind every row after changing it. Voice
 * rows register a playback listener with the AudioPlayer singleton, and onViewRecycled removes
 * that listener again.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.window.layout.d_2;

import lifecycle2.FragmentManagerProvider;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.binding.DeleteMediaItemBinding;
import app.binding.GifItemHolder;
import app.binding.ImageItemHolder;
import app.binding.StickerItemHolder;
import app.binding.VideoItemHolder;
import app.binding.VoiceItemHolder;

import tasks.SaveDeletedMediaFunction;
import io.reactivex.Observable;

import app.util2.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.feedback.AnimatedDrawableClick;
import app.ui.feedback.DeleteMediaSeekListener;
import app.ui.feedback.GlideImageListener;
import app.ui.feedback.MediaClickListener;
import app.ui.feedback.MediaDeleteObserver;
import app.ui.feedback.MediaLongClickListener;
import app.ui.feedback.RecyclerViewTouchListener;
import app.ui.feedback.ShareMediaClickListener;
import app.ui.feedback.VideoPlaybackCallback;

import callback.ListHost;
import callback.MediaSelectionCallback;

import app.rx.RxSchedulers;

import holder.PreviewDataHolder;

import whatsapp.scan.whatscan.base.BaseMultiItemAdapter;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.ui.activity.audio.AudioPreviewActivity;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.AudioPlayer;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.FileUtils;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import ui.base.BaseHolderFragment;
import kl.lorretro.LorreTroMediaFragment;

public class LorreTroMediaListAdapter extends BaseMultiItemAdapter<LorreTroMediaBean> implements MediaSelectionCallback {

    /**
     * Fragment that owns this list. The code casts it to LorreTroMediaFragment to refresh the
     * bottom bar and to BaseHolderFragment to get the activity for previews. It must therefore be
     * both types and must be set before any row is tapped, or a ClassCastException or
     * NullPointerException follows.
     */
    public ListHost host;
    /**
     * Read on every bind and every tap. Change it through setEditMode, which clears selections and
     * rebinds the rows; assigning it directly would leave rows showing the old mode.
     */
    public boolean selectMode = false;


    public boolean keepSelected = false;

    /**
     * Beans the user has picked in select mode, kept in sync with each bean's selected flag by
     * onItemClick. addSelected keeps the list free of duplicates, and the list is emptied when
     * select mode is left.
     */
    public List<LorreTroMediaBean> selectedBeans = new ArrayList<>();


    /**
     * Does nothing when the mode is unchanged, so repeated calls cost nothing. Leaving select mode
     * clears every bean's flag and the selection list; entering it keeps any earlier flags. The
     * full notifyDataSetChanged is needed because visibility and click listeners are chosen per
     * row at bind time.
     */
    @Override
    public void setEditMode(boolean selectMode) {
        if (selectMode == this.selectMode) {
            return;
        }
        this.selectMode = selectMode;
        List<LorreTroMediaBean> beans = getData();
        // Flags and the list are cleared only when the data is non-empty. An empty list has no
        // flags to reset.
        if (CommonUtils.isNonEmpty(beans) && !selectMode) {
            for (LorreTroMediaBean mediaBean : beans) {
                mediaBean.selected = false;
            }
            selectedBeans.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the holder for a view type. Types 0 to 4 each inflate their own layout without
     * attaching it, then add it to the parent by hand when attachParent is set. Type 5, and any
     * value outside 0 to 5, uses DeleteMediaItemBinding.inflate instead.
     */
    @Override
    public h2.a_2 createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachParent, int viewType) {
        if (viewType == 0) {
            View rootView = inflater.inflate(R.layout.item_whats_delete_media_img, parent, false);
            if (attachParent) {
                parent.addView(rootView);
            }
            // Holds the id of the first child view that was not found. Lookups run in a fixed
            // order and stop at the first miss. For example, if iv_download exists but iv_img does
            // not, missingId becomes R.id.iv_img and iv_select is never searched.
            int missingId;
            AppCompatImageView ivDownload = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_download);
            if (ivDownload != null) {
                RoundRectImageView ivImg = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_img);
                if (ivImg != null) {
                    AppCompatImageView ivSelect = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_select);
                    if (ivSelect != null) {
                        RoundRectImageView ivShadow = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_shadow);
                        if (ivShadow != null) {
                            AppCompatImageView ivShare = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_share);
                            if (ivShare != null) {
                                AppCompatTextView tvDate = (AppCompatTextView) CommonUtils.findChildViewById(rootView, R.id.tv_date);
                                if (tvDate != null) {
                                    // The layout's root is cast to ConstraintLayout, so changing
                                    // the root element of this layout to another type would throw
                                    // a ClassCastException here.
                                    return new ImageItemHolder((ConstraintLayout) rootView, ivDownload, ivImg, ivSelect, ivShadow, ivShare, tvDate);
                                } else {
                                    missingId = R.id.tv_date;
                                }
                            } else {
                                missingId = R.id.iv_share;
                            }

                        } else {
                            missingId = R.id.iv_shadow;
                        }

                    } else {
                        missingId = R.id.iv_select;
                    }

                } else {
                    missingId = R.id.iv_img;
                }

            } else {
                missingId = R.id.iv_download;
            }

            // Reached only when a lookup failed. getResourceName returns the full
            // package:type/entry form of the missing id, and that name is appended to the
            // NullPointerException message so a broken layout fails at once with the view's name.
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException(d_2.q("", "").concat(resourceName));
        } else
            if (viewType == 1) {
                // The video row has the same views as the image row plus iv_play, which
                // convertBinding hides while select mode is on.
                View rootView = inflater.inflate(R.layout.item_whats_delete_media_video, parent, false);
                if (attachParent) {
                    parent.addView(rootView);
                }
                int missingId;
                AppCompatImageView ivDownload = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_download);
                if (ivDownload != null) {
                    RoundRectImageView ivImg = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_img);
                    if (ivImg != null) {
                        AppCompatImageView ivPlay = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_play);
                        if (ivPlay != null) {
                            AppCompatImageView ivSelect = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_select);
                            if (ivSelect != null) {
                                RoundRectImageView ivShadow = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_shadow);
                                if (ivShadow != null) {
                                    AppCompatImageView ivShare = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_share);
                                    if (ivShare != null) {
                                        AppCompatTextView tvDate = (AppCompatTextView) CommonUtils.findChildViewById(rootView, R.id.tv_date);
                                        if (tvDate != null) {
                                            return new VideoItemHolder((ConstraintLayout) rootView, ivDownload, ivImg, ivPlay, ivSelect, ivShadow, ivShare, tvDate);
                                        } else {
                                            missingId = R.id.tv_date;
                                        }
                                    } else {
                                        missingId = R.id.iv_share;
                                    }


                                } else {
                                    missingId = R.id.iv_shadow;
                                }

                            } else {
                                missingId = R.id.iv_select;
                            }

                        } else {
                            missingId = R.id.iv_play;
                        }

                    } else {
                        missingId = R.id.iv_img;
                    }

                } else {
                    missingId = R.id.iv_download;
                }
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException(d_2.q("", "").concat(resourceName));

            }else
                if (viewType == 2) {
                    // The voice row needs ten child views, checked in this order, including the
                    // seekbar and the current and total progress texts. Any one missing throws
                    // with that view's name.
                    View rootView = inflater.inflate(R.layout.item_whats_delete_media_voice, parent, false);
                    if (attachParent) {
                        parent.addView(rootView);
                    }

                    int missingId;
                    AppCompatImageView ivDownload = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_download);
                    if (ivDownload != null) {
                        AppCompatImageView ivIconEnd = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_icon_end);
                        if (ivIconEnd != null) {
                            AppCompatImageView ivPlayOrPause = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_play_or_pause);
                            if (ivPlayOrPause != null) {
                                AppCompatImageView ivSelect = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_select);
                                if (ivSelect != null) {
                                    RoundRectImageView ivShadow = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_shadow);
                                    if (ivShadow != null) {
                                        AppCompatImageView ivShare = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_share);
                                        if (ivShare != null) {
                                            ConstraintLayout llContent = (ConstraintLayout) CommonUtils.findChildViewById(rootView, R.id.ll_content);
                                            if (llContent != null) {
                                                AppCompatSeekBar seekbar = (AppCompatSeekBar) CommonUtils.findChildViewById(rootView, R.id.seekbar);
                                                if (seekbar != null) {
                                                    AppCompatTextView tvCurrentProgress = (AppCompatTextView) CommonUtils.findChildViewById(rootView, R.id.tv_current_progress);
                                                    if (tvCurrentProgress != null) {
                                                        AppCompatTextView tvDate = (AppCompatTextView) CommonUtils.findChildViewById(rootView, R.id.tv_date);
                                                        if (tvDate != null) {
                                                            AppCompatTextView tvTotalProgress = (AppCompatTextView) CommonUtils.findChildViewById(rootView, R.id.tv_total_progress);
                                                            if (tvTotalProgress != null) {
                                                                return new VoiceItemHolder((ConstraintLayout) rootView, ivDownload, ivIconEnd, ivPlayOrPause, ivSelect, ivShadow, ivShare, llContent, seekbar, tvCurrentProgress, tvDate, tvTotalProgress);
                                                            } else {
                                                                missingId = R.id.tv_total_progress;
                                                            }


                                                        } else {
                                                            missingId = R.id.tv_date;
                                                        }

                                                    } else {
                                                        missingId = R.id.tv_current_progress;
                                                    }

                                                } else {
                                                    missingId = R.id.seekbar;
                                                }

                                            } else {
                                                missingId = R.id.ll_content;
                                            }

                                        } else {
                                            missingId = R.id.iv_share;
                                        }

                                    } else {
                                        missingId = R.id.iv_shadow;
                                    }

                                } else {
                                    missingId = R.id.iv_select;
                                }

                            } else {
                                missingId = R.id.iv_play_or_pause;
                            }

                        } else {
                            missingId = R.id.iv_icon_end;
                        }
                    } else {
                        missingId = R.id.iv_download;
                    }
                    String resourceName = rootView.getResources().getResourceName(missingId);
                    throw new NullPointerException(d_2.q("", "").concat(resourceName));
                }else
                    if (viewType == 5) {
                        // The generic file row uses a binding class that inflates and binds its
                        // own views, so no manual lookup is done here.
                        return DeleteMediaItemBinding.inflate(inflater, parent, attachParent);
                    }else
                        if (viewType == 3) {
                            // The GIF row checks its fl_gif_play container first, before the views
                            // it shares with the image row.
                            View rootView = inflater.inflate(R.layout.item_whats_delete_media_gif, parent, false);
                            if (attachParent) {
                                parent.addView(rootView);
                            }

                            int missingId;
                            FrameLayout flGifPlay = (FrameLayout) CommonUtils.findChildViewById(rootView, R.id.fl_gif_play);
                            if (flGifPlay != null) {
                                AppCompatImageView ivDownload = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_download);
                                if (ivDownload != null) {
                                    RoundRectImageView ivImg = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_img);
                                    if (ivImg != null) {
                                        AppCompatImageView ivSelect = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_select);
                                        if (ivSelect != null) {
                                            RoundRectImageView ivShadow = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_shadow);
                                            if (ivShadow != null) {
                                                AppCompatImageView ivShare = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_share);
                                                if (ivShare != null) {
                                                    AppCompatTextView tvDate = (AppCompatTextView) CommonUtils.findChildViewById(rootView, R.id.tv_date);
                                                    if (tvDate != null) {
                                                        return new GifItemHolder((ConstraintLayout) rootView, flGifPlay, ivDownload, ivImg, ivSelect, ivShadow, ivShare, tvDate);
                                                    } else {
                                                        missingId = R.id.tv_date;
                                                    }

                                                } else {
                                                    missingId = R.id.iv_share;
                                                }
                                            } else {
                                                missingId = R.id.iv_shadow;
                                            }
                                        } else {
                                            missingId = R.id.iv_select;
                                        }

                                    } else {
                                        missingId = R.id.iv_img;
                                    }

                                } else {
                                    missingId = R.id.iv_download;
                                }
                            } else {
                                missingId = R.id.fl_gif_play;
                            }
                            String resourceName = rootView.getResources().getResourceName(missingId);
                            throw new NullPointerException(d_2.q("", "").concat(resourceName));
                        }else
                            if (viewType == 4) {
                                // The sticker row has the same child views as the image row but is
                                // built from its own layout.
                                View rootView = inflater.inflate(R.layout.item_whats_delete_media_stick, parent, false);
                                if (attachParent) {
                                    parent.addView(rootView);
                                }

                                int missingId;
                                AppCompatImageView ivDownload = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_download);
                                if (ivDownload != null) {
                                    RoundRectImageView ivImg = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_img);
                                    if (ivImg != null) {
                                        AppCompatImageView ivSelect = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_select);
                                        if (ivSelect != null) {
                                            RoundRectImageView ivShadow = (RoundRectImageView) CommonUtils.findChildViewById(rootView, R.id.iv_shadow);
                                            if (ivShadow != null) {
                                                AppCompatImageView ivShare = (AppCompatImageView) CommonUtils.findChildViewById(rootView, R.id.iv_share);
                                                if (ivShare != null) {
                                                    AppCompatTextView tvDate = (AppCompatTextView) CommonUtils.findChildViewById(rootView, R.id.tv_date);
                                                    if (tvDate != null) {
                                                        return new StickerItemHolder((ConstraintLayout) rootView, ivDownload, ivImg, ivSelect, ivShadow, ivShare, tvDate);
                                                    } else {
                                                        missingId = R.id.tv_date;
                                                    }
                                                } else {
                                                    missingId = R.id.iv_share;
                                                }
                                            } else {
                                                missingId = R.id.iv_shadow;
                                            }
                                        } else {
                                            missingId = R.id.iv_select;
                                        }
                                    } else {
                                        missingId = R.id.iv_img;
                                    }
                                }else {
                                    missingId = R.id.iv_download;
                                }
                                String resourceName = rootView.getResources().getResourceName(missingId);
                                throw new NullPointerException(d_2.q("", "").concat(resourceName));
                            }else {
                                // Fallback for any other view type, for example 6 or -1: such
                                // items get the generic file row instead of an error.
                                return DeleteMediaItemBinding.inflate(inflater, parent, attachParent);
                            }


    }


    /**
     * Picks the branch from the holder's class, not from the bean's type. Each branch loads the
     * item's content, then calls bindCommonViews for the shared controls. The long-click handler
     * at the end is attached whatever the binding is.
     */
    @Override
    public void convertBinding(BaseMultiItemAdapter.BaseBindingViewHolder curHolder, h2.a_2 binding, LorreTroMediaBean item) {
        LorreTroMediaBean mediaBean = (LorreTroMediaBean) item;
        if (binding instanceof ImageItemHolder) {
            ImageItemHolder imageItemHolder = (ImageItemHolder) binding;
            // Glide loads the thumbnail straight from the file path. A null filePath would throw
            // in the File constructor before Glide is reached.
            Glide.with(getContext())
                    .asDrawable()
                    .load(new File(mediaBean.fileInfo.filePath))
                    .into(imageItemHolder.ivImg);

            bindCommonViews(curHolder,imageItemHolder.ivShare,imageItemHolder.ivDownload,imageItemHolder.ivSelect,imageItemHolder.tvDate,(RoundRectImageView) imageItemHolder.ivShadow,mediaBean);
        }else
            if (binding instanceof VideoItemHolder) {
                VideoItemHolder videoHolder = (VideoItemHolder) binding;
                Glide.with(getContext())
                        .asDrawable()
                        .load(new File(mediaBean.fileInfo.filePath))
                        .into(videoHolder.ivImg);
                // The play badge over a video thumbnail is hidden in select mode so that only the
                // selection mark shows.
                videoHolder.ivPlay.setVisibility(selectMode ? View.GONE : View.VISIBLE);


                bindCommonViews(curHolder,videoHolder.ivShare,videoHolder.ivDownload,videoHolder.ivSelect,videoHolder.tvDate,(RoundRectImageView) videoHolder.ivShadow,mediaBean);
            }else
                if (binding instanceof VoiceItemHolder) {
                    VoiceItemHolder voiceHolder = (VoiceItemHolder) binding;
                    boolean isRtl = AppUtils.isRtlLayout(getContext());
                    // The seekbar gets a touch listener built with this adapter.
                    voiceHolder.seekbar.setOnTouchListener(new RecyclerViewTouchListener(this));
                    // mirror the progress bar for right-to-left layouts
                    voiceHolder.seekbar.setScaleX(isRtl ? -1F : 1F);
                    // INVISIBLE rather than GONE keeps the icon's space, so the row layout does
                    // not shift when select mode changes.
                    voiceHolder.ivIconEnd.setVisibility(selectMode ? View.INVISIBLE : View.VISIBLE);
                    // The seekbar's maximum is the length AppUtils.getVideoDuration reports for
                    // the file. The same value goes to the playback callback, so progress reported
                    // during playback and the seekbar's range use one scale.
                    int mediaDuration = AppUtils.getVideoDuration(mediaBean.fileInfo.filePath);
                    voiceHolder.seekbar.setMax(mediaDuration);
                    voiceHolder.seekbar.setOnSeekBarChangeListener(new DeleteMediaSeekListener(this,mediaBean));
                    bindCommonViews(curHolder,voiceHolder.ivShare,voiceHolder.ivDownload,voiceHolder.ivSelect,voiceHolder.tvDate,(RoundRectImageView) voiceHolder.ivShadow,mediaBean);
                    // The play/pause button's clicks go to ShareMediaClickListener for this bean.
                    voiceHolder.ivPlayOrPause.setOnClickListener(new ShareMediaClickListener(this,mediaBean));
                    VideoPlaybackCallback playbackCallback = new VideoPlaybackCallback(this,voiceHolder,mediaDuration);
                    // The bean and its callback are stored as tags on the row's root so that
                    // onViewRecycled can later find and remove this exact listener. Without the
                    // tags the listener would stay registered after the row is reused.
                    voiceHolder.rootView.setTag(R.id.tag_key_media_item, mediaBean);
                    voiceHolder.rootView.setTag(R.id.tag_key_listener, playbackCallback);
                    // The listener is registered under the bean's name, and onViewRecycled removes
                    // it under that same key.
                    AudioPlayer.getInstance().addListener(mediaBean.name, playbackCallback);
                }else
                    if (binding instanceof DeleteMediaItemBinding) {
                        DeleteMediaItemBinding mediaItemBinding = (DeleteMediaItemBinding) binding;
                        // The generic row shows the bean's name as its title, since it has no
                        // thumbnail.
                        mediaItemBinding.title.setText(mediaBean.name);
                        bindCommonViews(curHolder,mediaItemBinding.shareIcon,mediaItemBinding.downloadIcon,mediaItemBinding.selectIcon,mediaItemBinding.date,mediaItemBinding.shadow,mediaBean);
                    }else
                        if (binding instanceof GifItemHolder) {
                            GifItemHolder gifItemHolder = (GifItemHolder) binding;
                            Glide.with(getContext())
                                    .asDrawable()
                                    .load(new File(mediaBean.fileInfo.filePath))
                                    .listener(new GlideImageListener(this,gifItemHolder))
                                    .into(gifItemHolder.ivImg);
                            bindCommonViews(curHolder,gifItemHolder.ivShare,gifItemHolder.ivDownload,gifItemHolder.ivSelect,gifItemHolder.tvDate,(RoundRectImageView) gifItemHolder.ivShadow,mediaBean);
                            // Tapping the GIF's play area is handled by AnimatedDrawableClick,
                            // which is given the same holder.
                            gifItemHolder.flGifPlay.setOnClickListener(new AnimatedDrawableClick(this,gifItemHolder));
                        }else
                            if (binding instanceof StickerItemHolder) {
                                StickerItemHolder stickerItemHolder = (StickerItemHolder) binding;
                                Glide.with(getContext())
                                        .asDrawable()
                                        .load(new File(mediaBean.fileInfo.filePath))
                                        .into(stickerItemHolder.ivImg);
                                bindCommonViews(curHolder,stickerItemHolder.ivShare,stickerItemHolder.ivDownload,stickerItemHolder.ivSelect,stickerItemHolder.tvDate,(RoundRectImageView) stickerItemHolder.ivShadow,mediaBean);
                            }
        // Every bound row gets a long-click handler for its bean, including a row whose binding
        // matched none of the branches above.
        binding.getRoot().setOnLongClickListener(new MediaLongClickListener(this,mediaBean));
    }



    /**
     * Adds the bean only if it is not already in the list, as judged by contains. The bottom bar
     * is refreshed only when something was added. The bean's own selected flag is not touched
     * here.
     */
    public void addSelected(LorreTroMediaBean mediaBean) {
        if (selectedBeans.contains(mediaBean)) {
            return;
        }
        //添加到选择列表
        selectedBeans.add(mediaBean);
        ((LorreTroMediaFragment) host).updateBottomBar();
    }


    /**
     * In select mode, flips the bean's selection and redraws its mark and shadow in place, without
     * rebinding the row. Otherwise, opens the preview or viewer that matches the bean's type.
     */
    public void onItemClick(ImageView ivSelect, RoundRectImageView ivShadow, LorreTroMediaBean mediaBean) {
        if (selectMode) {
            // XOR with true flips the flag, so a second tap on the same row undoes the first.
            mediaBean.selected ^= true;
            if (mediaBean.selected) {
                addSelected(mediaBean);
            } else {
                // Unselecting removes the bean and refreshes the bottom bar straight away.
                // addSelected does the same refresh only for a new entry.
                selectedBeans.remove(mediaBean);
                ((LorreTroMediaFragment) host).updateBottomBar();
            }
            ivSelect.setImageResource(mediaBean.selected ? R.drawable.ic_image_select : R.drawable.ic_image_unselect);
            ivShadow.setVisibility(selectMode && mediaBean.selected ? View.VISIBLE : View.GONE);
        } else {
            // The preview list holds only beans of the tapped item's type, in list order, and the
            // position is found in that filtered list. For example, with data [image A, video B,
            // image C], tapping C sends [A, C] with position 1.
            if (mediaBean.type == 0) {
                List<LorreTroMediaBean> data = getBeansByType(0);
                // Images, GIFs (type 3) and stickers (type 4) all open ImagePreviewActivity with
                // action type 104 and request code 1004. The result comes back to the host
                // activity.
                ImagePreviewActivity.startForResult(((BaseHolderFragment) host).getHostActivity(), new ArrayList<>(data), data.indexOf(mediaBean), 104, 1004);
            } else if (mediaBean.type == 1) {
                List<LorreTroMediaBean> data = getBeansByType(1);
                ComponentActivity activity = ((BaseHolderFragment) host).getHostActivity();
                ArrayList<LorreTroMediaBean> previewList = new ArrayList<>(data);
                int position = data.indexOf(mediaBean);
                // The preview opens only when the filtered list has entries. Playback is stopped
                // first.
                if (!CommonUtils.isEmpty(previewList)) {
                    // stop any voice playback before opening the video preview
                    AudioPlayer.getInstance().stop();
                    Intent intent = new Intent(activity, VideoPreviewActivity.class);
                    intent.putExtra(VideoPreviewActivity.KEY_POSITION, position);
                    intent.putExtra(VideoPreviewActivity.KEY_ACTION_TYPE, 104);
                    // The list is handed over through the shared PreviewDataHolder.mediaList
                    // rather than as an intent extra. It is set before the activity starts so the
                    // preview can read it.
                    PreviewDataHolder.mediaList.setValue((List) previewList);
                    activity.startActivityForResult(intent, 1004);
                }
            }else
                if (mediaBean.type == 2) {
                    List<LorreTroMediaBean> data = getBeansByType(2);
                    ComponentActivity activity = ((BaseHolderFragment) host).getHostActivity();
                    ArrayList<LorreTroMediaBean> previewList = new ArrayList<>(data);
                    int position = data.indexOf(mediaBean);
                    // Voice items follow the same route as videos but open AudioPreviewActivity
                    // with its own extra keys.
                    if (!CommonUtils.isEmpty(previewList)) {
                        Intent intent = new Intent(activity, AudioPreviewActivity.class);
                        intent.putExtra(AudioPreviewActivity.EXTRA_POSITION, position);
                        intent.putExtra(AudioPreviewActivity.EXTRA_TYPE, 104);
                        PreviewDataHolder.mediaList.setValue((List) previewList);
                        activity.startActivityForResult(intent, 1004);
                    }
                }else
                    if (mediaBean.type == 3) {
                        List<LorreTroMediaBean> data = getBeansByType(3);
                        ImagePreviewActivity.startForResult(((BaseHolderFragment) host).getHostActivity(), new ArrayList<>(data), data.indexOf(mediaBean), 104, 1004);
                    }else
                        if (mediaBean.type == 4) {
                            List<LorreTroMediaBean> data = getBeansByType(4);
                            ImagePreviewActivity.startForResult(((BaseHolderFragment) host).getHostActivity(), new ArrayList<>(data), data.indexOf(mediaBean), 104, 1004);
                        }
                        else if (mediaBean.type == 5) {
                            // Generic files are opened through FileUtils.openFile. An empty path,
                            // or a file that no longer exists on disk, shows a warning toast
                            // instead.
                            Context context = getContext();
                            String fileName = mediaBean.fileInfo.filePath;
                            AppLog.d(d_2.q("", "") + fileName);
                            if (TextUtils.isEmpty(fileName)) {
                                ToastUtil.showWarningToast(context, d_2.q("", ""));
                            } else {
                                File file = new File(fileName);
                                if (!file.exists()) {
                                    AppLog.d(d_2.q("", ""));
                                    ToastUtil.showWarningToast(context, d_2.q("", ""));
                                } else {
                                    FileUtils.openFile(file, context);
                                }
                            }
                        }

        }
    }

    /**
     * Returns a new list, never null, holding the beans whose type equals the argument, in their
     * list order. Empty data gives an empty list, so callers can copy it and call indexOf on it
     * without checks.
     */
    public List<LorreTroMediaBean> getBeansByType(int type) {
        List<LorreTroMediaBean> data = getData();
        List<LorreTroMediaBean> subList = new ArrayList<>();
        if (data.isEmpty()) {
            return subList;
        }
        for (LorreTroMediaBean mediaBean : data) {
            if (mediaBean.type == type) {
                subList.add(mediaBean);
            }

        }

        return subList;
    }

    /**
     * Sets up the controls every row kind shares: visibility by mode, the download state, the
     * selection mark and shadow, the date, and the row, download and share click handlers. The
     * handlers capture this row's bean and holder.
     */
    public final void bindCommonViews(BaseMultiItemAdapter.BaseBindingViewHolder curHolder , AppCompatImageView ivShare, AppCompatImageView ivDownload, AppCompatImageView ivSelect, AppCompatTextView tvDate, RoundRectImageView ivShadow, LorreTroMediaBean mediaBean) {
        // Share and download become INVISIBLE rather than GONE in select mode, so the row's layout
        // keeps its shape.
        ivShare.setVisibility(selectMode ? View.INVISIBLE : View.VISIBLE);
        ivDownload.setVisibility(selectMode ? View.INVISIBLE : View.VISIBLE);
        ivSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        // The download icon shows whether the item has already been saved, and the tint is applied
        // on every bind.
        ivDownload.setImageResource(mediaBean.saved ? R.drawable.ic_img_download_successful : R.drawable.ic_img_download);
        ivDownload.setColorFilter(ContextCompat.getColor(getContext(), R.color.common_text_color));

        // The selection drawable is set only in select mode. Outside it ivSelect is GONE, so its
        // image does not matter.
        if (selectMode) {
            ivSelect.setImageResource(mediaBean.selected ? R.drawable.ic_whats_delete_select : R.drawable.ic_whats_delete_unselect);
        }
        // The shadow shows only when select mode is on and this bean is selected.
        ivShadow.setVisibility(selectMode && mediaBean.selected ? View.VISIBLE : View.GONE);


        // A new formatter is built on each bind with the app's chosen locale. mediaBean.time is
        // read as epoch milliseconds through Calendar.
        SimpleDateFormat formatter = new SimpleDateFormat(d_2.q("", ""), LanguageUtils.locale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mediaBean.time);
        tvDate.setText(formatter.format(calendar.getTime()));
        // The row's click handler is chosen at bind time. Outside select mode a debounced click
        // calls onItemClick to open a preview; in select mode MediaClickListener handles the tap.
        // This is why a mode change needs a full rebind.
        curHolder.binding.getRoot().setOnClickListener(!selectMode ? new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                onItemClick(ivSelect, ivShadow, mediaBean);
            }
        } : new MediaClickListener(this,curHolder,ivSelect,ivShadow,mediaBean));

        // Saving runs only for items not yet saved, so repeated taps on a saved item do nothing.
        // SaveDeletedMediaFunction does the work inside an Observable map through RxSchedulers.
        // getContext() must implement FragmentManagerProvider, and MediaDeleteObserver receives
        // the result along with this row's holder.
        ivDownload.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                if (!mediaBean.saved) {
                    RxSchedulers.applySchedulersWithCallback(Observable.just((Object) "").map(new SaveDeletedMediaFunction(getContext(), mediaBean)), (FragmentManagerProvider) getContext())
                            .subscribe(new MediaDeleteObserver(LorreTroMediaListAdapter.this, curHolder));
                }
            }
        });
        // Share hands the item's file to ShareUtil with the adapter's context.
        ivShare.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                ShareUtil.shareFile(getContext(), new File(mediaBean.fileInfo.filePath));
            }
        });
    }

    
    /**
     * After the base class handles recycling, removes the playback listener a voice row registered
     * with AudioPlayer. Only rows whose root carries both a PlaybackListener tag and a bean tag
     * are touched, so other row kinds are skipped.
     */
    @Override
    public void onViewRecycled(com.chad.library.adapter.base.viewholder.BaseViewHolder holder) {
        BaseBindingViewHolder binding = (BaseBindingViewHolder) holder;
        super.onViewRecycled(binding);
        // detach the playback listener registered for voice items
        Object listener = binding.binding.getRoot().getTag(R.id.tag_key_listener);
        Object mediaItem = binding.binding.getRoot().getTag(R.id.tag_key_media_item);
        // Both tags are type-checked before the casts, so a missing or foreign tag simply skips
        // the removal.
        if (listener instanceof AudioPlayer.PlaybackListener && mediaItem instanceof LorreTroMediaBean) {
            LorreTroMediaBean mediaBean = (LorreTroMediaBean) mediaItem;
            AudioPlayer.PlaybackListener playbackListener = (AudioPlayer.PlaybackListener) listener;
            // The listener is removed under the bean's name, the same key used when it was added
            // in convertBinding.
            AudioPlayer.getInstance().removeListener(mediaBean.name, playbackListener);
        }
    }



}
