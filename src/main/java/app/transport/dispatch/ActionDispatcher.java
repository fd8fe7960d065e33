/*
 * Packs many unrelated callbacks into one class: each interface method casts target to the object
 * it serves and, where one method hosts several bodies, switches on kind to pick one. apply either
 * posts a gzip-compressed JSON request over HTTP and turns the reply into a status result, or
 * calls a function as a predicate, or builds the sorted list of status media files and flags those
 * already saved. The other methods run a preview item through a delete or filter task, fill an
 * email field from an activity result or the device accounts, store a debug preference value, pass
 * a player error to a listener, reset a scheduler's store and test a view against an array of
 * classes. The bodies share no state beyond the two final fields set in the constructor.
 */
package app.transport.dispatch;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Patterns;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.preference.Preference;

import config.ConfigStore;

import app.backup.BackupFiles;
import app.backup.ModifiedTimeComparator;
import app.backup.StatusFileFilter;
import app.binding.TalviTraSetEmailBinding;
import app.counter.ShareData;
import app.counter.StatusItem;
import app.debug.DebugPreferenceFragment;
import app.dispatch.PlayerHolder;
import app.documentfile.DocumentFile;
import app.rx.RxSchedulers;
import app.tasks.TaskScheduler;
import app.ui.feedback.FragmentPagerWithCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.util2.CommonUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.encoders.EncodingException;
import com.tencent.mmkv.MMKV;


import descriptors.Encoder;

import filters.ItemFilter;

import functional.ThrowingFunctions;

import imagepreview.ImageSaveHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoding.EncoderFactory;


import logging.TransportLog;

import mapping.Mapper;

import io.reactivex.Observable;

import payload.JsonPayload;
import payload.JsonReader2;
import payload.JsonValue;

import sorting.ListComparators;

import tasksource.TaskSource;

import videopreview.ItemRemoveObserver;
import videopreview.VideoSource;

import viewmatch.ViewMatcher;

import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.debug.DebugPreferenceDataStore;
import whatsapp.scan.whatscan.ui.activity.FeedBackActivity;
import whatsapp.scan.whatscan.ui.activity.image.ImagePreviewActivity;
import whatsapp.scan.whatscan.ui.activity.talvitra.TalviTraSetEmailActivity;
import whatsapp.scan.whatscan.ui.activity.staussaver.recent.RecentStatusActivity;
import whatsapp.scan.whatscan.ui.activity.video.VideoPreviewActivity;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.ApplicationLife;
import whatsapp.scan.whatscan.util.DownloadFileUtils;
import whatsapp.scan.whatscan.util.FileUtils;

/**
 * Shared callback object: {@link #kind} selects which callback body runs and
 * {@link #target} is the object that body works on.
 */
public final class ActionDispatcher implements ThrowingFunctions.ThrowingFunction, TaskSource.Work, ld.r.a_2, ListenerSet.Event, ViewMatcher.Condition, Mapper, Preference.OnPreferenceChangeListener, ActivityResultCallback, ImagePreviewActivity.ImageActionListener, VideoPreviewActivity.ActionListener, FragmentPagerWithCallback.PageListener {
    /**
     * Each callback body casts this to its own host type, so a kind paired with the wrong target
     * fails with ClassCastException the first time that callback fires.
     */
    public final Object target;
    /**
     * Read only by onAction, apply and onActivityResult; in each of them, any value without its
     * own case runs the default branch.
     */
    public final int kind;

    /**
     * Nothing is checked here; the pairing of target and kind is only tested by the casts when a
     * callback runs.
     */
    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9 treats target as an image preview and file as a media bean whose download entity is
     * deleted; any other kind treats target as a video preview and file as a status item. Either
     * branch does nothing when file is of another type, and position is only passed on to the
     * observer of the result.
     */
    @Override
    public void onAction(VideoSource file, int position) {
        switch (kind) {
            default:
              VideoPreviewActivity host=  (VideoPreviewActivity)target;
                Objects.requireNonNull(host);

              // The single item is wrapped in a one-element list inside an Observable so
              // ItemFilter can map it the same way it would map a batch.
              if (file instanceof StatusItem) {
                        ArrayList<StatusItem> list = new ArrayList<>();
                        list.add((StatusItem) file);
                        Observable<Object> itemList = Observable.just((Object) list);
                        ItemFilter filter = ItemFilter.INSTANCE;
                        Observable<Object> source = itemList.map(filter);
                     // The scheduled source is given host as well, and ItemRemoveObserver receives
                     // host and position along with the outcome.
                     RxSchedulers.applySchedulersWithCallback(source,host)
                             .subscribe(new ItemRemoveObserver(host,position));
                    }

                return;


            case 9: ImagePreviewActivity host2 = (ImagePreviewActivity) target;
                Objects.requireNonNull(host2);

                // Only the entity behind the bean is deleted; it goes in a one-element list
                // because deleteFiles is handed a list.
                if (file instanceof LorreTroMediaBean) {
                    ArrayList<DownloadFileEntity> list = new ArrayList<>();
                    list.add(((LorreTroMediaBean) file).fileEntity);
                    RxSchedulers.applySchedulersWithCallback(DownloadFileUtils.deleteFiles(host2, list), host2).subscribe(new ImageSaveHandler(host2, position));
                }
                return;
        }

    }

    /**
     * Kind 0 sends the HTTP request, kind 6 wraps a predicate, and every other kind scans for
     * status files; IOException thrown outside the caught sections escapes to the caller.
     */
    @Override
    public Object apply(Object obj) throws IOException {

        switch (kind) {
            case 0: {
                // Posts the gzipped JSON request; connection and encoding failures map to 500 and 400
                CctTransportBackend this_ = (CctTransportBackend) target;
                // As the uses below show, request_.a is the URL to post to, request_.b the payload
                // and request_.c an optional API key.
                CctTransportBackend.a_2 request_ = (CctTransportBackend.a_2) obj;

                Objects.requireNonNull(this_);
                TransportLog.info("CctTransportBackend", "Making request to: %s", request_.a);
                HttpURLConnection connection = (HttpURLConnection) request_.a.openConnection();
                // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes
                // from the backend's g field.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout( this_.g);
                connection.setDoOutput(true);
                // Redirects are not followed automatically, so 301, 302 and 307 reach the Location
                // branch at the end and are returned with their target.
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                // The body is gzip-compressed and declared as such; Accept-Encoding asks for a
                // gzip reply, which the header check when reading handles.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey = request_.c;
                // The key header is only sent when a key was supplied.
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // The nested try blocks work like try-with-resources: each stream is closed on
                // both the normal and the failing path, and a close failure during an error is
                // added as suppressed so the first error is the one thrown.
                try {
                    OutputStream outputStream = connection.getOutputStream();
                    try {
                        GZIPOutputStream out = new GZIPOutputStream(outputStream);
                        try {
                            Encoder writer = this_.a_5;
                            JsonPayload payload = request_.b;
                            {
                                // The encoder writes the payload as JSON text through this writer,
                                // which feeds the gzip stream, so the text is compressed as it is
                                // written.
                                BufferedWriter writer2 = new BufferedWriter(new OutputStreamWriter(out));
                                ((EncoderFactory) writer).encode(payload, writer2);
                            }
                        } catch (Throwable writeError) {
                            try {
                                out.close();
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }
                            throw writeError;
                        }
                        out.close();
                    } catch (Throwable streamError) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable closeError) {
                                streamError.addSuppressed(closeError);
                            }
                        }
                        throw streamError;
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (ConnectException | UnknownHostException connectError) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
                    return new CctTransportBackend.b_2(500, null, 0);
                } catch (EncodingException | IOException encodeError) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
                    return new CctTransportBackend.b_2(400, null, 0);
                }

                int responseCode = connection.getResponseCode();
                TransportLog.info("CctTransportBackend", "Status Code: %d", responseCode);
                TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
                // Redirect codes skip the body and go to the Location branch; any other non-200
                // code returns at once with no value, e.g. 404 gives a result of (404, null, 0).
                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                    if (responseCode != 200) {
                        return new CctTransportBackend.b_2(responseCode, null, 0);
                    }
                    CctTransportBackend.b_2 response;
                    InputStream inputStream = connection.getInputStream();
                    try {
                        // The reply is only unzipped when the server marked it gzip; otherwise the
                        // raw stream is parsed.
                        InputStream inputStream2 = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                        try {
                            // Only the parsed value's long field is kept, so a 200 reply yields
                            // (200, null, that number).
                            long responseValue = ((JsonValue) JsonReader2.parse(new BufferedReader(new InputStreamReader(inputStream2)))).value;
                            response = new CctTransportBackend.b_2(responseCode, null, responseValue);
                        } catch (Throwable readError) {
                            if (inputStream2 != null) {
                                try {
                                    inputStream2.close();
                                } catch (Throwable closeError) {
                                    readError.addSuppressed(closeError);
                                }
                            }
                            throw readError;
                        }
                        if (inputStream2 != null) {
                            inputStream2.close();
                        }
                    } catch (Throwable streamError) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Throwable closeError) {
                                streamError.addSuppressed(closeError);
                            }
                        }
                        throw streamError;
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                }
                // The redirect result carries the status code, the Location header turned into a
                // URL, and a value of 0.
                String headerField = connection.getHeaderField("Location");
                return new CctTransportBackend.b_2(responseCode, new URL(headerField), 0);
            }
            // Lets a Kotlin Function1 act as a filter: a null target throws at the check, and the
            // function's result must be a Boolean or the cast fails.
            case 6:
                Function1 transformer = (Function1) target;
                Intrinsics.checkNotNullParameter(transformer, androidx.window.layout.d_2.q("SnQecDA=", "aeakJPpF"));
                return (Boolean) transformer.invoke(obj);

            // Builds the status list in one of two ways: through a persisted document-tree
            // permission from API 30, or through two direct storage paths below it. Both ways then
            // flag entries whose name also appears among the backup files.
            default: {
                Activity activity = (RecentStatusActivity) target;
                String input = (String) obj;
                int requestCode = RecentStatusActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                HashMap<String, Uri> uriCache = BackupFiles.uriCache;
                Cursor cursor = null;
                ArrayList list;
                // From API 30 the folder is reached through a document tree Uri, not through File
                // paths.
                if (Build.VERSION.SDK_INT >= 30) {
                    list = new ArrayList<>();
                    HashMap<String, Uri> cachedUris = BackupFiles.uriCache;
                    // A Uri kept in the shared cache from an earlier call skips the tree walk
                    // below.
                    Uri uri = cachedUris.get(androidx.window.layout.d_2.q("EW8OLiJoWHQ8YSZw", "tDrcU9nN"));
                    if (uri == null) {
                        String rootName = androidx.window.layout.d_2.q("CW8FLiNoNXQ8YSZw", "yNjhTTsH");
                        String appFolder = BackupFiles.appFolder;
                        // Without a persisted permission the walk is skipped and the list stays
                        // empty.
                        UriPermission permission = BackupFiles.findPersistedUriPermission(activity);
                        DocumentFile statusesDir;
                        DocumentFile rootDir;
                        DocumentFile appDir;
                        DocumentFile mediaDir;
                        // Walks down the granted tree one folder at a time; any missing level leaves no folder
                        if (permission == null || (rootDir = DocumentFile.fromTreeUri(activity, permission.getUri()).findFile(rootName)) == null
                                || (appDir = rootDir.findFile(appFolder)) == null
                                || (mediaDir = appDir.findFile(androidx.window.layout.d_2.q("H2VWaWE=", "YOR2y1BH"))) == null
                                || (statusesDir = mediaDir.findFile(androidx.window.layout.d_2.q("QFMHYSV1BGVz", "SoQPq6ZO")))
                                == null) {
                            statusesDir = null;
                        }
                        if (statusesDir != null) {
                            uri = statusesDir.getUri();
                        } else {
                            uri = null;
                        }
                        // Only a folder that was found is cached, so a missing one is searched for
                        // again on the next call.
                        if (uri != null) {
                            cachedUris.put(androidx.window.layout.d_2.q("DG9fLgFoWHQBYSZw", "WshchsQ2"), uri);
                        }
                    }
                    if (uri != null) {
                        try {
                            // The provider is queried for the tree's child documents with a
                            // four-column projection; the loop reads those columns by index 0 to
                            // 3, so their order here must match.
                            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                                    DocumentsContract.getDocumentId(uri));
                            cursor = activity.getContentResolver()
                                    .query(childrenUri,
                                    new String[]{androidx.window.layout.d_2.q("HG8udSBlV3QQaWQ=", "n6xMM9cv"),
                                    androidx.window.layout.d_2.q("A2FBdCltVmQbZj9lZA==", "kuYbDiFs"),
                                    androidx.window.layout.d_2.q("AmlfZSl0QHBl", "fmBGb2Jw"),
                                    androidx.window.layout.d_2.q("MGRbcwZsWHktbjdtZQ==", "wiLnjEAI")},
                                    androidx.window.layout.d_2.q("MGRbcwZsWHktbjdtMT0_", "VJjYPhCR"),
                                    null, null);
                            // Each row becomes a StatusItem whose Uri is rebuilt from the tree Uri
                            // and the row's document id.
                            while (cursor.moveToNext()) {
                                StatusItem item = new StatusItem();
                                item.uri = DocumentsContract.buildDocumentUriUsingTree(uri, cursor.getString(0));
                                item.lastModified = cursor.getLong(1);
                                item.type = cursor.getString(2);
                                item.name = cursor.getString(3);
                                AppLog.logInfo(androidx.window.layout.d_2.q("CGkdZAJ0FnQ9c2Y-", "WBs5xoWI")
                                        + item.getType() + "  " + item.name);
                                // A row is kept only when its type starts with one of two
                                // prefixes; a row with a null type is dropped.
                                if (item.getType() != null && (item.getType()
                                        .startsWith(androidx.window.layout.d_2.q("GWlWZRkv", "vu1jKBJf")) || item.getType()
                                        .startsWith(androidx.window.layout.d_2.q("Bm1TZxMv", "433yjYYx")))) {
                                    list.add(item);
                                }
                            }
                        } catch (Exception queryError) {
                            // A failed query is only printed, and items added before the failure
                            // stay in the list.
                            queryError.printStackTrace();
                        } finally {
                            // The cursor is closed on every path, including when the loop throws.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    // This branch sorts with STATUS_ORDER, while the File branch sorts with
                    // ModifiedTimeComparator.
                    Collections.sort(list, ListComparators.STATUS_ORDER);
                } else {
                    // Below API 30 the same relative folder is looked up under two roots of
                    // external storage, and the files of both are merged into one list.
                    String appFolder = BackupFiles.appFolder;
                    String separator = File.separator;
                    String relativePath = appFolder + separator + androidx.window.layout.d_2.q("ImVWaWE=", "cPRL8c4M")
                            + separator + androidx.window.layout.d_2.q("QFMHYSV1BGVz", "YFC720WZ") + separator;
                    ArrayList found = new ArrayList<>();
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    StatusFileFilter filter = new StatusFileFilter();
                    File dir = new File(absolutePath + separator + relativePath);
                    // listFiles can still return null, for example on an I/O error, hence the null
                    // check before the loop.
                    if (dir.isDirectory() && dir.exists()) {
                        File[] files = dir.listFiles(filter);
                        if (files != null) {
                            for (int i = 0; i < files.length; i++) {
                                File file = files[i];
                                // Items built from files keep their absolute path as well as a Uri
                                // from FileUtils.toUri, and their type comes from classifyFile
                                // rather than a provider column.
                                StatusItem item = new StatusItem();
                                item.path = file.getAbsolutePath();
                                item.type = BackupFiles.classifyFile(file);
                                item.name = file.getName();
                                item.lastModified = file.lastModified();
                                item.uri = FileUtils.toUri(activity, file);
                                found.add(item);
                            }
                        }
                    }
                    // The second root is the storage root plus a fixed extra segment, followed by
                    // the same relative path.
                    String mediaPath = absolutePath
                            + androidx.window.layout.d_2.q("QEFcZARvUGRdbTNkPWFCYyhtXXcnYT1zKnA2Lw==",
                            "IKxQKFAD") + relativePath;
                    File mediaDir = new File(mediaPath);
                    if (mediaDir.isDirectory() && mediaDir.exists()) {
                        File[] files = mediaDir.listFiles(filter);
                        if (files != null) {
                            for (int i = 0; i < files.length; i++) {
                                File file = files[i];
                                StatusItem item = new StatusItem();
                                item.path = file.getAbsolutePath();
                                item.type = BackupFiles.classifyFile(file);
                                item.name = file.getName();
                                item.lastModified = file.lastModified();
                                item.uri = FileUtils.toUri(activity, file);
                                found.add(item);
                            }
                        }
                    }
                    // Files from both roots are sorted together, so the result has one order
                    // rather than two separate blocks.
                    Collections.sort(found, new ModifiedTimeComparator());
                    list = found;
                }
                // Saved items are fetched on both branches and matched against the list by file
                // name only.
                List<StatusItem> savedItems = BackupFiles.listBackupFiles(activity);
                // Marks every listed status whose name is also among the saved ones
                if (!CommonUtils.isNullOrEmpty(list) && !CommonUtils.isNullOrEmpty(savedItems)) {
                    for (StatusItem item : (ArrayList<StatusItem>) list) {
                        // Each item starts as false and turns true at the first saved entry with
                        // an equal non-null name, e.g. a listed a.jpg matches a saved a.jpg; an
                        // item with a null name never matches.
                        item.saved = false;
                        for (StatusItem savedItem : savedItems) {
                            String name = item.name;
                            if (name != null && name.equals(savedItem.name)) {
                                item.saved = true;
                                break;
                            }
                        }
                    }
                }
                // Both branches return a freshly made list, so the result may be empty but is
                // never null.
                return list;
            }
        }
    }

    /**
     * Ignores kind and obj2: target is first passed to ld.p_2.c.a, and only afterwards does the
     * listener in obj receive it through onComplete.
     */
    @Override
    public void b(Object obj, Object obj2) {

                ld.o_2 completionTask = (ld.o_2) target;
                ca.c_2 listener = (ca.c_2) obj;
                HashMap<Integer, HashSet<Integer>> idGroups = ld.o_2.j;
                // A null target fails here, before either call runs.
                Objects.requireNonNull(completionTask);
                ld.p_2.c.a(completionTask);
                listener.onComplete(completionTask);

    }

    @Override
    public boolean isViewOfClasses(View view) {

        // Returns true as soon as any class in the array accepts view as an instance, so a
        // subclass also matches; an empty array returns false, and a null view matches nothing
        // because isInstance(null) is false.
        Class[] classes = (Class[]) target;

        boolean result = false;
        int i = 0;
        while (true) {

            if (i < classes.length) {
                if (classes[i].isInstance(view)) {
                    result = true;
                    break;
                }

                i++;
            } else {
                result = false;
                break;
            }
        }

        return result;

    }

    /**
     * Kind 8 takes a Boolean success flag for the feedback screen's pending image; every other
     * kind takes an ActivityResult for the email screen.
     */
    @Override
    public void onActivityResult(Object obj) {

        String tag = null;
        switch (kind) {
            default:
                ActivityResult result = (ActivityResult) obj;
             TalviTraSetEmailActivity   host = (TalviTraSetEmailActivity) target;
                TalviTraSetEmailActivity.Companion companion = TalviTraSetEmailActivity.Companion;
                Intrinsics.checkNotNullParameter(host,
                        androidx.window.layout.d_2.q("G2hbc1Iw", "gCWZrgjE"));
                // -1 is Activity.RESULT_OK; any other result skips the list update but still
                // clears startBlocked below.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        tag = intent.getStringExtra(androidx.window.layout.d_2.q("DnVGaDdjWm8HbnQ=", "QfKFKEUj"));
                    }
                    // An extra that passes isValidEmail becomes a one-element list; a missing or
                    // invalid extra falls back to the device accounts.
                    List list = (tag == null || !host.isValidEmail(tag)) ? null : Collections.singletonList(tag);
                    if (list != null) {
                        Intrinsics.checkNotNullExpressionValue(list,
                                androidx.window.layout.d_2.q("NgoSIFMgRiBvIHYgaSB4IFEgWWE_YWB1r4DlY1tvE245TlNtFilsIG8gdiBpIHggUSATfQ==", "29M2sf7N"));
                    } else {
                        String label = AppUtils.LABEL;
                        String message = androidx.window.layout.d_2.q("Sj1tPVY9TD1yPWs9dD1lIBZlR0EqYyF1I3QGbVlpCiAEdDFyHy4=", "vPwPkqd4");
                        AppLog.logInfo(message);
                        // The fallback collects the name of every device account that matches the
                        // platform email pattern; the 3 is only the initial capacity.
                        ArrayList accountEmails = new ArrayList(3);
                        list = accountEmails;
                        Pattern pattern = Patterns.EMAIL_ADDRESS;
                        // Any exception while reading accounts is swallowed, keeping the names
                        // collected up to that point.
                        try {
                            for (Account account : AccountManager.get(host).getAccounts()) {
                                if (pattern.matcher(account.name).matches()) {
                                    list.add(account.name);
                                    String message2 = androidx.window.layout.d_2.q("bT16PWk9aD1yPWs9dD1lIBZlR0EqYyF1I3QGbVlpCiBqIA==", "g9PGTUmH");
                                    AppLog.logInfo(message2 + account.name);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        androidx.window.layout.d_2.q("FAoSIFYgGSBSIHYgdCBNIGcgMnA_VT1ptYCVRSxhEGxHdFppBSkzIFIgdiB0IE0gZyBTfQ==", "woNZW3Ay");
                    }
                    // The list is stored on the host even when it is empty; a non-empty list fills
                    // the input with its first entry and places the cursor after its last
                    // character.
                    host.emailList = list;
                    if (!list.isEmpty()) {
                        String email = host.emailList.get(0);
                        ((TalviTraSetEmailBinding) host.binding).emailInput.setText(email);
                        ((TalviTraSetEmailBinding) host.binding).emailInput.setSelection(email.length());
                    }
                }
                // Cleared after every result, whether it was OK or not.
                ApplicationLife.startBlocked = false;

                return;
            case 8:
                FeedBackActivity host_ = (FeedBackActivity) this.target;
                Boolean isSuccess= (Boolean)obj;
                Objects.requireNonNull(host_);
                AppLog.logInfo(androidx.window.layout.d_2.q("HWVBdRp0Og==", "Pr4bMywJ")+isSuccess);
                // An adapter entry is only added when the flag is true and an image Uri is
                // pending.
                if (isSuccess) {
                    if (host_.imageUri != null) {
                        ShareData shareData=new ShareData();
                        shareData.uri=host_.imageUri;
                        host_.imgAdapter.addData(shareData);

                    }
                }
                // The pending image state is cleared and capture re-enabled whatever the outcome,
                // so the next attempt starts with no leftover Uri or path.
                host_.imageUri=null;
                host_.imagePath=null;
                host_.cameraAllowed=true;

                return;

        }


    }

    /**
     * Resets the scheduler's store and always returns null; kind is not read.
     */
    @Override
    public Object dispose() {

        ((TaskScheduler) target).store.reset();

        return null;
    }


    /**
     * Writes the new value into ConfigStore only when a debug flag is set in the fragment's MMKV
     * store; otherwise it shows a message and leaves the config unchanged. It returns true in both
     * cases, so the preference still takes the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        DebugPreferenceFragment debugAdPreferenceFragment = (DebugPreferenceFragment) target;
        Intrinsics.checkNotNullParameter(debugAdPreferenceFragment, androidx.window.layout.d_2.q("G2hbc1Iw", "hEEwdyPy"));
        Intrinsics.checkNotNullParameter(preference,
                androidx.window.layout.d_2.q("VmEvbwV5NW86c3ZwKHI5bRR0VnJpMD4=", "u7jAkXDV"));
        DebugPreferenceDataStore store = debugAdPreferenceFragment.getDataStore();
        String key = androidx.window.layout.d_2.q("C2VQdRFfT2kWZTlfNWQybzVkFnIQcz5pDWNo", "QYPPyCun");
        MMKV mmkv = store.mmkv;
        // A missing MMKV instance counts as the flag being off.
        boolean isInDebug = mmkv != null ? mmkv.getBoolean(key, false) : false;
        if (isInDebug) {
            // A null new value is stored as an empty string.
            String str = newValue != null ? newValue.toString() : null;
            if (str == null) {
                str = "";
            }
            // apply runs after the assignment, so it acts on the new string; both calls get the
            // store through getInstance with the host activity.
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).value = str;
            ConfigStore.getInstance(debugAdPreferenceFragment.getHostActivity()).apply(debugAdPreferenceFragment.getHostActivity());
        } else {
            debugAdPreferenceFragment.showMessage(
                    androidx.window.layout.d_2.q("iq_65caIv7zP5cavrbjS6M-51b_J5cSxpafF6ZqRg7nd5dyKpY7I5fWPs7zJ5d2z", "O2bMCZsH")
            );
        }

        return true;
    }


    @Override
    public void invoke(Object obj) {


        // ListenerSet calls this once for each registered listener, so every listener receives the
        // same stored playback error.
        PlayerHolder holder = (PlayerHolder) target;
        Player.Listener listener = (Player.Listener) obj;
        listener.onPlayerError(holder.playbackError);


        return;
    }
}
