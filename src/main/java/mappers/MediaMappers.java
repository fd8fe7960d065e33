/*
 * Turns stored download rows into media-tab items, each tagged with a kind. TO_MEDIA_LIST is an
 * RxJava mapping step that calls typeOf once per row, keeping row order.
 */
package mappers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.functions.Function;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;

/** Maps the recovered-media rows to the media tab's items, each with its kind. */
public final class MediaMappers {
    public static final Function<List<DownloadFileEntity>, List<LorreTroMediaBean>> TO_MEDIA_LIST = entities -> {
        List<LorreTroMediaBean> beans = new ArrayList<>();
        // A null input list yields an empty list instead of an error.
        if (entities != null) {
            for (DownloadFileEntity entity : entities) {
                beans.add(new LorreTroMediaBean(entity, typeOf(entity)));
            }
        }
        return beans;
    };

    private MediaMappers() {
    }

    /** The kind of a recovered medium from its file suffix. */
    public static int typeOf(DownloadFileEntity entity) {
        // Lower-cased with Locale.US, so "PHOTO.JPG" matches ".jpg" whatever the device language.
        // A null name becomes empty and falls through to TYPE_FILE.
        String name = entity.fileName == null ? "" : entity.fileName.toLowerCase(Locale.US);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
            return LorreTroMediaBean.TYPE_IMAGE;
        }
        if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv")) {
            return LorreTroMediaBean.TYPE_VIDEO;
        }
        if (name.endsWith(".opus") || name.endsWith(".ogg") || name.endsWith(".m4a") || name.endsWith(".aac")
                || name.endsWith(".mp3") || name.endsWith(".amr") || name.endsWith(".wav")) {
            return LorreTroMediaBean.TYPE_VOICE;
        }
        // The checks run in order, first match wins. For example, "a.gif" skips the image, video
        // and voice suffixes and returns TYPE_GIF.
        if (name.endsWith(".gif")) {
            return LorreTroMediaBean.TYPE_GIF;
        }
        if (name.endsWith(".webp")) {
            return LorreTroMediaBean.TYPE_STICKER;
        }
        // Names with an unlisted suffix or none at all, such as "doc.pdf" or "readme", end here.
        return LorreTroMediaBean.TYPE_FILE;
    }
}
