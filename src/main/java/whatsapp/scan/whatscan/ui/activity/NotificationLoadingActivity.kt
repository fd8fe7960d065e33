package whatsapp.scan.whatscan.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.window.layout.d_2
import ui.base.BaseActivity
import app.account.AccountUtil
import app.web.HomeLauncher
import whatsapp.scan.whatscan.MyApp
import whatsapp.scan.whatscan.db.entity.WhatsAccount
import whatsapp.scan.whatscan.notication.NotificationUtil
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebActivity1
import whatsapp.scan.whatscan.util.ActivityManager
import whatsapp.scan.whatscan.util.AnalyticsUtils
import whatsapp.scan.whatscan.util.AppLog

class NotificationLoadingActivity : BaseActivity() {

    companion object {
        @JvmField
        val EXTRA_NOTIFICATION_TYPE: String = d_2.q("", "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从Intent中获取通知类型
        val intent = getIntent()
        if (intent != null && intent.hasExtra(EXTRA_NOTIFICATION_TYPE)) {
            val notificationTypeName = intent.getStringExtra(EXTRA_NOTIFICATION_TYPE)

            // A name this version doesn't know (or none) opens nothing instead of crashing
            val notificationType = NotificationUtil.NotificationType.values().find { it.name == notificationTypeName }
            if (notificationType == null) {
                finish()
                return
            }
            val notification_show = when(notificationType){
                NotificationUtil.NotificationType.WebMessageNotification -> {
                    d_2.q(
                        "",
                        ""
                    )
                }

                NotificationUtil.NotificationType.DeleteMessageNotification -> {
                    d_2.q(
                        "",
                        ""
                    )
                }

                NotificationUtil.NotificationType.RegularNotification -> {
                    d_2.q(
                        "",
                        ""
                    )
                }

                NotificationUtil.NotificationType.ActionNotification -> {
                    d_2.q(
                        "",
                        ""
                    )
                }
            }
            AnalyticsUtils.logEvent(
                MyApp.instance,
                d_2.q("", ""),
                notification_show
            )
            val intent = when(notificationType) {
                NotificationUtil.NotificationType.RegularNotification, NotificationUtil.NotificationType.WebMessageNotification -> {
                    // 查找已记录的账号页面
                    val accountClasses = ActivityManager.getInstance().getStoredActivities()
                    val accountClass = accountClasses.find {
                        it.contains(d_2.q("", ""), false)
                    }
                    if (accountClass != null) {
                        AppLog.logInfo(
                            d_2.q(
                                "",
                                ""
                            ) + notificationType.name + d_2.q(
                                "",
                                ""
                            ) + accountClass + d_2.q("", "")
                        )
                        for (activity in ActivityManager.getInstance().activityStack) {
                            if (activity is MainActivity) {
                                continue
                            }
                            else if(activity is WhatsWebActivity1){
                                continue
                            }
                            activity.finish()
                        }

                        // 根据页面类名确定对应的账号枚举
                        val userAccount =
                            AccountUtil.accountFromClassName(accountClass)
                                ?: WhatsAccount.UserAccount.USER_1

                        // 获取该账号对应的Activity类
                        val accountActivityClass = AccountUtil.activityClassFor(userAccount)

                        // 启动该账号的Activity
                        val intent = Intent(this, accountActivityClass)
                        // 传递通知类型
                        HomeLauncher.pendingNotificationType = notificationType.name

                        intent
                    } else {
                        AppLog.logInfo(
                            d_2.q(
                                "",
                                ""
                            ) + notificationType.name + d_2.q(
                                "",
                                ""
                            )
                        )
                        for (activity in ActivityManager.getInstance().activityStack) {
                            if (activity is MainActivity) {
                                continue
                            }
                            activity.finish()
                        }
                        val intent = Intent(this, MainActivity::class.java)
                        MainActivity.pendingNotificationType = notificationType.name
                        intent
                    }
                }
                NotificationUtil.NotificationType.DeleteMessageNotification -> {
                    val activity = ActivityManager.getInstance().activityStack.find { it is LorreTroActivity }

                    if (activity != null) {
                        AppLog.logInfo(
                            d_2.q(
                                "",
                                ""
                            ) + notificationType.name + d_2.q(
                                "",
                                ""
                            )
                        )
                        for (activity in ActivityManager.getInstance().activityStack) {
                            if (activity is MainActivity || activity is LorreTroActivity) {
                                continue
                            }
                            activity.finish()
                        }
                        val intent = Intent(this, LorreTroActivity::class.java)
                        LorreTroActivity.notificationType = notificationType.name
                        intent
                    } else {
                        // 如果没有当前的Activity，应该回到默认的MainActivity
                        AppLog.logInfo(
                            d_2.q(
                                "",
                                ""
                            ) + notificationType.name + d_2.q("", "")
                        )
                        for (activity in ActivityManager.getInstance().activityStack) {
                            if (activity is MainActivity) {
                                continue
                            }
                            activity.finish()
                        }
                        val intent = Intent(this, MainActivity::class.java)

                        MainActivity.pendingNotificationType = notificationType.name
                        intent
                    }
                }
                else -> {
                    AppLog.logInfo(
                        d_2.q(
                            "",
                            ""
                        ) + notificationType.name + d_2.q(
                            "",
                            ""
                        )
                    )
                    for (activity in ActivityManager.getInstance().activityStack) {
                        if (activity is MainActivity) {
                            continue
                        }
                        activity.finish()
                    }
                    val intent = Intent(this, MainActivity::class.java)
                    MainActivity.pendingNotificationType = notificationType.name
                    intent
                }
            }
            startActivity(intent)
        }
        finish()
    }
}
