/*
 * Serves two unrelated callbacks through three untyped fields whose meaning depends on which
 * interface method runs. As a database function it runs one SQL statement, reads the rows of a
 * second query through a Dispatcher of kind 1 built on the reporter, and then deletes every event
 * with 16 or more attempts. As a listener event it reports one video input format change to a
 * listener in three forms.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import app.tasks.Dispatcher;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

import java.util.Objects;

public final class EventCleanupTask implements EventReporter.DbFunction, ListenerSet.Event {
   public final Object helper;
   public final Object firstSql;
   public final Object querySql;

   public EventCleanupTask(final Object helper, final Object firstSql, final Object querySql) {
      this.helper = helper;
      this.firstSql = firstSql;
      this.querySql = querySql;
   }

   @Override
   public Object apply(Object input) {
      EventReporter delegate = (EventReporter) this.helper;
      String compileStatement = (String) this.firstSql;
      String rawQuery = (String) this.querySql;
      SQLiteDatabase database = (SQLiteDatabase)input;
      Objects.requireNonNull(delegate);
      // The first statement runs before the query, so the query's rows already reflect its effect.
      database.compileStatement(compileStatement).execute();

      // The cursor and the Dispatcher go to tryWithCursor together, so the rows are read through
      // the reporter held in the helper field.
      EventReporter.tryWithCursor(database.rawQuery(rawQuery, null),
              new Dispatcher(delegate, 1));
      // Removes events that have used up their retries.
      database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
      return null;
   }

   @Override
   public void invoke(Object receiver) {
      AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.helper;
      Format firstFormat = (Format) this.firstSql;
      DecoderReuseEvaluation secondFormat = (DecoderReuseEvaluation) this.querySql;
      h6.b_2 listener = (h6.b_2)receiver;
      listener.onVideoInputFormatChanged(eventTime, firstFormat);
      // The same format is reported through the two-argument form, then with the reuse evaluation,
      // then as a decoder input change for track type 2, ExoPlayer's video track type.
      listener.onVideoInputFormatChanged(eventTime, firstFormat, secondFormat);
      listener.onDecoderInputFormatChanged(eventTime, 2, firstFormat);
   }
}
