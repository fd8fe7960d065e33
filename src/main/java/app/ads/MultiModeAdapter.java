/*
 * Groups stateless callbacks under one class, with an int kind chosen at construction; only
 * fromBundle reads kind, and the shared instances MODE_1 and MODE_4 to MODE_9 let callers reuse
 * one object per kind. The methods cover a codec score, a query of transport contexts that have
 * events, parsing a binary image record from JSON, a corner conversion for a shape model,
 * extractor creation, restoring player commands or a track group from a Bundle, an animation
 * translation, a Flutter splash message and a seek-processed listener call.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.SparseBooleanArray;
import android.view.View;

import channel.MessageChannel;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.common.collect.ImmutableList;
import com.lib.flutter.encrypt.NativeSplashApi;
import common.AnalyticsHelper;
import common.StringUtil;
import crashreport.BinaryImageInfo;
import crashreport.ReportModel;
import db.ClampedCorner;
import db.Corner;
import db.FixedCorner;
import db.Results;
import db.ShapeModel;
import extractor.ExtractorProvider;
import extractor.MediaExtractor;
import json.JsonEncoder;
import mediautil.BundleLists;
import mediautil.IntFlags;
import mediautil.TaskSource;
import motion.AnimatedView;
import mp4.FragmentedExtractor;
import readers.CursorReaders;
import reports.JsonParser;
import tracks.TrackGroupData;
import transport.EventEncoding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import whatsapp.scan.whatscan.ui.activity.SplashActivity;

public final class MultiModeAdapter implements EventReporter.DbFunction, TaskSource.Event, Bundleable.Creator, ExtractorProvider, MediaCodecUtil.ScoreProvider, ShapeModel.CornerMapper, AnimatedView.UpdateListener, JsonParser.ObjectReader, MessageChannel.MessageHandler {
   public static final MultiModeAdapter MODE_1 = new MultiModeAdapter(1);
   public static final MultiModeAdapter MODE_4 = new MultiModeAdapter(4);
   public static final MultiModeAdapter MODE_5 = new MultiModeAdapter(5);
   public static final MultiModeAdapter MODE_6 = new MultiModeAdapter(6);
   public static final MultiModeAdapter MODE_7 = new MultiModeAdapter(7);
   public static final MultiModeAdapter MODE_8 = new MultiModeAdapter(8);
   public static final MultiModeAdapter MODE_9 = new MultiModeAdapter(9);
   public final int kind;

   public MultiModeAdapter(final int n) {
      this.kind = n;
   }

   @Override
   public int getScore(final Object codec) {
      final MediaCodecInfo info = (MediaCodecInfo)codec;
      Pattern profilePattern = MediaCodecUtil.a_5;
      return (info.name.startsWith("OMX.google") ? 1 : 0);
   }

   @Override
   public Object apply(Object input) {
      SQLiteDatabase db = (SQLiteDatabase) input;
      final EventEncoding encoding = EventReporter.DEFAULT_ENCODING;
      // The join lists each transport context once, because of distinct, as long as at least one
      // event points to it; contexts without events are left out.
      String computeNextEligibleTime = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
      final String[] selectionArgs = new String[0];
      final Cursor cursor = db.rawQuery(computeNextEligibleTime, selectionArgs);
      // The rows are turned into a list by the shared transport-context reader.
      return (List)EventReporter.tryWithCursor(cursor, CursorReaders.TRANSPORT_CONTEXTS);
   }

   @Override
   public Object readFromJson(JsonReader jsonReaderDecoder) throws IOException {
         final JsonEncoder encoder = JsonParser.ENCODER;

         Long baseAddress = null;
         Long size = null;
         String name = null;
         String uuid = null;

         jsonReaderDecoder.beginObject();

         while (jsonReaderDecoder.hasNext()) {
            switch (androidx.activity.r.a(jsonReaderDecoder)) {
               case "baseAddress":
                  baseAddress = jsonReaderDecoder.nextLong();
                  break;
               case "size":
                  size = jsonReaderDecoder.nextLong();
                  break;
               case "name":
                  name = jsonReaderDecoder.nextString();
                  if (name == null) {
                     throw new NullPointerException("Null name");
                  }
                  break;
               case "uuid":
                  // The uuid arrives Base64 encoded.
                  uuid = new String(Base64.decode(jsonReaderDecoder.nextString(), 2), ReportModel.UTF_8);
                  break;
               default:
                  jsonReaderDecoder.skipValue();
                  break;
             }
         }
         jsonReaderDecoder.endObject();

         // Names of absent fields are collected so one exception lists all of them; with
         // baseAddress and name missing the message ends in " baseAddress name".
         String missing = "";
         if (baseAddress == null) {
            missing = StringUtil.concat(missing, " baseAddress");
         }
         if (size == null) {
            missing = StringUtil.concat(missing, " size");
         }
         if (name == null) {
            missing = StringUtil.concat(missing, " name");
         }
         if (!missing.isEmpty()) {
            throw new IllegalStateException(StringUtil.concat("Missing required properties:", missing));
         }
         return new BinaryImageInfo(baseAddress, size, name, uuid, null);
   }

   @Override
   public Corner upgradeEvent(final Corner corner) {
      int maskableConstant;
      final boolean isFixed = corner instanceof FixedCorner;
      maskableConstant = MaskableFrameLayout.g;
      if (isFixed) {
         return new ClampedCorner(((FixedCorner)corner).size);
      }
      return corner;
   }

   public MediaExtractor[] createDefaultExtractors() {
      // A new array and extractor are built on each call, so each caller gets its own instance.
      return new MediaExtractor[]{new FragmentedExtractor(0, null, null, Collections.emptyList())};
   }

   @Override
   public Bundleable fromBundle(final Bundle bundle) {
      final int kind = this.kind;
      switch(kind) {
      case 2:
         final Player.Commands empty = Player.Commands.EMPTY;
         // Keys are field indexes in base 36, so index 0 gives the key "0" and index 1 the key
         // "1".
         ArrayList<Integer> of = bundle.getIntegerArrayList(Integer.toString(0, 36));
         Player.Commands bundleCommands;
         // A missing list means no commands; otherwise each listed int is set true, so [1, 5]
         // yields flags for commands 1 and 5.
         if (of == null) {
            bundleCommands = Player.Commands.EMPTY;
         }
         else {
            final SparseBooleanArray array = new SparseBooleanArray();
            for (int n = 0; n < of.size(); ++n) {
               array.append(of.get(n).intValue(), true);
            }
            bundleCommands = new Player.Commands(new IntFlags(array, null), null);
         }
         return bundleCommands;
      default:
         final Bundleable.Creator<TrackGroupData> factory = TrackGroupData.FACTORY;
         final ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
         List list;
         // A missing list gives a group with no formats, and a missing id defaults to an empty
         // string.
         if (parcelableArrayList == null) {
            list = ImmutableList.of();
         }
         else {
            list = BundleLists.toList(Format.CREATOR, parcelableArrayList);
         }
         return new TrackGroupData(bundle.getString(Integer.toString(1, 36), ""), (Format[])list.toArray(new Format[0]));
     }
   }

   @Override
   public MediaExtractor[] createExtractors(Uri uri, Map headers) {
      return this.createDefaultExtractors();
   }

   @Override
   public void onAnimationUpdate(final ValueAnimator valueAnimator, final View view) {
      // The animator's current value must be a Float, since it is cast to float directly.
      view.setTranslationY((float)valueAnimator.getAnimatedValue());
   }

   @Override
   public void onMessage(final Object value, final MessageChannel.Reply reply) {
       final NativeSplashApi.Companion instance = NativeSplashApi.Companion.instance;
       AnalyticsHelper.requireParameter(reply, androidx.window.layout.d_2.q("G2VCbHk=", "nsi2ERqL"));
       List to_wrap;
       try {
           NativeSplashApi current = NativeSplashApi.Companion.current;
           if (current != null) {
               ((SplashActivity)current).launchNext();
           }
           to_wrap = Results.wrap(null);
       }
       catch (Throwable t) {
           to_wrap = androidx.activity.p_2.D(t);
       }
       reply.reply(to_wrap);
   }

   @Override
   public void invoke(final Object value) {
      ((Player.Listener)value).onSeekProcessed();
   }
}
