/*
 * Checks the download helpers directly on a plain Application: saving bytes and sharing them
 * through the file provider, choosing a saver by API level, deriving a file type from a URL, a
 * name or a MIME type, and deleting saved files. The only shared state is Build.VERSION.SDK_INT,
 * which one test changes and then restores.
 */
package web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import org.robolectric.Shadows;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.web.Api29FileSaver;
import app.web.FileSaverSelector;
import app.web.LegacyFileSaver;
import app.web.ScopedFileSaver;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.DownloadFileUtils;
import whatsapp.scan.whatscan.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebDownloadJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedBytesEndAsAFileServedByTheFileProvider() throws Exception {
        byte[] data = {1, 2, 3, 4};
        // FileSaverSelector picks the saver for the running SDK, so this exercises whichever one
        // the default level selects.
        File file = new FileSaverSelector().saveFile(app, "123.png", data);
        assertArrayEquals(data, Files.readAllBytes(file.toPath()));
        // The share URI is a content URI from the app's file provider, not a file path.
        Uri uri = FileUtils.getSharedUri(app, file);
        assertEquals("content", uri.getScheme());
        assertEquals("whatsapp.web.whatscan.whatsweb.qrscan.fileprovider", uri.getAuthority());
    }

    @Test
    public void saverFollowsTheApiLevel() {
        // SDK_INT is static and seen by later tests, so it is saved here and restored in finally
        // even when an assertion fails.
        int sdk = Build.VERSION.SDK_INT;
        try {
            // The default level gives the scoped saver; exactly 29 gives Api29FileSaver and 28
            // gives LegacyFileSaver.
            assertTrue(new FileSaverSelector().writer instanceof ScopedFileSaver);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
            assertTrue(new FileSaverSelector().writer instanceof Api29FileSaver);
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
            assertTrue(new FileSaverSelector().writer instanceof LegacyFileSaver);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void typeComesFromTheSuffix() {
        // The suffix is taken from the last path segment with the query dropped and then
        // lower-cased: photo.JPG?x=1 gives .jpg, and the dot in a.b earlier in the path is
        // ignored.
        assertEquals(".jpg", FileUtils.getTypeFromPrefix("https://x/y/a.b/photo.JPG?x=1"));
        // A last segment with no dot, or one ending in a bare dot, gives an empty string.
        assertEquals("", FileUtils.getTypeFromPrefix("blob:https://x/123e4567"));
        assertEquals("", FileUtils.getTypeFromPrefix("name."));
        // the blob download names its file by the MIME type the page gives
        Shadows.shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        // A MIME type is mapped back to an extension through MimeTypeMap, registered just above;
        // an unknown type gives an empty string.
        assertEquals(".jpg", FileUtils.getTypeFromPrefix("image/jpeg"));
        assertEquals("", FileUtils.getTypeFromPrefix("application/x-unknown-thing"));
        DownloadFileEntity entity = new DownloadFileEntity();
        entity.fileName = "report.PDF";
        // Extension matching ignores case (report.PDF gives PDF), xlsx maps to XLS, and an unknown
        // extension makes findMimeTypes return null.
        assertSame(DownloadFileUtils.MimeTypes.PDF, DownloadFileUtils.findMimeTypes(entity));
        entity.fileName = "sheet.xlsx";
        assertSame(DownloadFileUtils.MimeTypes.XLS, DownloadFileUtils.getMimeType(entity));
        entity.fileName = "a.bin";
        assertNull(DownloadFileUtils.findMimeTypes(entity));
    }

    @Test
    public void deleteRemovesTheFile() throws Exception {
        File file = new FileSaverSelector().saveFile(app, "del.txt", new byte[]{7});
        DownloadFileEntity entity = DownloadFileEntity.createFromFile(file, "", DownloadFileEntity.FROM_DOWNLOAD);
        // deleteFiles returns a stream, and blockingFirst waits for its first result so the file
        // is gone before the check.
        DownloadFileUtils.deleteFiles(app, Collections.singletonList(entity)).blockingFirst();
        assertFalse(file.exists());
    }
}
