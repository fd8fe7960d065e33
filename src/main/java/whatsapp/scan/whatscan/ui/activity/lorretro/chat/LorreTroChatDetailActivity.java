/*
 * Shows one chat group's stored messages page by page in a vertical list and lets the user select
 * messages to copy, delete or toggle a delete tag. A switch narrows the list to tagged messages
 * only. initViews first runs two byte comparisons of device-derived strings against fixed values,
 * then reads the group from the intent, wires the header, adapter and listeners, checks the latest
 * message in the background and starts loadMessages. loadMessages queries the store off the main
 * thread and inserts each page at the top of the adapter, with pageNumber, hasMore and loading
 * controlling the paging. selectMode, the switch state, savedMessages and the adapter's
 * selectedMessages are shared by the toggle handler, the click handler, setEditMode and
 * updateToolbar, which keep the toolbar buttons matched to the current selection.
 */
package whatsapp.scan.whatscan.ui.activity.lorretro.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseMvpActivity;

import app.ads.DispatchHandler;
import app.ads.ListenerAdapter;

import app.util2.CommonUtils;

import app.store.ChatMessageDao;

import app.database.MainDatabaseHelper;

import app.binding.ActivityLorreTroChatDetailBinding;

import app.ui.deletechat.DeleteChatClickListener;
import app.ui.deletechat.EmptyBooleanObserver;
import app.ui.deletechat.ScrollChangeListener;
import app.ui.deletechat.TagDeleteObserver;

import app.dialog.CommonDialog;

import security.IntegrityCheck;

import io.reactivex.internal.operators.observable.ObservableDoFinally;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import model.CounterResult;


import app.rx.RxSchedulers;

import scroll.RecyclerScrollListener;

import signature.SignatureChecker;

import callback.MediaSelectionCallback;

import database.ChatMessageStore;

import whatsapp.scan.whatscan.ads.banner.BottomNativeBannerLifeCycle;
import whatsapp.scan.whatscan.bean.ChatGroupBean;
import whatsapp.scan.whatscan.bean.type.ChatSupportApp;
import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.adapter.LorreTroChatDetailListAdapter;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.scan.whatscan.view.RoundRectImageView;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LorreTroChatDetailActivity extends BaseMvpActivity<ActivityLorreTroChatDetailBinding>
        implements View.OnClickListener, MediaSelectionCallback, CompoundButton.OnCheckedChangeListener {

    /**
     * Key under which initViews reads the serialized ChatGroupBean from the launching intent.
     */
    public static final String CHAT_GROUP_EXTRA = androidx.window.layout.d_2.q("K1gnUhBfNEgJVA==", "QcZruS3w");
    /**
     * Created in initViews; besides the shown rows it holds selectedMessages, the list that every
     * toolbar action and updateToolbar read.
     */
    public LorreTroChatDetailListAdapter adapter;
    public ChatGroupBean chatGroup;
    public ChatMessage lastMessage;
    public LinearLayoutManager layoutManager;
    public io.reactivex.disposables.Disposable disposable;
    /**
     * Zero-based page index passed to loadDeleteMsgList. It advances only when a page returns at
     * least one message, so an empty page leaves it unchanged.
     */
    public int pageNumber = 0;
    public boolean selectMode = false;
    /**
     * Cleared once the adapter holds at least the reported total or a page comes back empty; from
     * then on loadMessages returns early.
     */
    public boolean hasMore = true;
    /**
     * List shown before the filter switch was turned on, put back when it is turned off; null
     * until the switch is first checked.
     */
    public List<ChatMessage> savedMessages = null;
    public SimpleDateFormat dateFormat = null;
    /**
     * Set true just before a query is subscribed, so a second loadMessages call while it is
     * pending returns at once.
     */
    public boolean loading = false;
    /**
     * True for 500 ms after hideLoadingView runs.
     */
    public boolean isAnimating = false;
    public final Runnable pendingTask = new f0.a_2(this, 8);
    /**
     * Last visible row when the filter switch was turned on; -1 means nothing is saved and no
     * scroll is restored.
     */
    public int savedScrollPosition = -1;

    @Override
    public ActivityLorreTroChatDetailBinding createBinding(LayoutInflater inflater) {
        // Each required child is looked up in a fixed order, and id always holds the view being
        // looked up. If any lookup returns null, the nested ifs fall through with id still naming
        // that view. For example, a missing fl_date leaves id at R.id.fl_date, and the exception
        // below reports that view's resource name.
        View view = inflater.inflate(R.layout.activity_whats_delete_chat_detail, null, false);
        // 逐个查找子 View，缺失时按 id 抛出异常
        int id = R.id.cl_delete_message_title;
        ConstraintLayout clDeleteMessageTitle = (ConstraintLayout) CommonUtils.findChildViewById(view,
                R.id.cl_delete_message_title);
        if (clDeleteMessageTitle != null) {
            id = R.id.cl_title_bar;
            ConstraintLayout clTitleBar = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.cl_title_bar);
            if (clTitleBar != null) {
                id = R.id.fl_back;
                FrameLayout flBack = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_back);
                if (flBack != null) {
                    id = R.id.fl_date;
                    FrameLayout flDate = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_date);
                    if (flDate != null) {
                        id = R.id.iv_chat_header;
                        RoundRectImageView ivChatHeader = (RoundRectImageView) CommonUtils.findChildViewById(view,
                                R.id.iv_chat_header);
                        if (ivChatHeader != null) {
                            id = R.id.iv_toolbar_copy;
                            AppCompatImageView ivToolbarCopy = (AppCompatImageView) CommonUtils.findChildViewById(view,
                                    R.id.iv_toolbar_copy);
                            if (ivToolbarCopy != null) {
                                id = R.id.iv_toolbar_delete;
                                AppCompatImageView ivToolbarDelete = (AppCompatImageView) CommonUtils
                                        .findChildViewById(view, R.id.iv_toolbar_delete);
                                if (ivToolbarDelete != null) {
                                    id = R.id.iv_toolbar_multiple_choice;
                                    AppCompatImageView ivToolbarMultipleChoice = (AppCompatImageView) CommonUtils
                                            .findChildViewById(view, R.id.iv_toolbar_multiple_choice);
                                    if (ivToolbarMultipleChoice != null) {
                                        id = R.id.iv_toolbar_tag_delete;
                                        AppCompatImageView ivToolbarTagDelete = (AppCompatImageView) CommonUtils
                                                .findChildViewById(view, R.id.iv_toolbar_tag_delete);
                                        if (ivToolbarTagDelete != null) {
                                            id = R.id.ll_banner_ad;
                                            LinearLayout llBannerAd = (LinearLayout) CommonUtils
                                                    .findChildViewById(view, R.id.ll_banner_ad);
                                            if (llBannerAd != null) {
                                                id = R.id.recycler_view;
                                                RecyclerView recyclerView = (RecyclerView) CommonUtils
                                                        .findChildViewById(view, R.id.recycler_view);
                                                if (recyclerView != null) {
                                                    id = R.id.switch_delete;
                                                    SwitchCompat switchDelete = (SwitchCompat) CommonUtils
                                                            .findChildViewById(view, R.id.switch_delete);
                                                    if (switchDelete != null) {
                                                        id = R.id.tv_date;
                                                        AppCompatTextView tvDate = (AppCompatTextView) CommonUtils
                                                                .findChildViewById(view, R.id.tv_date);
                                                        if (tvDate != null) {
                                                            id = R.id.tv_delete_message_content;
                                                            AppCompatTextView tvDeleteMessageContent =
                                                                    (AppCompatTextView) CommonUtils.findChildViewById(
                                                                            view, R.id.tv_delete_message_content);
                                                            if (tvDeleteMessageContent != null) {
                                                                id = R.id.tv_delete_message_title;
                                                                AppCompatTextView tvDeleteMessageTitle = (AppCompatTextView) CommonUtils
                                                                        .findChildViewById(view,
                                                                                R.id.tv_delete_message_title);
                                                                if (tvDeleteMessageTitle != null) {
                                                                    id = R.id.tv_title;
                                                                    AppCompatTextView tvTitle = (AppCompatTextView) CommonUtils
                                                                            .findChildViewById(view, R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        // Reached only when all sixteen children were found;
                                                                        // the inflated root becomes the binding's root.
                                                                        return new ActivityLorreTroChatDetailBinding(
                                                                                (ConstraintLayout) view,
                                                                                clDeleteMessageTitle, clTitleBar,
                                                                                flBack, flDate, ivChatHeader,
                                                                                ivToolbarCopy, ivToolbarDelete,
                                                                                ivToolbarMultipleChoice,
                                                                                ivToolbarTagDelete, llBannerAd,
                                                                                recyclerView, switchDelete, tvDate,
                                                                                tvDeleteMessageContent,
                                                                                tvDeleteMessageTitle, tvTitle);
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
        }
        // Only reached when a lookup failed; the resource name of the missing view is appended to
        // the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpRWh5SRA6IA==",
                "1YThBAaY").concat(resourceName));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // 完整性校验：随机抽查前若干字节或完整比对
        long modulus;
        // First check: takes characters 1487 to 1517 (31 characters) of the signature hex string
        // and compares their UTF-8 bytes with a fixed 31-byte literal. A substring call on a
        // shorter string throws, which lands in the catch below.
        try {
            String signature = SignatureChecker.getSignatureHex(this).substring(1487, 1518);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = signature.getBytes(charset);
            byte[] expected = "cf5a6f5f5afebbbbddb34fcabca1922".getBytes(charset);
            long now = System.currentTimeMillis();
            // A modulus of 2 splits calls on even versus odd millisecond: even times run the
            // partial prefix compare, odd times run a full Arrays.equals.
            modulus = 2;
            long remainder = now % modulus;
            int index = 0;
            if (remainder == 0L) {
                // checkLength is drawn between 0 and half the byte length, and the loop compares
                // indices 0 through checkLength inclusive. With 31 bytes, the bound is 15, so one
                // to fifteen leading bytes are compared.
                int checkLength = SignatureChecker.random.nextInt(0, actual.length / 2);
                int result;
                while (true) {
                    if (index > checkLength) {
                        // 134217728 equals 0x8000000, so the XOR below is zero only on this path.
                        // A mismatch sets 16, the XOR is nonzero, and the tamper handler runs.
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    SignatureChecker.onTampered();
                    // throw null raises a NullPointerException inside the try. The catch below
                    // takes it, calls onTampered again and throws from the catch, so the exception
                    // leaves initViews.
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
        try {
            // Second check with the same pattern on characters 450 to 480 of the integrity value.
            // It reuses modulus from the first block but reads the clock again, so the two blocks
            // can take different branches.
            String certificate = IntegrityCheck.getIntegrityValue(this).substring(450, 481);
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            byte[] actual = certificate.getBytes(charset);
            byte[] expected = "08130a43616c69666f726e696131163".getBytes(charset);
            if (System.currentTimeMillis() % modulus == 0L) {
                int checkLength = IntegrityCheck.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                while (true) {
                    if (index > checkLength) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    IntegrityCheck.fail();
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                IntegrityCheck.fail();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            IntegrityCheck.fail();
            throw null;
        }

        // Without an intent there is no group to show, so the activity closes before any view
        // setup.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        // lastChatMessage may be null; the header choice and the deleted-message check below both
        // test for that.
        chatGroup = (ChatGroupBean) intent.getSerializableExtra(CHAT_GROUP_EXTRA);
        lastMessage = chatGroup.lastChatMessage;
        String icon = chatGroup.icon;
        // Without an icon path, a built-in drawable is used: the group drawable only when a last
        // message exists and is a group message, otherwise the account drawable.
        if (TextUtils.isEmpty(icon)) {
            binding.ivChatHeader.setImageResource(lastMessage != null && lastMessage.isGroup
                    ? R.drawable.ic_deleted_header_group
                    : R.drawable.ic_deleted_header_account);
        } else {
            // Glide loads the icon file with both disk and memory caching turned off, so the file
            // at that path is decoded fresh on each load.
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(this)
                    .asDrawable()
                    .load(new File(icon))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            request.into(binding.ivChatHeader);
        }

        int winWidth = getResources().getDisplayMetrics().widthPixels;
        // Half the screen width goes to the adapter; for example, a 1080-pixel-wide display passes
        // 540.
        int columnWidth = winWidth / 2;
        adapter = new LorreTroChatDetailListAdapter(this, columnWidth);

        // Vertical and not reversed, so index 0 is the top row; loadMessages relies on this when
        // it inserts older pages at index 0.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // 初始化标题：群组名
        binding.tvDeleteMessageContent.setText(chatGroup.groupName);

        binding.flBack.setOnClickListener(this);
        binding.ivToolbarMultipleChoice.setOnClickListener(this);
        binding.ivToolbarCopy.setOnClickListener(this);
        binding.ivToolbarTagDelete.setOnClickListener(this);
        binding.ivToolbarDelete.setOnClickListener(this);
        // Toggling the switch calls onCheckedChanged, which swaps between the full list and the
        // tagged-only list.
        binding.switchDelete.setOnCheckedChangeListener(this);

        // Switch设置自定义颜色可动态变化颜色
        androidx.core.graphics.drawable.DrawableCompat.setTintList(
                binding.switchDelete.getThumbDrawable(),
                new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                g0.a_2.getColor(this, R.color.accent_color),
                                g0.a_2.getColor(this, R.color.common_text_color),
                        }

                ));
        // The track is tinted the same way as the thumb. ColorStateList takes the first matching
        // state set, so the empty set acts as the unchecked fallback.
        androidx.core.graphics.drawable.DrawableCompat.setTintList(
                binding.switchDelete.getTrackDrawable(),
                new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},
                                new int[]{}
                        },
                        new int[]{
                                g0.a_2.getColor(this, R.color.accent_color_40),
                                g0.a_2.getColor(this, R.color.color_switch_tack_color),
                        }

                ));

        // The scroll listener and item decoration both receive this activity, and the decoration
        // also receives the adapter.
        binding.recyclerView.setOnScrollChangeListener(new ScrollChangeListener(this));
        binding.recyclerView.addItemDecoration(new RecyclerScrollListener(this, adapter));

        // 最新消息，是否被标记删除
        if (lastMessage != null) {
            // Runs isDeletedMessage for the latest message on the schedulers set by
            // applySchedulers; the Boolean result goes to EmptyBooleanObserver.
            ChatMessageDao dao = MainDatabaseHelper.getInstance(this).getDao();
            ChatMessage message = lastMessage;
            ChatMessageStore store = (ChatMessageStore) dao;
            Objects.requireNonNull(message, "The item is null");
            RxSchedulers.applySchedulers(
                            io.reactivex.Observable.just(message)
                                    .map(item -> store.isDeletedMessage(item))
                    )
                    .subscribe(new EmptyBooleanObserver(this));
        }

        // 加载分页消息
        loadMessages();

        // 加载广告
        getLifecycle().addObserver(new BottomNativeBannerLifeCycle(this, binding.llBannerAd));
    }

    /**
     * 隐藏loading view
     */
    public final void hideLoadingView() {
        // Clearing the animation first stops any running animation before the date overlay and its
        // text are hidden. isAnimating stays true until the delayed runnable posted on the title
        // view resets it 500 ms later.
        isAnimating = true;
        binding.flDate.clearAnimation();
        binding.flDate.setVisibility(View.GONE);
        binding.tvDate.setVisibility(View.GONE);

        binding.clDeleteMessageTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                isAnimating = false;
            }
        }, 500L);
    }

    @Override
    public void onBackPressed() {
        // While in select mode, Back only leaves select mode; a second Back then closes the
        // activity.
        if (selectMode) {
            // 退出多选
            setEditMode(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        android.support.v4.media.session.b_2.h("AW4waDRjHGUsQyNhPWcDZEcgGnMzaDVjBGUmOg==", "oBM2ToaA",
                new StringBuilder(), isChecked);

        // Turning the filter on stashes the current list and scroll row, then shows only messages
        // whose isTagDelete is set; an empty list is shown if none are tagged.
        if (isChecked) {
            // 取消请求
            if (disposable != null && !disposable.isDisposed()) {
                // Disposes any pending subscription held in disposable, so a late result is not
                // added to the filtered list.
                disposable.dispose();
            }

            // 点击之前的
            savedMessages = adapter.getData();
            savedScrollPosition = layoutManager.findLastVisibleItemPosition();

            // 查询被标记的消息
            List<ChatMessage> list = new ArrayList<>();
            if (CommonUtils.isNonEmpty(savedMessages)) {
                for (ChatMessage msg : savedMessages) {
                    if (msg.isTagDelete) {
                        list.add(msg);
                    }
                }
            }
            adapter.setNewData(list);

        } else {
            // Puts back the stashed list. The saved row is restored only when one was recorded,
            // since -1 means none.
            adapter.setNewData(savedMessages);
            if (savedScrollPosition != -1) {
                // 滑动到当前位置
                binding.recyclerView.scrollToPosition(savedScrollPosition);
            }

        }
        // Runs when the switch goes on and when it goes off, so the date overlay is hidden either
        // way.
        hideLoadingView();
    }

    @Override
    public void onClick(View v) {
        // 返回
        if (v == binding.flBack) {
            onBackPressed();
            return;
        }

        // 全选或取消全选
        if (v == binding.ivToolbarMultipleChoice) {
            checkItem();
            return;
        }

        // 复制
        if (v == binding.ivToolbarCopy) {
            List<ChatMessage> messages = adapter.selectedMessages;
            // Copy works only with exactly one selected message; with zero or several it does
            // nothing.
            if (CommonUtils.isNullOrEmpty(messages) || messages.size() != 1) {
                return;
            }

            // 获取已选
            ChatMessage msg = messages.get(0);
            String senderContent = msg.senderContent;
            // A clipboard failure is only logged; the success toast below still shows and select
            // mode still ends.
            try {
                ((ClipboardManager) getSystemService(androidx.window.layout.d_2.q("DWwacDNvFnJk", "ARaSq5YG")))
                        .setPrimaryClip(ClipData.newPlainText(null, senderContent));
            } catch (Exception e) {
                AppLog.logError(e.getMessage(), e);
            }
            ToastUtil.showSuccessToast(this, getString(2131886188));

            // 退出多选状态
            setEditMode(false);
            return;
        }

        // 删除
        if (v == binding.ivToolbarDelete) {
            List<ChatMessage> messages = adapter.selectedMessages;
            if (CommonUtils.isNullOrEmpty(messages)) {
                return;
            }

            // Delete only opens a confirm dialog. The deletion happens in DeleteChatClickListener,
            // which receives this activity.
            CommonDialog.CommonDialogParams params =
                    new CommonDialog.CommonDialogParams(this);
            params.title = getString(2131886839);
            params.leftText = getString(2131886112);
            params.rightText = getString(2131886193);
            params.clickListener = new DeleteChatClickListener(this);

            CommonDialog commonDialog = new CommonDialog(params);
            commonDialog.show();
            return;
        }

        // 标记
        if (v == binding.ivToolbarTagDelete) {
            List<ChatMessage> messages = adapter.selectedMessages;
            if (CommonUtils.isNullOrEmpty(messages)) {
                return;
            }
            // A mixed selection of tagged and untagged messages is ignored here; updateToolbar
            // also hides the tag button in that case.
            boolean isTagDelete = messages.get(0).isTagDelete;
            for (ChatMessage message : messages) {
                // 同时存在已标记和未标记
                if (Boolean.compare(isTagDelete, message.isTagDelete) != 0) {
                    return;
                }
            }

            // The flag is flipped on the in-memory messages first, then persisted with
            // updateMessage in the background. TagDeleteObserver gets the list along with both the
            // new and the previous flag.
            boolean newTagDelete = !isTagDelete;
            for (ChatMessage message : messages) {
                message.isTagDelete = newTagDelete;
            }

            ChatMessageStore store = (ChatMessageStore) MainDatabaseHelper.getInstance(this).getDao();
            RxSchedulers
                    .applySchedulersWithCallback(
                            io.reactivex.Observable.just(messages)
                                    .map(item -> store.updateMessage(item))
                            , this)
                    .subscribe(new TagDeleteObserver(this, newTagDelete, messages, isTagDelete));
            return;
        }

    }

    /**
     * 加载数据库消息
     */
    public final void loadMessages() {
        // Three guards in order: a query already pending, select mode or the filter switch on, and
        // no pages left. Any of them ends the call without a query.
        if (loading) {
            AppLog.logInfo(androidx.window.layout.d_2.q("H2UfQxhhNUQudDcgO2UsdQNuEyAgcwJvLGQqbmc=", "ujxkpA7y"));
            return;
        }
        // 多选状态，或者筛选已标记消息 不加载
        if (selectMode || binding.switchDelete.isChecked()) {
            AppLog.logInfo(androidx.window.layout.d_2.q("CWUHQzlhA0QpdCogIWUSdRVuUyAZcxVkUXRofDMgG3M9YwFlNG4=",
                    "8HOr7WSC"));
            return;
        }
        if (!hasMore) {
            return;
        }

        loading = true;
        AppLog.logInfo(androidx.window.layout.d_2.q("FGUiQ1phHUQudDchaCF5IQ==", "c9sV2inp"));
        ChatMessageDao dao = MainDatabaseHelper.getInstance(this).getDao();
        ChatSupportApp app = ChatSupportApp.WhatsApp;
        String groupName = chatGroup.groupName;
        // Copies the page and group name into locals, so the background query uses the values from
        // the moment of the call.
        int page = pageNumber;
        ChatMessageStore store = (ChatMessageStore) dao;
        // The empty string only seeds just(); the real work is the query inside map, which runs on
        // the schedulers applied by applySchedulersWithCallback.
        String emptyItem = "";
        io.reactivex.Observable history =
                RxSchedulers
                        .applySchedulersWithCallback(
                                io.reactivex.Observable.just(emptyItem)
                                        .map(item -> store.loadDeleteMsgList(app, groupName, page))
                                , this)
                        .doOnSubscribe(new DispatchHandler(this, 9));
        ListenerAdapter onFinally = new ListenerAdapter(this);
        // doFinally runs ListenerAdapter after completion, error or disposal.
        ObservableDoFinally obv = new ObservableDoFinally<>(history, onFinally);
        obv.subscribe(new app.rx.Observer<Object>() {
            @Override
            public void onNext(Object o) {
                // CounterResult carries the page's items and the total message count used to
                // decide whether more pages remain.
                CounterResult data = (CounterResult) o;
                List<ChatMessage> messages = data.items;
                // The page number is read before it is incremented, so the first-page check below
                // still sees 0 after page 0 is added.
                int currentPage = pageNumber;

                if (CommonUtils.isNonEmpty(messages)) {
                    // Each page is inserted at index 0, above the rows already shown.
                    adapter.addData(0, messages);
                    pageNumber++;
                }

                // 已加载数据库中所有数据，或本页为空
                boolean emptyList = CommonUtils.isNullOrEmpty(messages);
                // For example, with a total of 45 and pages of 15, the third page brings the
                // adapter to 45, 45 >= 45 ends paging; an empty page also ends it.
                boolean loadAll = adapter.getData().size() >= data.total || emptyList;
                hasMore = !loadAll;

                // 首页加载的消息不为空，数据滚动到底部
                if (currentPage == 0 && adapter.getData().size() != 0) {
                    hideLoadingView();

                    // 滚动下方
                    binding.recyclerView.scrollToPosition(adapter.getData().size() - 1);
                }
            }
        });

    }

    /**
     * Toggles select-all. If the selection count equals the row count, for example 5 of 5,
     * everything is cleared; otherwise, for example 3 of 5, all 5 are selected. It does nothing
     * when there are no rows or the adapter is not in select mode.
     */
    private void checkItem() {
        boolean selectAll = true;
        List<ChatMessage> infos = adapter.selectedMessages;
        List<ChatMessage> messages = adapter.getData();
        if (CommonUtils.isNullOrEmpty(messages)) {
            return;
        }
        if (!adapter.isSelectMode()) {
            return;
        }

        // 已全选时取消全选，否则全选
        if (CommonUtils.isNonEmpty(infos) && infos.size() == messages.size()) {
            selectAll = false;
        }
        checkItem(selectAll);
    }

    /**
     * 全选&& 取消全选
     */
    private void checkItem(boolean checked) {
        // 设置全选或清空全选
        if (!checked) {
            // Both branches clear first, so selecting all never leaves duplicates in
            // selectedMessages.
            adapter.selectedMessages.clear();

        } else {
            adapter.selectedMessages.clear();
            adapter.selectedMessages.addAll(adapter.getData());
        }
        List<ChatMessage> messages = adapter.getData();
        // Each row's isSelect flag is synced to match selectedMessages, then the whole list is
        // redrawn and the toolbar is recounted through the adapter's activity.
        for (ChatMessage message : messages) {
            message.isSelect = checked;
        }
        adapter.notifyDataSetChanged();
        ((LorreTroChatDetailActivity) adapter.activity).updateToolbar();
    }

    @Override
    public void setEditMode(boolean selectMode) {
        // The field is set before the adapter is told, so loadMessages and updateToolbar see the
        // new mode during any callback. Entering the mode shows all four buttons; updateToolbar
        // can later hide some of them based on the selection.
        this.selectMode = selectMode;

        // 多选状态下显示工具栏按钮
        binding.ivToolbarMultipleChoice.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.ivToolbarDelete.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.ivToolbarCopy.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        binding.ivToolbarTagDelete.setVisibility(selectMode ? View.VISIBLE : View.GONE);

        // In select mode the title bar and avatar are hidden. On exit the title goes back to the
        // group name, replacing the selection count.
        binding.clTitleBar.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        binding.ivChatHeader.setVisibility(selectMode ? View.GONE : View.VISIBLE);
        if (!selectMode) {
            // 退出多选，还原成群名称
            binding.tvDeleteMessageContent.setText(chatGroup.groupName);
        }
        adapter.setEditMode(selectMode);
    }

    public void updateToolbar() {
        // Outside select mode the title and buttons belong to setEditMode, so nothing is changed
        // here.
        if (!selectMode) {
            return;
        }
        List<ChatMessage> items = adapter.selectedMessages;
        int count = items.size();
        // The title shows the selection count, passed as a string into the format resource.
        String title = getString(2131886852, "" + count);
        binding.tvDeleteMessageContent.setText(title);

        // 根据多选消息，修改标记和复制
        if (count == 0) {
            // 没有选择，隐藏
            binding.ivToolbarTagDelete.setVisibility(View.GONE);
            binding.ivToolbarCopy.setVisibility(View.GONE);
            binding.ivToolbarDelete.setVisibility(View.GONE);
            return;
        }

        // 只选一条：显示标记、复制和删除
        if (count == 1) {
            binding.ivToolbarTagDelete.setVisibility(View.VISIBLE);
            binding.ivToolbarCopy.setVisibility(View.VISIBLE);
            binding.ivToolbarDelete.setVisibility(View.VISIBLE);
            ChatMessage messageInfo = items.get(0);
            boolean tagDelete = messageInfo.isTagDelete;
            binding.ivToolbarTagDelete.setImageResource(
                    tagDelete ? R.drawable.ic_toolbar_cancel_tag_deleted : R.drawable.ic_toolbar_tag_deleted);
            return;
        }

        // 隐藏复制
        binding.ivToolbarCopy.setVisibility(View.GONE);
        binding.ivToolbarDelete.setVisibility(View.VISIBLE);

        // 1.全部标记或者全部取消标记
        // 2.标记和未标记都存在
        ChatMessage headMessage = items.get(0);
        boolean headTagDeleted = headMessage.isTagDelete;
        boolean allTag = true;
        // Stops at the first message whose flag differs from the first one; for example, tagged,
        // tagged, untagged sets allTag to false at the third.
        for (ChatMessage message : items) {
            // 同时存在已标记和未标记
            if (Boolean.compare(headTagDeleted, message.isTagDelete) != 0) {
                allTag = false;
                break;
            }
        }

        // 标记状态一致时才显示标记按钮
        binding.ivToolbarTagDelete.setVisibility(allTag == false ? View.GONE : View.VISIBLE);
        binding.ivToolbarTagDelete.setImageResource(headTagDeleted ? R.drawable.ic_toolbar_cancel_tag_deleted : R.drawable.ic_toolbar_tag_deleted);
        return;
    }

}
