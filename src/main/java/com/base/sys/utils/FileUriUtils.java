/*
 * Turns file-system paths into a File or a shareable Uri, returning null instead of throwing when
 * the path is empty or conversion fails.
 */
package com.base.sys.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.config.AppContext;

import com.galvavik.android.sys.AppLog;

import java.io.File;

public final class FileUriUtils {


    public static Uri getUriForPath(Context context, String path) {
        Uri taskImageUri = null;
        if(CheckUtils.isNotEmpty(path)){
            try{
                File file = new File(path);
                // From API 24 a content Uri comes from the FileProvider whose authority is the
                // application id plus ".fileProvider", which must match the provider declared in
                // the manifest; older versions get a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    taskImageUri = FileProvider.getUriForFile(context, AppContext.instance.getApplicationId() + ".fileProvider", file);
                }else{
                    taskImageUri = Uri.fromFile(file);
                }
                AppLog.info("MicoFilePath fromFile:" + taskImageUri);
            }catch (Throwable t){
                AppLog.error(t);
            }
        }
        return taskImageUri;
    }

    public static File toFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                return new File(path);
            } catch (Throwable t) {
                AppLog.error(t);
            }
        }
        return null;
    }
}
