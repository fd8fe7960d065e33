/*
 * Schedules reminder notifications as one-shot unique WorkManager jobs that keep themselves going.
 * scheduleActionWorker queues one ActionWorker after a delay from the consent settings. That
 * worker first re-plans the regular jobs, then posts the action reminder unless the time stored in
 * MmkvStore is within the configured interval. scheduleRegularWorkers queues one RegularWorker per
 * configured time value, and each RegularWorker re-plans every slot after posting. Both schedulers
 * stop early when their consent setting is off or no WorkManager can be obtained.
 */
package whatsapp.scan.whatscan.notication

import android.content.Context
import androidx.window.layout.d_2
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import consent.ConsentManager
import flags.RemoteFeatureFlags
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import whatsapp.scan.whatscan.MyApp
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.MmkvStore
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit

object WorkManagerUtil {

    fun getWorkManager(): WorkManager? {
        return try {
            // getInstance throws IllegalStateException when WorkManager was never initialized. The
            // fallback initializes it with a default configuration. A second failure is logged and
            // yields null, which makes callers skip scheduling.
            WorkManager.getInstance(MyApp.instance)
        } catch (e: IllegalStateException) {
            // WorkManager not initialized, initialize it
            try {
                val config = Configuration.Builder().build()
                WorkManager.initialize(MyApp.instance, config)
                WorkManager.getInstance(MyApp.instance)
            } catch (e: Exception) {
                AppLog.logError(e.message, e)
                null
            }
        }
    }

    fun scheduleActionWorker() {
        val enabled: Boolean = ConsentManager.getInstance().settings.isActionEnabled(MyApp.instance)
        android.support.v4.media.session.b_2.h("", "", StringBuilder(), enabled)
        if (!enabled) return
        // The setting is in seconds, so 30 becomes 30000 ms, computed in Long.
        val delayMs: Long = ConsentManager.getInstance().settings.getActionDelaySeconds(MyApp.instance) * 1000L
        AppLog.logInfo(d_2.q("", "") + delayMs)

        val workManager: WorkManager = getWorkManager() ?: return
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(ActionWorker::class.java)
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .build()
        // REPLACE cancels any pending action job under this name and restarts its delay.
        workManager.enqueueUniqueWork(d_2.q("", ""), ExistingWorkPolicy.REPLACE, Collections.singletonList(request))
    }

    fun scheduleRegularWorkers() {
        val enabled: Boolean = ConsentManager.getInstance().settings.isRegularEnabled(MyApp.instance)
        android.support.v4.media.session.b_2.h("", "", StringBuilder(), enabled)
        if (!enabled) return
        val times: IntArray = ConsentManager.getInstance().settings.getRegularTimes(MyApp.instance)
        // When true, each time value is a minute within the current hour. Otherwise it is an hour
        // of the day.
        val use24hour: Boolean = RemoteFeatureFlags.isMinuteSchedule()

        val workManager: WorkManager = getWorkManager() ?: return
        // For example, in hour mode the value 9 at 10:30 gives today 09:00, which is past, so it
        // becomes tomorrow 09:00 with a delay of 81,000,000 ms. In minute mode the value 15 at
        // 10:20:30 rolls to 11:15:00, a delay of 3,270,000 ms.
        for ((idx: Int, timeValueX: Int) in times.withIndex()) {
            val now: Calendar = Calendar.getInstance()
            val scheduledTime: Calendar = Calendar.getInstance()

            // Either the next given minute of the hour, or the next given hour of the day
            if (use24hour) {
                scheduledTime.set(Calendar.MINUTE, timeValueX)
                scheduledTime.set(Calendar.SECOND, 0)
                scheduledTime.set(Calendar.MILLISECOND, 0)
                // The seconds and milliseconds are zeroed, so a slot equal to or before now is
                // moved one period ahead. The delay is then always in the future.
                if (scheduledTime.before(now) || scheduledTime == now) {
                    scheduledTime.add(Calendar.MINUTE, 60)
                }
            } else {
                scheduledTime.set(Calendar.HOUR_OF_DAY, timeValueX)
                scheduledTime.set(Calendar.MINUTE, 0)
                scheduledTime.set(Calendar.SECOND, 0)
                scheduledTime.set(Calendar.MILLISECOND, 0)
                if (scheduledTime.before(now) || scheduledTime == now) {
                    scheduledTime.add(Calendar.HOUR_OF_DAY, 24)
                }
            }

            val delay: Long = scheduledTime.timeInMillis - now.timeInMillis
            val timeLabel: String = if (use24hour) {
                d_2.q("", "")
            } else {
                d_2.q("", "")
            }
            AppLog.logInfo(
                d_2.q("", "") + timeValueX + " " + timeLabel + d_2.q("", "") + delay + d_2.q("", "")
            )

            // A non-positive delay queues nothing for that slot.
            if (delay > 0) {
                val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(RegularWorker::class.java)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .build()
                // The name ends in the slot index and uses REPLACE, so re-planning all slots after
                // each run leaves at most one pending job per index.
                workManager.enqueueUniqueWork(
                    d_2.q("", "") + idx,
                    ExistingWorkPolicy.REPLACE,
                    Collections.singletonList(request)
                )
            }
        }
    }

    class ActionWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): ListenableWorker.Result {

            // The regular chain is re-planned even when this run ends up skipping its own
            // reminder.
            scheduleRegularWorkers()

            val intervalMinutes: Long = MmkvStore.Holder.instance.getLong2(
                d_2.q("", ""),
                0L
            )
            val repeatMinutes: Int = ConsentManager.getInstance()
                .settings.getActionIntervalMinutes(MyApp.instance)

            // The stored value is a millisecond timestamp written below, and 0 means no reminder
            // yet. For example, with 60 minutes and a reminder 20 minutes ago, 1,200,000 is less
            // than 3,600,000, so the run skips.
            if (intervalMinutes > 0 && System.currentTimeMillis() - intervalMinutes < repeatMinutes * 60 * 1000L) {
                AppLog.logInfo(d_2.q("", "") + repeatMinutes + d_2.q("", ""))
                return ListenableWorker.Result.Success()
            }

            AppLog.logInfo(d_2.q("", "") + System.currentTimeMillis() + d_2.q("", ""))
            NotificationUtil.show(applicationContext, NotificationUtil.NotificationType.ActionNotification)
            // The timestamp is written after show even if show returned early for lack of
            // permission. Either way, the interval restarts from this run.
            MmkvStore.Holder.instance.putLong2(
                d_2.q("", ""),
                System.currentTimeMillis()
            )
            return ListenableWorker.Result.Success()
        }
    }

    class RegularWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): ListenableWorker.Result {
            AppLog.logInfo(d_2.q("", "") + System.currentTimeMillis() + d_2.q("", ""))
            NotificationUtil.show(applicationContext, NotificationUtil.NotificationType.RegularNotification)
            // The slot that just fired now lies in the past, so re-planning rolls it to the next
            // hour or day. This keeps every regular reminder recurring.
            scheduleRegularWorkers()
            // Success is returned without exception, so WorkManager never retries this job.
            return ListenableWorker.Result.Success()
        }
    }

}
