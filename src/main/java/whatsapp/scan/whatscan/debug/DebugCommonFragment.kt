/*
 * Backs a debug preference screen: setupPreferences binds switch and edit-text preferences, and
 * onPreferenceTreeClick reacts to row taps by showing dialogs or launching system screens with
 * fixed request codes. Only request 1000 is started from the fragment itself, so only it comes
 * back here, where onActivityResult copies files from a picked document tree into the download
 * directory and records them in the scan database. One edit-text preference feeds addChatTestData,
 * which builds 240 chat messages for the entered group name and writes them to the main database
 * in a single transaction. Database work in both paths runs inside Rx chains that are passed
 * through RxSchedulers.applySchedulers before being subscribed.
 */
package whatsapp.scan.whatscan.debug

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.preference.TwoStatePreference
import androidx.window.layout.d_2
import app.database.MainDatabaseHelper
import app.database.ScanDatabaseHelper
import app.debug.BooleanObserver
import app.debug.DebugPreferenceFragment
import app.debug.NotificationTypeClickListener
import app.dialog.BatteryOptimizationDialog
import app.dialog.LorreTroHowItWorkDialog
import java.io.File
import java.util.Calendar
import java.util.Random
import launch.NoOpDismissListener
import io.reactivex.Observable
import androidx.documentfile.provider.DocumentFile
import app.model.ChatMessageRow
import app.monitor.FileWatcher
import app.monitor.ScanServiceHelper
import observer.SimpleObserver
import app.rx.RxSchedulers
import app.store.ChatMessageDao
import app.store.DownloadFileDao
import app.util2.CommonUtils
import whatsapp.scan.whatscan.MyApp
import whatsapp.scan.whatscan.bean.type.ChatSupportApp
import whatsapp.scan.whatscan.db.entity.ChatMessage
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity
import whatsapp.scan.whatscan.service.ChatService
import whatsapp.scan.whatscan.ui.activity.guide.GuideNotificationActivity
import whatsapp.scan.whatscan.util.AppLog
import whatsapp.scan.whatscan.util.FileUtils
import whatsapp.scan.whatscan.util.SettingsLauncher
import whatsapp.scan.whatscan.util.ToastUtil
import whatsapp.web.whatscan.whatsweb.qrscan.R

class DebugCommonFragment : DebugPreferenceFragment() {


    companion object {

        /**
         * Generates sample chat history for the group name typed into the preference. It makes 100
         * messages stamped at random moments between today's midnight and now, then 140 more
         * offset from a start-of-year calendar value. Every message is marked read and non-group,
         * and carries the WhatsApp package value. Empty input skips generation, and the method
         * returns true in every case, so the preference keeps the new value.
         */
        @JvmStatic
        fun addChatTestData(debugCommonFragment: DebugCommonFragment, preference: Preference, newValue: Any?): Boolean {
            AppLog.logInfo(d_2.q("", "") + newValue)
            if (!TextUtils.isEmpty(newValue.toString())) {
                val groupName = newValue.toString()
                val chatList = ArrayList<ChatMessage>()
                val nowTime = System.currentTimeMillis()
                // Zeroing the clock fields of the current date makes todayTime local midnight
                // today.
                val calendar = Calendar.getInstance()
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                val todayTime = calendar.time.time
                // Milliseconds elapsed since midnight. At 10:00 this is 36,000,000, so each send
                // time below lands in [midnight, midnight + 36,000,000). Random.nextInt needs a
                // positive bound, so this relies on the current time being past midnight.
                val range: Int = (nowTime - todayTime).toInt()
                val random = Random()
                for (i in 0..99) {
                    val sendTime: Long = todayTime + random.nextInt(range)
                    val chatMessage = ChatMessage()
                    chatMessage.chatPackage = ChatSupportApp.WhatsApp.dbValue
                    chatMessage.isGroup = false
                    chatMessage.groupName = groupName
                    chatMessage.sendTime = sendTime
                    chatMessage.senderName = d_2.q("", "")
                    // The loop index is appended to the content, so each generated message text
                    // differs within its batch.
                    chatMessage.senderContent = d_2.q("", "") + i
                    chatMessage.isRead = true
                    chatList.add(chatMessage)
                }


                val nowTimeYear: Long = System.currentTimeMillis()
                val mCalendar = Calendar.getInstance()
                // Month, day and clock fields are reset to build a base near the start of the year
                // for the second, wider batch.
                mCalendar[Calendar.MONTH] = 0
                mCalendar[Calendar.DAY_OF_MONTH] = 0
                mCalendar[Calendar.HOUR_OF_DAY] = 0
                mCalendar[Calendar.MINUTE] = 0
                mCalendar[Calendar.SECOND] = 0
                mCalendar[Calendar.MILLISECOND] = 0
                val yearStartTime: Long = mCalendar.time.time
                // The elapsed span is converted to Int and made non-negative through abs, because
                // nextInt rejects negative bounds.
                val range2: Int = Math.abs((nowTimeYear - yearStartTime).toInt().toDouble()).toInt()
                val random2 = Random()
                for (i in 0..139) {
                    val sendTime: Long = yearStartTime + random2.nextInt(range2)
                    val chatMessage = ChatMessage()
                    chatMessage.chatPackage = ChatSupportApp.WhatsApp.dbValue
                    chatMessage.isGroup = false
                    chatMessage.groupName = groupName
                    chatMessage.sendTime = sendTime
                    chatMessage.senderName = d_2.q("", "")
                    chatMessage.senderContent = d_2.q("", "") + i
                    chatMessage.isRead = true
                    chatList.add(chatMessage)
                }
                // Writes all generated messages in one transaction
                val observable = Observable.just<List<ChatMessage>>(chatList).map { messages: List<ChatMessage> ->
                    val chatMessageDao: ChatMessageDao =
                        MainDatabaseHelper.getInstance(MyApp.instance).getDao() as ChatMessageDao
                    // flag stays false when the list is empty or any insert throws, and its value
                    // is what BooleanObserver receives.
                    var flag = false
                    if (!CommonUtils.isNullOrEmpty(messages)) {
                        val database = chatMessageDao.getDatabase()
                        try {
                            database.beginTransaction()
                            // Only the first message is converted to a ChatMessageRow. It is
                            // inserted with conflict algorithm 4, SQLiteDatabase.CONFLICT_IGNORE,
                            // so an existing row with the same key is left as is instead of
                            // failing the transaction.
                            val chatMessageRowWithCm = ChatMessageRow.fromChatMessage(messages[0])
                            chatMessageDao.getDatabase().insertWithOnConflict(d_2.q("", ""), null, chatMessageRowWithCm.toContentValues(), 4)
                            // Each message, the first one included, is then inserted through the
                            // DAO's own content-value conversion.
                            for (chatMessage in messages) {
                                val cmValues = chatMessageDao.toContentValues(chatMessage)
                                chatMessageDao.getDatabase().insert(d_2.q("", ""), null, cmValues)
                            }
                            // Marking success before endTransaction is what makes the inserts
                            // commit. An exception skips this line, so endTransaction in finally
                            // rolls back every insert of this run.
                            database.setTransactionSuccessful()
                            flag = true
                        } catch (e: Exception) {
                            AppLog.logError(e.message, e)
                        } finally {
                            database.endTransaction()
                        }
                    }
                    flag
                }
                // Nothing runs until subscribe. The map lambda then runs once, when
                // Observable.just emits the whole list.
                RxSchedulers.applySchedulers(observable).subscribe(BooleanObserver())

            }
            return true
        }

        const val DEFAULT_CODE: Int = 0
    }

    /**
     * The scan switch is first set from ScanServiceHelper.isScanEnabled, so it shows the service's
     * current state rather than the stored preference value.
     */
    override fun setupPreferences() {
        val booleanValue: Boolean = ScanServiceHelper.isScanEnabled()
        val scanSwitch: TwoStatePreference? = findPreference<SwitchPreferenceCompat>(d_2.q("", ""))
        scanSwitch?.isChecked = (booleanValue)
        // Seven keys are handed to the base class's setPreferenceListeners, which does the wiring
        // for them.
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        setPreferenceListeners(d_2.q("", ""))
        // Committing text in this edit box generates the test chat data for that name.
        val chatTestDataPreference: EditTextPreference? = findPreference<EditTextPreference>(d_2.q("", ""))
        chatTestDataPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference, newValue ->
                addChatTestData(this@DebugCommonFragment, preference, newValue)
            }
        // These two listeners accept every change unconditionally, so the new value is simply
        // persisted.
        val switchPreference: SwitchPreferenceCompat? = findPreference<SwitchPreferenceCompat>(d_2.q("", ""))
        switchPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any? ->
                true
            }
        val textPreference: EditTextPreference? = findPreference<EditTextPreference>(d_2.q("", ""))
        textPreference?.onPreferenceChangeListener =
            Preference.OnPreferenceChangeListener { preference: Preference?, newValue: Any? ->
                true
            }
    }

    override fun getPreferenceXml(): Int {
        return R.xml.debug_common_preference
    }

    /**
     * Dispatches on the tapped preference's key. Keys without a branch, and preferences without a
     * key, fall through with no action.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key: String? = preference.key
        if (key != null) {
            when (key) {
                d_2.q("", "") -> {
                    LorreTroHowItWorkDialog(requireActivity()).show()
                }
                d_2.q("", "") -> {
                    // Opens notification settings with request code 10010. Then, after 200 ms on
                    // the main looper, it runs NoOpDismissListener built with
                    // GuideNotificationActivity, so that step happens after the settings screen
                    // has been asked to start.
                    ScanServiceHelper.openNotificationSettings(this, 10010)
                    (Handler(Looper.getMainLooper())).postDelayed(
                        NoOpDismissListener(requireActivity(), GuideNotificationActivity::class.java),
                        200L
                    )
                }
                d_2.q("", "") -> {
                    // The ChatService component is flattened to "package/class" form and sent as
                    // an extra. The intent is started from the activity with code 1001, so the
                    // result reaches the activity's onActivityResult and not this fragment's.
                    val intent: Intent = Intent(d_2.q("", ""))
                    intent.putExtra(
                        d_2.q("", ""),
                        ComponentName(requireActivity().packageName, ChatService::class.java.name).flattenToString()
                    )
                    requireActivity().startActivityForResult(intent, 1001)
                }
                d_2.q("", "") -> {
                    val builder_items: Array<String> = arrayOf(
                        d_2.q("", ""),
                        d_2.q("", ""),
                        d_2.q("", ""),
                        d_2.q("", ""),
                        d_2.q("", ""),
                        d_2.q("", "")
                    )
                    val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
                    // A checked index of -1 opens the list with no row preselected, and
                    // NotificationTypeClickListener receives the chosen index.
                    builder.setSingleChoiceItems(builder_items, -1, NotificationTypeClickListener(this))
                    builder.create().show()
                }
                d_2.q("", "") -> {
                    // Runs only on API 26 or later. The initial location extra is the shared Uri
                    // of the system root directory.
                    if (Build.VERSION.SDK_INT >= 26) {
                        val intent1: Intent = Intent(d_2.q("", ""))
                        intent1.putExtra(
                            d_2.q("", ""),
                            FileUtils.getSharedUri(requireActivity(), Environment.getRootDirectory())
                        )
                        // Started from the fragment with code 1000, so the result comes back
                        // through this fragment's onActivityResult below.
                        startActivityForResult(intent1, 1000, null)
                    }
                }
                d_2.q("", "") -> {
                    val dialog_ignore: BatteryOptimizationDialog = BatteryOptimizationDialog(
                        requireActivity()
                    )
                    // Confirm does nothing, while cancelling sends the user to the app's info
                    // screen through SettingsLauncher.
                    dialog_ignore.listener = object : BatteryOptimizationDialog.BatteryDialogListener {
                        override fun onConfirm() {
                        }

                        override fun onCancel() {
                            SettingsLauncher.getInstance().openAppInfo(requireActivity())
                        }
                    }
                    dialog_ignore.show()
                }
                d_2.q("", "") -> {
                    // Sends the same component extra as the 1001 branch, but only on API 30 or
                    // later and with request code 1002. The result again goes to the activity.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val intent: Intent = Intent(d_2.q("", ""))
                        intent.putExtra(
                            d_2.q("", ""),
                            ComponentName(requireActivity().packageName, ChatService::class.java.name).flattenToString()
                        )
                        requireActivity().startActivityForResult(intent, 1002)
                    }
                }
                else -> {
                }
            }
        }
        // Returning false leaves the default click handling in place, so switches still toggle and
        // edit-text dialogs still open.
        return false
    }


    /**
     * Handles only request 1000 with a non-null result Uri, which is read as a document tree. The
     * work is a chain of four maps: copy, list, convert, insert.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && data != null && data.data != null) {
            AppLog.logInfo(d_2.q("", "") + data.data)
            val source = Observable.just("")
            // Copies every file of the picked folder into the download directory
            val copyObservable = source.map { _ ->
                val files = DocumentFile.fromTreeUri(requireActivity(), data.data!!)?.listFiles()
                // Yields false when the tree cannot be read or holds no entries. The later steps
                // still run and list the download directory regardless.
                if (files == null || files.isEmpty()) {
                    false
                } else {
                    for (file in files) {
                        // Directories are skipped, so nested folders are not copied.
                        if (file != null && !file.isDirectory) {
                            // A nameless file falls back to one fixed name, so several such files
                            // would all write to the same destination.
                            val fileDesFile: File = File(
                                FileWatcher.getDownloadDirectory(requireActivity()),
                                file.name ?: d_2.q("", "")
                            )
                            val shareUri = FileUtils.getSharedUri(requireActivity(), fileDesFile)
                            // A file is copied only when both streams open, and either one
                            // returning null skips it silently. use closes both streams even if
                            // the copy throws.
                            val inputStream = requireActivity().contentResolver.openInputStream(file.uri)
                            if (inputStream != null) {
                                inputStream.use { `in` ->
                                    val outputStream = requireActivity().contentResolver.openOutputStream(shareUri)
                                    if (outputStream != null) {
                                        outputStream.use { out ->
                                            val bufferSize = 8192
                                            val buff = ByteArray(bufferSize)
                                            // Reads in 8 KB chunks until read returns -1. Writing
                                            // only `read` bytes keeps a short final chunk from
                                            // carrying stale buffer contents. A 20,000-byte file
                                            // is written as 8192 + 8192 + 3616.
                                            while (true) {
                                                val read: Int = `in`.read(buff)
                                                if (-1 == read) break
                                                out.write(buff, 0, read)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    true
                }
            }
            // Lists the whole download directory, not just the files copied here, so files already
            // present are picked up too. It yields null if the directory is missing or empty.
            val fileArrayObservable = copyObservable.map { _ ->
                val dstDir: File = File(FileWatcher.getDownloadDirectory(requireActivity()))
                if (!dstDir.exists()) {
                    null
                } else {
                    val downloadFiles = dstDir.listFiles()
                    if (downloadFiles != null && downloadFiles.isNotEmpty()) downloadFiles else null
                }
            }
            // Each file becomes a DownloadFileEntity created with a fixed string and the value 1,
            // and extendInt1 is also set to 1.
            val entityListObservable = fileArrayObservable.map { files: Array<File>? ->
                if (files != null) {
                    val entityList: MutableList<DownloadFileEntity> = ArrayList()
                    for (file in files) {
                        val entity: DownloadFileEntity = DownloadFileEntity
                            .createFromFile(
                                file,
                                d_2.q("", ""),
                                1
                            )
                        entity.extendInt1 = 1
                        entityList.add(entity)
                    }
                    entityList
                } else {
                    null
                }
            }
            RxSchedulers.applySchedulers(entityListObservable.map { downloadFiles: List<DownloadFileEntity>? ->
                if (downloadFiles != null) {
                    val downloadFileDao: DownloadFileDao =
                        ScanDatabaseHelper.getInstance(requireActivity()).getDao() as DownloadFileDao
                    // The result of insertFiles becomes the Boolean delivered to onNext. When
                    // there is nothing to insert, the chain emits true instead.
                    downloadFileDao.insertFiles(downloadFiles)
                } else {
                    true
                }
            })
                .subscribe(object : SimpleObserver<Boolean>() {

                    // Shows the success toast for any emitted value, including false from
                    // insertFiles.
                    override fun onNext(t: Boolean) {
                        ToastUtil.showSuccessToast(
                            requireActivity(),
                            d_2.q("", "")
                        )
                    }

                })
        }
    }
}
