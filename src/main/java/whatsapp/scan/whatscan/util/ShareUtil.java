package whatsapp.scan.whatscan.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.window.layout.d_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import videopreview.VideoSource;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class ShareUtil extends FileUtils
{
    public static final int NO_FLAGS = 0;

    public static void shareUri(Context context, Uri fileUri) {
        try {
            Intent intent = new Intent();
            intent.setAction(d_2.q("", ""));
            intent.putExtra(d_2.q("", ""), fileUri);
            intent.addFlags(NO_FLAGS | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            final String s = context.getContentResolver().getType(fileUri);
            AppLog.logInfo(d_2.q("", "") + s);
            intent.setType(s);
            intent.setClipData(new ClipData(context.getString(R.string.share).toString(), new String[] { s }, new ClipData.Item(fileUri)));
            Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.share));
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(chooserIntent, 565628);
                return;
            }
            context.startActivity(chooserIntent);
        }
        catch (Exception ex) {
            AppLog.logError(ex.getMessage(), ex);
            ToastUtil.showWarningToast(context, context.getString(R.string.until));
        }
    }

    public static void shareFile(Context context, File file) {
        try {
            Uri b = getSharedUri(context, file);
            shareUri(context, b);
        }
        catch (Exception ex) {
            AppLog.logError(ex.getMessage(), ex);
            ToastUtil.showWarningToast(context, context.getString(R.string.until));
        }
    }

    public static void shareFiles(Context context, List<? extends VideoSource> list) {
        if (ij.r.i(list)) {
            return;
        }
        if (list.size() == 1) {
            shareUri(context, list.get(0).getFileUriPath(context));
            return;
        }
        ArrayList<Uri> list2 = new ArrayList<Uri>();
        for (final VideoSource fileItem : list) {
            list2.add(fileItem.getFileUriPath(context));
        }
        shareUriList(context, list2);
    }

    public static void shareUriList(Context context, List<Uri> list) {
        if (ij.r.i(list)) {
            return;
        }
        try {
            final ContentResolver contentResolver = context.getContentResolver();
            String type = null;
            for (final Uri next : list) {
                final String nextType = contentResolver.getType(next);
                if (type == null) {
                    type = nextType;
                } else if (nextType != null && !nextType.equals(type)) {
                    final String major = type.substring(0, type.indexOf('/') + 1);
                    type = (major.length() > 0 && nextType.startsWith(major)) ? major + "*" : "*/*";
                }
            }
            final Intent intent = new Intent();
            intent.setAction(d_2.q("", ""));
            intent.putParcelableArrayListExtra(d_2.q("", ""), (ArrayList)new ArrayList<>(list));
            intent.addFlags(NO_FLAGS | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AppLog.logInfo(d_2.q("", "") + type);
            intent.setType(type != null ? type : d_2.q("", ""));
            ClipData clipData = null;
            ClipDescription description = new ClipDescription(context.getString(R.string.share).toString(), new String[] { type });
            for (final Uri uri : list) {
                if (clipData == null) {
                    clipData = new ClipData(description, new ClipData.Item(uri));
                } else {
                    clipData.addItem(new ClipData.Item(uri));
                }
            }
            intent.setClipData(clipData);
            Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.share));
            if (context instanceof Activity) {
                ((Activity)context).startActivityForResult(chooserIntent, 565628);
                return;
            }
            context.startActivity(chooserIntent);
        }
        catch (Exception ex) {
            AppLog.logError(ex.getMessage(), ex);
            ToastUtil.showWarningToast(context, context.getString(R.string.until));
        }
    }
}
