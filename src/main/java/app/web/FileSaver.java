package app.web;

import android.content.Context;

import java.io.File;

public interface FileSaver {
    File saveFile(Context context, String fileName, byte[] data) throws Exception;
}
