package app.ui.support;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.TrackNameProvider;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import java.util.Locale;
import java.util.Objects;

import com.google.android.exoplayer2.ui.R;

public class TrackNameFormatter implements TrackNameProvider {

    /** An empty string. */
    private static final String EMPTY = "";

    public final Resources resources;

    /**
     * Creates an instance that uses pattern strings from {@code resources}.
     *
     * @param resources Resources whose strings are used when formatting the track name (see {@link
     *     R.string#exo_track_resolution}, etc.)
     */
    public TrackNameFormatter(Resources resources) {
        this.resources = Objects.requireNonNull(resources);
    }

    @Override
    public String getTrackName(Format format) {
        // Track types: -1 unknown, 1 audio, 2 video.
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // An unknown MIME type is resolved in a fixed order: the video media type of format.codecs,
        // then its audio media type, then any set width or height field, then any set y or z
        // field. -1 marks an unset field, and the type stays -1 when all four checks fail.
        if (trackType == -1) {
            if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
                trackType = 1;
            } else if (format.width != -1 || format.height != -1) {
                trackType = 2;
            } else if (format.channelCount != -1 || format.sampleRate != -1) {
                trackType = 1;
            }
        }

        String trackName;
        if (trackType == 2) {
            String roleLabel = getRoleLabel(format);
            int width = format.width;
            int height = format.height;
            String resolution =
                width != -1 && height != -1
                    ? resources.getString(R.string.exo_track_resolution, width, height)
                    : EMPTY;
            trackName = joinNonEmpty(roleLabel, resolution, buildBitrateString(format));
        } else if (trackType == 1) {
            String languageLabel = getLanguageLabel(format);
            int channelCount = format.channelCount;
            String channels = EMPTY;
            // Zero, negative and -1 channel counts all leave the channel text empty.
            if (channelCount != -1 && channelCount >= 1) {
                switch (channelCount) {
                    case 1:
                        channels = resources.getString(R.string.exo_track_mono);
                        break;
                    case 2:
                        channels = resources.getString(R.string.exo_track_stereo);
                        break;
                    // Both 6 and 7 channels get the 5.1 label.
                    case 6:
                    case 7:
                        channels = resources.getString(R.string.exo_track_surround_5_point_1);
                        break;
                    case 8:
                        channels = resources.getString(R.string.exo_track_surround_7_point_1);
                        break;
                    // All other counts, such as 3, 4, 5 or more than 8, get the generic surround
                    // label.
                    default:
                        channels = resources.getString(R.string.exo_track_surround);
                        break;
                }
            }
            trackName = joinNonEmpty(languageLabel, channels, buildBitrateString(format));
        } else {
            // Tracks that are neither audio nor video show only language and role, with no
            // bitrate.
            trackName = getLanguageLabel(format);
        }

        // An empty name from any branch falls back to the unknown-track string, so the result is
        // never empty.
        return trackName.length() == 0
            ? resources.getString(R.string.exo_track_unknown)
            : trackName;
    }

    /**
     * Divides by one million before formatting. For example, 2_500_000 becomes 2.5f. -1 gives an
     * empty string, which joinNonEmpty then skips.
     */
    public final String buildBitrateString(Format format) {
        int bitrate = format.bitrate;
        return bitrate == -1
            ? ""
            : resources.getString(R.string.exo_track_bitrate, bitrate / 1_000_000f);
    }

    public final String getLanguageLabel(Format format) {
        String language = format.language;
        String languageName;
        // "und" is treated the same as no language at all.
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            // forLanguageTag needs API 21, and the display locale category needs API 24; older
            // devices fall back to the Locale constructor and the default locale.
            Locale locale =
                Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale =
                Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            languageName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // Capitalizes the first code point rather than the first char, so a leading
                    // surrogate pair is never split. Case rules come from the display locale.
                    int firstCodePointLen = languageName.offsetByCodePoints(0, 1);
                    languageName =
                        languageName.substring(0, firstCodePointLen).toUpperCase(displayLocale)
                            + languageName.substring(firstCodePointLen);
                } catch (IndexOutOfBoundsException e) {
                    // Keep the name as it is.
                }
            } else {
                languageName = EMPTY;
            }
        } else {
            languageName = EMPTY;
        }

        String languageAndRole = joinNonEmpty(languageName, getRoleLabel(format));
        // Fallback order: language and role together, then format.label, then the empty string.
        return TextUtils.isEmpty(languageAndRole)
            ? !TextUtils.isEmpty(format.label) ? format.label : EMPTY
            : languageAndRole;
    }

    /**
     * Each set bit in format.roleFlags adds a label, always in this order: alternate (2), supplementary
     * (4), commentary (8), captions (0x40 or 0x400). For example, e = 6 yields the alternate label
     * joined with the supplementary label.
     */
    public final String getRoleLabel(Format format) {
        String roles = EMPTY;
        // Alternate role.
        if ((format.roleFlags & 2) != 0) {
            roles = resources.getString(R.string.exo_track_role_alternate);
        }
        // Supplementary role.
        if ((format.roleFlags & 4) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_supplementary));
        }
        // Commentary role.
        if ((format.roleFlags & 8) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_commentary));
        }
        // Caption roles.
        if ((format.roleFlags & 0x440) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roles;
    }

    /**
     * Skips empty items and folds the rest pairwise through exo_item_list. For example, ("", "A",
     * "B") gives exo_item_list("A", "B"). No items, or only empty ones, give the empty string. A
     * null item throws NullPointerException at length().
     */
    public final String joinNonEmpty(String... items) {
        String itemList = EMPTY;
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(itemList)) {
                    itemList = item;
                } else {
                    itemList = resources.getString(R.string.exo_item_list, itemList, item);
                }
            }
        }
        return itemList;
    }
}
