/*
 * Decides whether a rating dialog or a survey dialog may appear, and shows it. The decision uses
 * counters and timestamps kept in MmkvStore together with a few public static flags.
 * showPrivacyDialog asks canShowAd and showFeedbackDialog asks canShowForType. When the gate
 * passes, each records the current time, adds one to a stored counter and opens its dialog, whose
 * callbacks write more stored values and log analytics events. The gates check the locale
 * exclusion, a stored boolean marker, the same-calendar-day rule, a remotely configured minimum
 * interval and count limits, in a fixed order. The first failing check returns false.
 */
package whatsapp.scan.whatscan.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

import config.RemoteConfig;
import app.dialog.RateDialog;
import survey.SurveyDialog;
import survey.SurveyListener;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;

public class AdGate {
    /**
     * Returns false with no side effects when canShowAd refuses. Otherwise it stores the time,
     * raises a stored count by one, shows a RateDialog and returns true. Example: a stored count
     * of 1 becomes 2. Every callback is forwarded to listener only when listener is not null.
     */
    public static boolean showPrivacyDialog(Activity activity, RateDialog.RateListener listener) {
        if (!canShowAd(activity)) {
            return false;
        }

        MmkvStore.Holder.INSTANCE.putLong2(androidx.window.layout.d_2.q("PVAsTBBTI18bSARXDFInVCJfN0kxTB9HDlQoTUU=", "QaE0XQq6"), System.currentTimeMillis());
        int count = MmkvStore.Holder.INSTANCE.getInt2(androidx.window.layout.d_2.q("PVAsUxlPIF8BTh1JB0U5RC5BP083XxNPNk5U", "c0TpbU5c"), 0);
        MmkvStore.Holder.INSTANCE.putInt2(androidx.window.layout.d_2.q("PFBtUz5Pbl87TgBJAEUyRA5BP08IXwpPZE5U", "OdQF1foZ"), count + 1);

        RateDialog rateDialog = new RateDialog(activity, new RateDialog.RateListener() {
            @Override
            public void onRatingDismissed() {
                if (listener != null) {
                    listener.onRatingDismissed();
                }
                // Cleared only here on dismissal, so isDialogActive stays true from the moment the
                // dialog is shown until it closes.
                dialogShowing = false;
            }

            @Override
            public void onNotReally() {
                // Writes 0 here and 1 in onGood under the same key, so the stored value records
                // the last answer given.
                MmkvStore.Holder.INSTANCE.putInt2(androidx.window.layout.d_2.q("PVAsSR9WPlQNXxlBB0U5RC5BP083XwVTHVINQw9PcENF", "XRG9GxSR"), 0);
                if (listener != null) {
                    listener.onNotReally();
                }
                AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("C20cdDhvGWEkXzthNGU=", "KZD6Fl5b"), androidx.window.layout.d_2.q("DGFk", "tIAcl0ML"));
            }

            @Override
            public void onGood() {
                MmkvStore.Holder.INSTANCE.putInt2(androidx.window.layout.d_2.q("PVAsSR9WPlQNXxlBB0U5RC5BP083XwVTHVINQw9PcENF", "XRG9GxSR"), 1);
                if (listener != null) {
                    listener.onGood();
                }
                AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("Cm1ddB9vV2EeXyZhM2U=", "CDWrCtID"), androidx.window.layout.d_2.q("Lm8VZA==", "uqIzfkyI"));
            }
        });
        rateDialog.show();
        // Logged once per dialog shown, whichever button the user picks later.
        AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("Cm1ddB9vV2EeXyZhM2U=", "U1RLtiZQ"), androidx.window.layout.d_2.q("HWgcdw==", "Ql7rfia1"));
        dialogShowing = true;
        return true;
    }

    // 弹调查问卷
    public static boolean showFeedback(Activity activity, int i) {
        // Same as showFeedbackDialog with no dismiss callback.
        return showFeedbackDialog(activity, null, i);
    }

    /**
     * Follows the same pattern as showPrivacyDialog: gate, record the time, increment a counter,
     * show. The gate depends on the type given. Only type 2 changes in-memory state before the
     * dialog opens.
     */
    public static boolean showFeedbackDialog(Activity activity, Runnable onDialogDismiss, int i) {
        if (!canShowForType(activity, i)) {
            return false;
        }

        // Set before the survey is shown, so any later type-2 request is refused by canShowForType
        // even if this survey is dismissed unanswered.
        if (i == 2) {
            feedbackPending = true;
        }

        MmkvStore.Holder.INSTANCE.putLong2(androidx.window.layout.d_2.q("PVAsTBBTI18bSARXDFInVCJfN0kxTB9HJVQtTUU=", "zdfK0z3B"), System.currentTimeMillis());
        int count = MmkvStore.Holder.INSTANCE.getInt2(androidx.window.layout.d_2.q("PFBtUz5Pbl8gQQJFC0QkQQtPNF8MTxxOVA==", "YFiiZxWt"), 0);
        MmkvStore.Holder.INSTANCE.putInt2(androidx.window.layout.d_2.q("PFBtUz5Pbl8gQQJFC0QkQQtPNF8MTxxOVA==", "2OKfCWrT"), count + 1);

        new SurveyDialog(activity, false)
                .show(activity, false, new SurveyListener() {
                    @Override
                    public void onRate(int value) {
                        // Scores 1 to 5 each log their own event. Any other value logs no event
                        // here but still reaches the score branch below.
                        if (value == 1) {
                            AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("HGEHZQ5wFmdl", "40IMlKG2"), androidx.window.layout.d_2.q("XnNGYXI=", "EcgGVNpy"));

                        } else if (value == 2) {
                            AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("HGEHZQ5wFmdl", "jPOnz8K5"), androidx.window.layout.d_2.q("f3MRYXI=", "ATMev72q"));

                        } else if (value == 3) {
                            AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("GWE8ZQZwA2dl", "kckHYbuI"), androidx.window.layout.d_2.q("XXMHYXI=", "MweHPxSG"));

                        } else if (value == 4) {
                            AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("HWFGZSlwWGdl", "xQ6phIR4"), androidx.window.layout.d_2.q("WnMHYXI=", "1JckaxQ7"));

                        } else if (value == 5) {
                            AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("QGE8ZW5wA2dl", "Wt2H1bDc"), androidx.window.layout.d_2.q("bHMyYXI=", "PqYFjszf"));
                        }
                        AppLog.logInfo(androidx.window.layout.d_2.q("PGEHZRxhGWEvZTkgPG40YRNlUzo=", "5fc2LspW") + value);

                        // Only a score of exactly 5 writes the stored boolean. Any other value,
                        // including one outside 1..5, opens FeedBackActivity instead.
                        if (value == 5) {
                            MmkvStore.Holder.INSTANCE.putBoolean2(androidx.window.layout.d_2.q("PVAsUhBUMl8OSR1F", "zebU55UJ"), true);
                        } else {
                            Intent intent = new Intent(activity, FeedBackActivity.class);
                            activity.startActivity(intent);
                        }
                    }

                    @Override
                    public void onDismiss() {
                        if (onDialogDismiss != null) {
                            onDialogDismiss.run();
                        }
                        // Resets the flag that onEvent may have set, so a dismissed survey no
                        // longer counts in isDialogActive.
                        surveyCompleted = false;
                    }

                    @Override
                    public void onEvent(String str, String str2, String str3) {
                        AppLog.logInfo(androidx.window.layout.d_2.q("BmE9ZQlhCWEoZSQgOmU2ZDR2Vm49Og==", "cHTIDgPu") + str + "   " + str2 + "    " + str3);
                        // Matches only one fixed event name with one fixed action and a third
                        // argument that is null or empty. Only such an event sets surveyCompleted
                        // and logs the show.
                        if (androidx.window.layout.d_2.q("FnBCUjF0K18hZXc=", "VkW2PN7f").equals(str) && androidx.window.layout.d_2.q("PGhddw==", "AAeK8QPw").equals(str2) && TextUtils.isEmpty(str3)) {
                            surveyCompleted = true;
                            AnalyticsUtils.logEvent(activity, androidx.window.layout.d_2.q("HGEHZQ5wFmdl", "iaRPADE4"), androidx.window.layout.d_2.q("HWgcdw==", "MzdVoa1N"));
                        }
                    }

                    @Override
                    public void onError(Throwable th) {
                    }
                });
        return true;
    }

    /**
     * Set after showPrivacyDialog opens its dialog and cleared by that dialog's dismissal
     * callback.
     */
    public static boolean dialogShowing = false;             // 当前是否已有弹窗在显示
    public static boolean surveyCompleted = false;           // 调查弹窗回调事件命中后置为 true，关闭时复位
    public static int adSequence = 0;                        // 序号计数，类型 3 仅在等于 2 时允许展示
    public static boolean pendingShow = false;
    public static boolean feedbackPending = false;           // 类型 2 已请求展示过时置为 true
    public static int promptCountA = 0;
    public static int promptCountB = 0;
    public static int promptCountC = 0;

    /**
     * 是否允许展示弹窗
     */
    public static boolean canShowAd(Context ctx) {
        // 0. 判断用户是否处在例外区域
        if (AdGate.isExcludedRegion(ctx, false)) {
            // Excluded locales return before any logging or stored value is read.
            return false;
        }
        // 1. 如果已经展示两次则彻底停止
        int showAdCount = MmkvStore.Holder.INSTANCE.getInt2(androidx.window.layout.d_2.q("PFBtUz5Pbl87TgBJAEUyRA5BP08IXwpPEk5U", "BhEBGCUu"), 0);
        // The limit here is 2, separate from the limit of 4 in isMaxShownReached. No method in
        // this class lowers this count, so once it reaches 2 this gate stays closed.
        boolean isMaxShown = showAdCount >= 2;
        if (isMaxShown) {
            AppLog.logInfo(androidx.window.layout.d_2.q("B3MwYT9TH28_SSV2OnQDIDggGnMjaD93Gm4BaS5lC2EWIAFlJXUFbg==", "SwZFIWJ7"));
            return false;
        }

        // 2. 已被标记（调查中给出最高评分）则不展示
        boolean isVip = MmkvStore.Holder.INSTANCE.getBoolean2(androidx.window.layout.d_2.q("PVAsUhBUMl8OSR1F", "Lrbd615l"), false);
        if (isVip) {
            AppLog.logInfo(androidx.window.layout.d_2.q("OHMbYSZTOW84STh2IHQ9IC4gWnMbYTplC2k1ZRhyA3Qkcm4=", "LyQXHQ4g"));
            return false;
        }

        // 3. 判断当天是否已经展示过
        boolean isSameDay = isShownToday(ctx);
        // The same-day check and the interval check must both pass, so a configured interval
        // shorter than a day does not get around the one-per-day rule.
        if (isSameDay) {
            AppLog.logInfo(androidx.window.layout.d_2.q("B3MwYT9TH28_SSV2OnQDIDggGnMkbxRhPEoibSdGMmUKQhJjOiAFZTx1OW4=", "EWWWvGS6"));
            return false;
        }

        // 4. 判断距离上次展示是否已超过设定的间隔时间
        boolean isIntervalElapsed = isIntervalElapsed(ctx);
        if (!isIntervalElapsed) {
            AppLog.logInfo(androidx.window.layout.d_2.q("BnNxYRhTUW8FSTh2PXQIIBggGnMdYT1lEWgAdxluPmUdblNsVnJcdAdybg==", "ErgYBoPJ"));
            return false;
        }

        // 所有条件满足，允许展示
        AppLog.logInfo(androidx.window.layout.d_2.q("CnMbYShTPW84STh2IHQ9IC4gQGgmd250P3Vl", "JpcXFU7o"));
        return true;
    }

    /**
     * 根据类型判断是否允许展示弹窗
     * @param type 弹窗类型（0、2、3 各有附加条件，其余只做通用检查）
     */
    public static boolean canShowForType(Context ctx, int type) {

        // 0. 判断用户是否处在例外区域
        if (AdGate.isExcludedRegion(ctx, false)) {
            // Unlike canShowAd, this gate has no fixed limit of 2. Any type other than 0, 2 or 3
            // passes after only the region, marker and same-day checks.
            return false;
        }

        // 1. 已被标记则不允许展示
        boolean isVip = MmkvStore.Holder.INSTANCE.getBoolean2(androidx.window.layout.d_2.q("PVAsUhBUMl8OSR1F", "Lrbd615l"), false);
        if (isVip) {
            AppLog.logInfo(androidx.window.layout.d_2.q("BnNhaBl3a2EGZXZfdGkeUiZ0FkYmdiwgI2UEdR9u", "OJerQpmM"));
            return false;
        }

        // 2. 如果当天已展示过弹窗，则不允许展示
        boolean isSameDay = isShownToday(ctx);
        if (isSameDay) {
            AppLog.logInfo(androidx.window.layout.d_2.q("BnNhaBl3a2EGZXZfdGkeVChEEnkFdSRwP2UyZAZhLWtPcld0A3Ju", "NIUuyWDN"));
            return false;
        }

        // 根据弹窗类型进一步判断具体逻辑
        if (type == 0) {
            // 3. 判断距离上次展示是否已超过设定的间隔时间
            boolean isIntervalElapsed = isIntervalElapsed(ctx);
            if (!isIntervalElapsed) {
                AppLog.logInfo(androidx.window.layout.d_2.q("BnNhaBl3a2EGZXZfdGkeUiZ0FlMnbz5JBnQxch5hBiAdZUZ1BG4=", "iYAyhTpj"));
                return false;
            }

            // 4. 已设置提示标志时跳过次数检查
            boolean promptFlag = isPromptFlagSet(ctx);
            // When the flag is set, the count limit is skipped entirely, so this type can keep
            // appearing past four shows.
            if (promptFlag) {
                AppLog.logInfo(androidx.window.layout.d_2.q("BnNhaBl3a2EGZXZfdGkeSSl2GnQqUih0LEMxbyBjEEcAb2Q=", "notUIYIu"));
            } else {
                // 5. 判断是否已达到最大展示次数
                boolean isMaxShownReached = isMaxShownReached(ctx);
                if (isMaxShownReached) {
                    AppLog.logInfo(androidx.window.layout.d_2.q("IXNkaD53H2E7ZXZfaWkrUxlvRE0oeG5yKHQ2cm4=", "2wH7QMgz"));
                    return false;
                }
            }
        } else if (type == 2) {
            // 该类型已请求过时直接返回
            if (feedbackPending) {
                // Refused with no log line, before the flag and count checks.
                return false;
            }
            // 3. 已设置提示标志时跳过次数检查
            boolean promptFlag = isPromptFlagSet(ctx);
            // Type 2 has no interval check; only the same-day rule above limits its timing.
            if (promptFlag) {
                AppLog.logInfo(androidx.window.layout.d_2.q("BnNhaBl3a2EGZXZfdGkeSSl2GnQqUih0EUMtbyNjJ0cAb2Q=", "CAWhtEJB"));
            } else {
                // 4. 判断是否已达到最大展示次数
                boolean isMaxShownReached = isMaxShownReached(ctx);
                if (isMaxShownReached) {
                    AppLog.logInfo(androidx.window.layout.d_2.q("B3MgaD53JWE8ZWtfc2kVUw9vBE0ReHByFXQccm4=", "pifSV2Qm"));
                    return false;
                }
            }
        } else if (type == 3) {
            // 3. 序号等于 2 时才允许展示
            boolean isSecondAd = adSequence == 2;
            // Example: after one incrementAdSequence call adSequence is 1 and this check fails.
            // After a second call it is 2 and the remaining checks run. After a third call it is 3
            // and the check fails again.
            if (!isSecondAd) {
                AppLog.logInfo(androidx.window.layout.d_2.q("B3MgaD53JWE8ZWtfc2kVUw9vBEQfdz5sCmEqUzBhOnUdUwZjMmUEcwxpKmw8Z0ZmBmwAZVByNXQQcm4=", "eNDN4g30"));
                return false;
            }

            // 4. 判断距离上次展示是否已超过设定的间隔时间
            boolean isIntervalElapsed = isIntervalElapsed(ctx);
            if (!isIntervalElapsed) {
                AppLog.logInfo(androidx.window.layout.d_2.q("BnNhaBl3a2EGZXZfdGkeUiZ0FlMnbz5JKXQwciVhWCAdZUZ1BG4=", "jmDGGUK4"));
                return false;
            }

            // 5. 已设置提示标志时跳过次数检查
            boolean promptFlag = isPromptFlagSet(ctx);
            if (promptFlag) {
                AppLog.logInfo(androidx.window.layout.d_2.q("BnNhaBl3a2EGZXZfdGkeSSl2GnQqUih0C0MsbxFjL0cAb2Q=", "mGRunDxJ"));
            } else {
                // 6. 判断是否已达到最大展示次数
                boolean isMaxShownReached = isMaxShownReached(ctx);
                if (isMaxShownReached) {
                    AppLog.logInfo(androidx.window.layout.d_2.q("BnNhaBl3a2EGZXZfdGkeUy9vBE0ueGlyU3Qecm4=", "ie3Z6kvG"));
                    return false;
                }
            }
        }

        // 所有条件满足，允许展示
        AppLog.logInfo(androidx.window.layout.d_2.q("B3MgaD53JWE8ZWtfc3MObxAgB3IFZQ==", "RCkNPajA"));
        return true;
    }

    /**
     * A null locale or any exception gives false. Otherwise the locale matches when its country
     * equals one fixed code, ignoring case, or when its lowercased language starts with one fixed
     * prefix. Either match alone is enough.
     */
    public static boolean isExcludedLocale(Locale locale) {
        try {
            if (locale == null) {
                return false;
            }

            String country = locale.getCountry();
            String language = locale.getLanguage();
            if (!TextUtils.isEmpty(country) && country.equalsIgnoreCase(androidx.window.layout.d_2.q("J0Q=", "N45jRkwx"))) {
                return true;
            }

            if (!TextUtils.isEmpty(language) && language.toLowerCase().startsWith(androidx.window.layout.d_2.q("Bm4=", "drjLXpYj"))) {
                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否已设置提示标志（值为 1）
     */
    public static boolean isPromptFlagSet(Context ctx) {
        // An absent value reads as -1. Only exactly 1 counts as set, so 0, -1 and any other value
        // do not.
        int promptFlag = MmkvStore.Holder.INSTANCE.getInt2(androidx.window.layout.d_2.q("PFBtSThWcFQ3XwRBAEUyRA5BP08IXxxTLFImQyJPO0NF", "EIjQiyjr"), -1); // 显示标志
        return promptFlag == 1;
    }

    /**
     * Passing true skips every check and returns false. Otherwise a match on either the JVM
     * default locale or the resource configuration's locale excludes the region. Every call in
     * this class passes false.
     */
    public static boolean isExcludedRegion(Context context, boolean ignore) {
        if (ignore) {
            return false;
        }

        if (AdGate.isExcludedLocale(Locale.getDefault())) {
            return true;
        }

        final Configuration config = context.getResources().getConfiguration();
        return config != null && AdGate.isExcludedLocale(config.locale);  // 用户语言/地区 是否命中排除列表
    }

    /**
     * 判断距离上次展示的时间间隔是否已达到远端配置的最小间隔
     */
    public static boolean isIntervalElapsed(Context ctx) {
        // 上次展示时间戳（毫秒）
        long last = MmkvStore.Holder.INSTANCE.getLong2(androidx.window.layout.d_2.q("PVAsTBBTI18bSARXDFInVCJfN0kxTB9HFFQ-TUU=", "KwTEHaOV"), 0L);
        // 当前时间戳（毫秒）
        long now = Calendar.getInstance().getTimeInMillis();
        // 通过远端配置获取允许展示的最小间隔（默认12小时，毫秒）
        long interval = RemoteConfig.getInstance().getInt(ctx, androidx.window.layout.d_2.q("HGEHZQ5kHmEkbyxfIGgJdzhpHXQVciZhbA==", "0ajLRGjI"), 43200000);
        // 判断当前时间与上次展示的时间差是否不小于最小间隔
        return now - last - interval >= 0;
    }

    /**
     * 是否已达到最大展示次数 4 次
     */
    public static boolean isMaxShownReached(Context ctx) {
        // 从本地读取已展示次数
        int shownCount = MmkvStore.Holder.INSTANCE.getInt2(androidx.window.layout.d_2.q("PVAsUxlPIF8aQR9FDEQvQStPNF8zTwVOVA==", "jqg09GLJ"), 0);
        // 判断是否大于等于4次
        return shownCount >= 4;
    }

    /**
     * 判断本地记录的时间戳是否落在今天
     * @return true 表示记录的日期与当天相同
     */
    public static boolean isShownToday(Context ctx) {
        // 存储不可用时按 0 处理
        long lastLaunchTimestamp = MmkvStore.Holder.INSTANCE.getMmkv() != null
                ? MmkvStore.Holder.INSTANCE.getLong2(androidx.window.layout.d_2.q("PFBtTDdTbV84VRtQC0YoRQNCMkMEXx1JL0U=", "WbOObn3O"), 0L)
                : 0L;

        // 获取当前日期的年、月、日
        Calendar todayCal = Calendar.getInstance();
        // Both calendars use the default time zone, so the comparison is by the device's local
        // date. Example: a timestamp from 23:30 yesterday does not count as today.
        int todayYear = todayCal.get(Calendar.YEAR);
        int todayMonth = todayCal.get(Calendar.MONTH) + 1; // 注意：Calendar.MONTH是从0开始的，需要加1
        int todayDay = todayCal.get(Calendar.DAY_OF_MONTH);

        // 获取记录日期的年、月、日
        Calendar lastCal = Calendar.getInstance();
        // A stored 0, whether from a missing key or an unavailable store, is the epoch instant, a
        // date long past, so the result is false.
        lastCal.setTimeInMillis(lastLaunchTimestamp);
        int lastYear = lastCal.get(Calendar.YEAR);
        int lastMonth = lastCal.get(Calendar.MONTH) + 1; // 注意：Calendar.MONTH是从0开始的，需要加1
        int lastDay = lastCal.get(Calendar.DAY_OF_MONTH);

        // 比较日期，相同则返回 true
        return todayYear == lastYear && todayMonth == lastMonth && todayDay == lastDay;
    }

    /**
     * 判断当前是否有弹窗正在显示
     */
    public static boolean isDialogActive() {
        // True while a rate dialog is open, or from the survey's matching event until that survey
        // is dismissed. A survey that is open but has not yet sent that event does not count.
        return dialogShowing || surveyCompleted;
    }

    /**
     * 序号加一
     */
    public static void incrementAdSequence() {
        // Nothing in this class resets the counter, so once it passes 2 the type-3 check in
        // canShowForType fails for the rest of the process.
        adSequence++;
    }
}
