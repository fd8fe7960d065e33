/*
 * Packs several callbacks into one class: the constructor stores a target and a kind, and apply,
 * invoke and onMessage switch on that kind. apply either groups event metadata rows by id or marks
 * matching chat messages as read; invoke forwards player events to listeners; onMessage answers
 * two Flutter channel requests; accept tells a loading callback to show its loading state.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.dispatch.PlayerHolder;
import app.status.callbacks.LoadCallback;
import app.store.ChatMessageDao;
import io.flutter.plugin.common.BasicMessageChannel;
import com.google.android.exoplayer2.Player;
import com.lib.flutter.encrypt.NativeAppGlobalApi;
import kotlin.jvm.internal.Intrinsics;

import database.ChatMessageStore;
import app.util2.CommonUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import com.google.android.exoplayer2.util.ListenerSet;

import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.util.AppLog;

public final class MultiTaskAdapter implements EventReporter.DbFunction, ListenerSet.Event, BasicMessageChannel.MessageHandler, Function, Consumer {
   public final int kind;
   public final Object target;

   public MultiTaskAdapter(Object action,int kind) {
      this.kind = kind;
      this.target = action;
   }

   @Override
   public Object apply(Object cursor) {
      switch(this.kind) {
         case 0:
             // Groups the metadata rows of each event by its id.
             Map groups = (Map)this.target;
             Cursor rows = (Cursor)cursor;
             while (rows.moveToNext()) {
                // Column 0 is the event id, boxed to a Long key; a set is created the first time
                // an id is seen, and later rows with that id add to it.
                long eventId = rows.getLong(0);
                Set set = (Set)groups.get(eventId);
                if (set == null) {
                   set = new HashSet<>();
                   groups.put(eventId, set);
                }
                set.add(new EventReporter.EventMetadata(rows.getString(1), rows.getString(2)));
             }
             return null;
         default:
             // Loads the matching messages, marks them as read and stores them again.
             ChatMessageStore delegate = (ChatMessageStore)this.target;
             ChatMessage queryMessage = (ChatMessage)cursor;
             ChatMessageDao notifyDb = (ChatMessageDao)delegate;
             SQLiteDatabase db = notifyDb.getDatabase();
             ArrayList updated = new ArrayList();
             Cursor c = null;
             try {
                String queryMarkRead = androidx.window.layout.d_2.q("HGVeZRV0GSpSIDByO21Ndy9hB3MQYyFhRiAfaDdyNSAMaFN0JmFaaxNnMz1rICxuIyAUciB1OV9cYQVlcj1vIC5uViAfc2tlE2R2PXQ_IA==", "B82u2hRP");
                // The arguments are the chat package as a string, the group name and a fixed third
                // value, in the order of the query's placeholders.
                String[] queryArgs = new String[]{Integer.toString(queryMessage.chatPackage), queryMessage.groupName, androidx.window.layout.d_2.q("MA==", "v5Q668nx")};
                c = db.rawQuery(queryMarkRead, queryArgs);
                 while (c.moveToNext()) {
                     ((ChatMessage)(cursor = notifyDb.readMessage(c))).isRead = true;
                    updated.add(cursor);
                 }
               // The update runs only when at least one row matched, and then as a single batch.
               if (!CommonUtils.isNullOrEmpty(updated)) {
                  notifyDb.updateMessages(updated);
               }
            } catch (Exception e) {
               AppLog.logError(e.getMessage(), e);
            } finally {
                if (c != null) {
                    c.close();
                }
             }
             return true;
      }
   }

   @Override
   public void accept(Object value) {
      ((LoadCallback)this.target).showLoading();
   }

   @Override
   public void invoke(Object receiver) {
      switch(this.kind) {
         // Kind 2 reports play-when-ready and playback state, kind 3 passes cues, and any other
         // kind reports the player released.
         default:
             final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.target;
             final AnalyticsListener listener = (AnalyticsListener)receiver;
             listener.onPlayerReleased(eventTime);
             return;
         case 2:
             PlayerHolder player = (PlayerHolder)this.target;
             Player.Listener _listener = (Player.Listener) receiver;
             _listener.onPlayerStateChanged(player.playWhenReady, player.playbackState);
             return;
         case 3:
             List cues = (List)this.target;
             Player.Listener cueListener = (Player.Listener)receiver;
             cueListener.onCues(cues);
      }
   }

   @Override
   public void onMessage(Object action, BasicMessageChannel.Reply reply) {
      switch(this.kind) {
      case 5:
         NativeAppGlobalApi _api = (NativeAppGlobalApi)this.target;
         Intrinsics.checkNotNullParameter(reply, androidx.window.layout.d_2.q("HGUDbHk=","VbN5Zedi"));
         // The message must be a list whose first element is the query string; a null message or a
         // null first element fails these checks outside the try, so the exception is thrown
         // rather than sent as a reply.
         Intrinsics.checkNotNull(action, androidx.window.layout.d_2.q("AHUfbHFjFm4mbz8gMWVGYwZzByAEb3BuDm5DbhdsXiAaeQNlcWsYdCRpJS4wbwpsAmMHaR9uIy4taR10XmtddAJpHS4Qbg4_Pg==","anb2bORE"));
         List contentObservable = (List)action;
         Object param = contentObservable.get(0);
         Intrinsics.checkNotNull(param, androidx.window.layout.d_2.q( "XHU9bBhjKW4hbyIgK2V4YxBzRyA9b25uIm5ubk1sCiBGeSFlGGsndCNpOC4adCppH2c=", "Yf2Q8HMo") );
         String res = (String)param;
         List returnValue = null;
         try {
            Object queryResult = _api.query(res);
            // A successful result is sent as a one-element list; a throwable from the query is
            // sent as the wrapped error list.
            returnValue = java.util.Collections.singletonList(queryResult);
           } catch (Throwable t) {
            returnValue = Messages.wrapError(t);
           }
         reply.reply(returnValue);
         return;
      default:
         Messages.PathProviderApi api = (Messages.PathProviderApi)this.target;
         ArrayList<Object> list = new ArrayList<>();
         try {
            // Replies with the path of the app-private directory named flutter, which getDir
            // creates if it is absent.
            list.add(0, ((PathProviderPlugin) api).context.getDir("flutter", Context.MODE_PRIVATE).getPath());
         } catch (Throwable t) {
            list = Messages.wrapError(t);
         }
         reply.reply(list);
         return;
      }
   }
}
