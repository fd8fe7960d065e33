/*
 * Adapts one pair of captured objects to four unrelated callback interfaces, so a single small
 * object can be passed where RxJava, the Google Mobile Ads SDK, ExoPlayer's ListenerSet or
 * SynchronizationGuard expects a callback. The interface method that is called decides how first
 * and second are read. For apply they are a web bridge and a download entity, and for onPaidEvent
 * a context and an interstitial wrapper. For execute they are a holder with an event store and a
 * transport context, and for invoke an event time and track selection parameters. Each method
 * casts both fields without checks, so the constructor pair must match the interface the instance
 * is handed to.
 */
package app.tasks;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

import ads2.InterstitialAdWrapper;
import com.google.android.gms.ads.FullScreenAd;

import app.web.WebBridge;
import app.ads3.AdManager;
import app.database.ScanDatabaseHelper;
import app.store.DownloadFileDao;
import database.DownloadFileStore;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import io.reactivex.functions.Function;
import guard.SynchronizationGuard;
import com.google.android.exoplayer2.util.ListenerSet;
import transport.TransportContext;

import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.db.entity.WhatsAccount;
import whatsapp.scan.whatscan.util.MmkvStore;

/**
 * 下载操作任务处理器
 * 用于处理与账号数据下载相关的各类异步操作
 * <p>
 * 主要功能包括：
 * 1. 文件下载任务处理
 * 2. 广告事件监控与处理
 */
public final class AccountDownloadTask implements SynchronizationGuard.CriticalSection, ListenerSet.Event, OnPaidEventListener, Function {

    /**
     * 第一个参数，用途随调用的方法而变化
     */
    public final Object first;

    /**
     * 第二个参数，用途随调用的方法而变化
     */
    public final Object second;

    /**
     * 构造函数
     *
     * @param first  第一个参数
     * @param second 第二个参数
     */
    public AccountDownloadTask(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * 处理函数
     *
     * @param input 输入参数
     * @return 处理结果对象
     */
    @Override
    public Object apply(Object input) {
        WebBridge cookieBridge = (WebBridge) this.first;
        DownloadFileEntity downloadFileEntity = (DownloadFileEntity) this.second;
        DownloadFileEntity downloadFileEntity_1 = (DownloadFileEntity) input;
        // The DAO comes from the database helper bound to the bridge's activity, and it is cast to
        // DownloadFileDao only at the insert.
        DownloadFileStore fileStore = ScanDatabaseHelper.getInstance(cookieBridge.activity).getDao();
        String storeId = MmkvStore.STORE_ID;
        // Reads the selected account id from the key-value store, falling back to the first user
        // account's id when no value is stored under the key.
        int accountId = MmkvStore.Holder.INSTANCE.getInt(androidx.window.layout.d_2.q("JFAxQyBSMEUBVAlBCkMXVT9U", "7ywnubAu"),
                WhatsAccount.UserAccount.USER_1.getId());
        WhatsAccount.UserAccount account = WhatsAccount.UserAccount.Companion.fromId(accountId);
        // The entity inserted is the one captured at construction, tagged with the current
        // account, and the insert result becomes the function's output.
        return ((DownloadFileDao) fileStore).insertFile(downloadFileEntity, account);
    }

    /**
     * 广告事件处理
     *
     * @param adValue 广告价值数据
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        Context context = (Context) this.first;
        InterstitialAdWrapper adWrapper = (InterstitialAdWrapper) this.second;
        // The wrapper and the ad value are each checked for null before use, and a null makes the
        // Kotlin intrinsic throw.
        Intrinsics.checkNotNullParameter(adWrapper, androidx.window.layout.d_2.q("Gmgac3Uw", "0vcFoEp8"));
        Intrinsics.checkNotNullParameter(adValue, androidx.window.layout.d_2.q("EGQcYSJ1ZQ==", "7QqJNLU3"));
        String adUnitName = adWrapper.placement;
        // The response id stays null when the wrapper holds no loaded ad or the ad has no response
        // info, and it is then logged as null.
        String responseId = null;
        FullScreenAd ad = adWrapper.interstitialAd;
        if (ad != null) {
            ResponseInfo responseInfo = ad.getResponseInfo();
            if (responseInfo != null) {
                responseId = responseInfo.getResponseId();
            }
        }
        // The revenue event carries the wrapper's placement name, the response id, the log tag and
        // the ad unit id.
        AdManager.logPaidEvent(context, adValue, adUnitName, responseId, adWrapper.logTag, adWrapper.adUnitId);
    }

    /**
     * 处理函数
     *
     * @return 处理结果对象
     */
    @Override
    public final Object execute() {
        NoOpDismissListener store = (NoOpDismissListener) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        // Answers whether the event store still holds events waiting for this transport context,
        // and the boolean comes back boxed as the section's result.
        return store.eventStore.hasPendingEventsFor(transportContext);
    }

    /**
     * 监听器调用
     *
     * @param listener 回调监听器
     */
    @Override
    public void invoke(Object listener) {
        // Replays a track selection parameter change, with its event time, to the one analytics
        // listener ListenerSet passes in.
        AnalyticsListener.EventTime ad = (AnalyticsListener.EventTime) this.first;
        TrackSelectionParameters parameters = (TrackSelectionParameters) this.second;
        ((AnalyticsListener) listener).onTrackSelectionParametersChanged(ad, parameters);
    }
}
