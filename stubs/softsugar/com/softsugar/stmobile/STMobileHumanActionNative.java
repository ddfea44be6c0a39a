// Stand-in for the SoftSugar/SenseMe beauty renderer (com.softsugar.stmobile, not served by the registries here).
// Face detection with no detection engine: models load when their asset exists, and every
// detection finds no face.
package com.softsugar.stmobile;

import android.content.res.AssetManager;

import com.softsugar.stmobile.model.STHumanAction;

import java.io.IOException;
import java.io.InputStream;

public class STMobileHumanActionNative {
    public static final int ST_OK = 0;
    public static final int ST_E_INVALIDARG = -1;
    public static final int ST_E_FILE_NOT_FOUND = -7;
    public static final int ST_E_HANDLE = -2;

    private boolean created;
    private STHumanAction humanAction;

    public int createInstanceFromAssetFile(String modelPath, int config, AssetManager assets) {
        int r = checkAsset(modelPath, assets);
        created = r == ST_OK;
        return r;
    }

    public int addSubModelFromAssetFile(String modelPath, AssetManager assets) {
        if (!created) return ST_E_HANDLE;
        return checkAsset(modelPath, assets);
    }

    /** Detects on one frame; no face is ever found here. */
    public int nativeHumanActionDetectPtr(byte[] image, int format, long detectConfig, int rotate, int width, int height) {
        if (!created) return ST_E_HANDLE;
        if (image == null || width <= 0 || height <= 0) return ST_E_INVALIDARG;
        humanAction = new STHumanAction(0);
        return ST_OK;
    }

    /** Keeps a copy of the last detection for rendering. */
    public void nativeHumanActionPtrCopy() {
    }

    /** The handle of the kept detection result, 0 when there is none. */
    public long getNativeHumanActionPtrCopy() {
        return humanAction == null ? 0L : 1L;
    }

    public STHumanAction getNativeHumanAction() {
        return humanAction;
    }

    public void destroyInstance() {
        created = false;
        humanAction = null;
    }

    private static int checkAsset(String path, AssetManager assets) {
        if (path == null || assets == null) return ST_E_INVALIDARG;
        try (InputStream in = assets.open(path)) {
            return ST_OK;
        } catch (IOException e) {
            return ST_E_FILE_NOT_FOUND;
        }
    }
}
