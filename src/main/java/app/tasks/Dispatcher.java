/*
 * Stands in for many single-method callbacks through one small object. These include accessibility
 * commands, window inset listeners, Flutter message handlers, RxJava functions and consumers,
 * ExoPlayer listener events, database functions and SynchronizationGuard sections. The target
 * holds the object the callback acts on, and kind selects a branch inside accept, apply, the
 * single-argument invoke and onMessage. The methods perform, the flag-set invoke, execute and
 * onApplyWindowInsets ignore kind. Every method casts target without checks, so the constructor
 * pair must match the interface used and, where a method switches, the kind.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.ads.EventReporter;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.lib.flutter.encrypt.NativeAppGlobalApi;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.PathProviderPlugin;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util2.CommonUtils;

import io.flutter.plugins.pathprovider.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.ui.activity.staussaver.saved.SavedStatusActivity;
import whatsapp.scan.whatscan.ui.activity.whatsweb.WhatsWebHowToActivity;
import whatsapp.scan.whatscan.util.AppLog;

import app.status.callbacks.LoadCallback;
import app.backup.BackupFiles;
import app.store.ChatMessageDao;
import database.ChatMessageStore;
import guard.SynchronizationGuard;

public final class Dispatcher implements SynchronizationGuard.CriticalSection, EventReporter.DbFunction,
        ListenerSet.IterationFinishedEvent, ListenerSet.Event, AccessibilityViewCommand, OnApplyWindowInsetsListener,
        BasicMessageChannel.MessageHandler, Function, Consumer {
    public final Object target;
    /**
     * Each switch sends any value it does not list to its default branch, so a kind that does not
     * match the intended case runs the default behaviour instead.
     */
    public final int kind;

    @Override // AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The bottom sheet's drag handle: the action expands or collapses the sheet as a click on
        // the handle does (the pinned Material has no drag handle view of its own).
        View dragHandle = (View) this.target;
        // Returns what performClick reports, which tells the accessibility framework whether the
        // action was handled.
        return dragHandle.performClick();
    }

    @Override // ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet eventFlags) {
        // Wraps the accumulated flags in Player.Events and sends them, with the player, to one
        // listener at the end of an event iteration.
        Player player = (Player) this.target;
        ((Player.Listener) listener).onEvents(player, new Player.Events(eventFlags));
    }

    @Override // Consumer
    public void accept(Object obj) {
        switch (this.kind) {
                case 14:
                    ((WhatsWebHowToActivity) this.target).timerDisposable = (Disposable) obj;
                    break;
                default:
                    ((LoadCallback) this.target).onError((Throwable) obj);
                    break;
            }
    }

    @Override // Function
    public Object apply(Object obj) {
        int kind = this.kind;
        boolean deleted = true;
        switch (kind) {
            case 1:
                EventReporter store = (EventReporter) this.target;
                Cursor cursor = (Cursor) obj;
                Objects.requireNonNull(store);
                // Each row is read as an int in column 0 and a string in column 1 and recorded as
                // dropped at the retry limit; null is returned once the cursor is exhausted.
                while (cursor.moveToNext()) {
                    int logEventId = cursor.getInt(0);
                    String next = cursor.getString(1);
                    store.recordDropped(logEventId, LogEventDropped.Reason.MAX_RETRIES_REACHED, next);
                }
                return null;
            case 10:
                ChatMessageStore chatMessageDao = (ChatMessageStore) this.target;
                List<ChatMessage> msgList = (List) obj;
                ChatMessageDao chatMessageDao2 = (ChatMessageDao) chatMessageDao;
                Objects.requireNonNull(chatMessageDao2);
                // An empty or null list deletes nothing and yields false.
                if (!CommonUtils.isNullOrEmpty(msgList)) {
                    SQLiteDatabase database = chatMessageDao2.getDatabase();
                    try {
                        // All deletes share one transaction, one per message with its id as the
                        // only bind argument, so either every delete takes effect or none does.
                        database.beginTransaction();
                        for (ChatMessage message : msgList) {
                            database.delete(androidx.window.layout.d_2.q("PGgFdDFfC2gudA==", "u7KdBhRl"), androidx.window.layout.d_2.q("MGlWPUkg", "l1kwf3NG"), new String[]{"" + message.id});
                        }
                        // Marking the transaction successful before endTransaction is what commits
                        // it. If a delete throws, this step is skipped, endTransaction rolls
                        // everything back, and the result becomes false after the error is logged.
                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                        boolean logInitialized = AppLog.initialized;
                        AppLog.logError(e.getMessage(), e);
                        deleted = false;
                    } finally {
                        database.endTransaction();
                    }
                    // For three messages and no error, all three deletes are committed and the
                    // result is true.
                    return Boolean.valueOf(deleted);
                }
                deleted = false;
                return Boolean.valueOf(deleted);
            case 11:
                Function1 callback = (Function1) this.target;
                // The value must be non-null, and the Kotlin function's result is cast to Boolean,
                // so that function must return a Boolean.
                Intrinsics.checkNotNullParameter(obj, androidx.window.layout.d_2.q("SnQecDA=", "5E55xZqe"));
                return (Boolean) callback.invoke(obj);
            default:
                SavedStatusActivity savedStatusActivity = (SavedStatusActivity) this.target;
                String str = (String) obj;
                int position = SavedStatusActivity.DEFAULT_POSITION;
                Objects.requireNonNull(savedStatusActivity);
                // The default branch does not use the incoming string and returns the activity's
                // backup file listing.
                return BackupFiles.listBackupFiles(savedStatusActivity);
        }
    }

    @Override // SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Runs the reporter's cleanUp inside the critical section and returns its result.
        return ((EventReporter) this.target).cleanUp();
    }

    @Override // ListenerSet.Event
    public void invoke(Object listener) {
        switch (this.kind) {
            case 3:
                Player player = (Player) this.target;
                Player.Listener listener2 = (Player.Listener) listener;
                // Both the older and the newer loading callbacks get the player's current loading
                // state, so a listener that implements either one sees the change.
                listener2.onLoadingChanged(player.isLoading());
                listener2.onIsLoadingChanged(player.isLoading());
                return;
            default:
                Metadata metadata = (Metadata) this.target;
                ((Player.Listener) listener).onMetadata(metadata);
                return;
        }
    }

    @Override // BasicMessageChannel.MessageHandler
    public void onMessage(Object listener, BasicMessageChannel.Reply result) {
        switch (this.kind) {
            case 7:
                NativeAppGlobalApi myInstance = (NativeAppGlobalApi) this.target;
                Intrinsics.checkNotNullParameter(result, androidx.window.layout.d_2.q("HWVCbHk=", "6GsevrIP"));
                // The message must be a non-null list whose first two items are non-null strings,
                // and each check throws otherwise.
                Intrinsics.checkNotNull(listener, androidx.window.layout.d_2.q("DXUtbFpjUG4hbyIgK2V4YxBzRyA9b25uIm5ubk1sCiAXeTFlWmtedCNpOC4qbzRsFGNHaSZuPS4BaTB0BGsJdA9pLy47bkg_Pg==", "YQcAz1Aq"));
                List<Object> objectList = (List) listener;
                Object second = objectList.get(0);
                Intrinsics.checkNotNull(second, androidx.window.layout.d_2.q("AXVebFZjWG4cbyIgNmVNYyZzByA7b2luOG5ZbjlsKCAbeUJlVmtWdB5pOC4HdB9pKWc=", "uZTUWtLD"));
                String str = (String) second;
                Object third = objectList.get(1);
                Intrinsics.checkNotNull(third, androidx.window.layout.d_2.q("AHUfbHFjFm4mbz8gMWVGYwZzByAEb3BuWG4YbkxsBCAaeQNlcWsYdCRpJS4AdBRpCWc=", "759hbI9s"));
                String str2 = (String) third;
                List response;
                try {
                    // On success the reply is a one-element list holding null, meaning no return
                    // value; a throwable is turned into wrapError's list instead, so a failure
                    // still gets a reply.
                    myInstance.putValue(str, str2);
                    response = java.util.Collections.singletonList(null);
                } catch (Throwable runtimeException) {
                    response = Messages.wrapError(runtimeException);
                }
                result.reply(response);
                return;
            default:
                Messages.PathProviderApi resultPath = (Messages.PathProviderApi) this.target;
                ArrayList<Object> list = new ArrayList<>();
                try {
                    // Replies with the context's cache directory path at index 0, or with
                    // wrapError's list if reading the path throws.
                    list.add(0, ((PathProviderPlugin) resultPath).context.getCacheDir().getPath());
                } catch (Throwable e) {
                    list = Messages.wrapError(e);
                }
                result.reply(list);
                return;
        }
    }

    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // The search view's status bar spacer takes the height of the top inset (the pinned
        // Material has no SearchView of its own); the insets are then returned unchanged.
        View spacer = (View) this.target;
        // Without layout params the spacer's height is left untouched.
        if (spacer.getLayoutParams() != null) {
            spacer.getLayoutParams().height = windowInsets.getSystemWindowInsetTop();
            spacer.requestLayout();
        }
        return windowInsets;
    }

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
