package com.solmeno.id3.sdk.utils;

import android.content.Context;

import java.io.File;

public class ContextFileUtils {
    /**
     * The path of a directory named dirType (e.g. Environment.DIRECTORY_PICTURES) in the app's
     * private files directory, created when missing.
     */
    public static String getPrivateFilePath(Context context, String dirType) {
        File dir = new File(context.getFilesDir(), dirType);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
