// Stand-in for the SoftSugar/SenseMe beauty renderer (com.softsugar.stmobile, not served by the registries here).
// The effect engine with no renderer behind it: it keeps the beauty settings, filters and packages
// it is given, and render passes each frame through unchanged (the output is the input texture).
package com.softsugar.stmobile;

import android.content.Context;
import android.content.res.AssetManager;

import com.softsugar.stmobile.model.STEffectRenderInParam;
import com.softsugar.stmobile.model.STEffectRenderOutParam;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores each setting in maps that destroyInstance empties, hands out package ids counting up from
 * 1, and returns ST_E_HANDLE from most calls made before createInstance.
 */
public class STMobileEffectNative {
    public static final int ST_OK = 0;
    public static final int ST_E_INVALIDARG = -1;
    public static final int ST_E_HANDLE = -2;

    private boolean created;
    private int nextPackageId = 1;
    private final Set<Integer> packages = new HashSet<>();
    private final Map<Integer, Float> params = new HashMap<>();
    private final Map<Integer, Float> beautyStrengths = new HashMap<>();
    private final Map<Integer, Integer> beautyModes = new HashMap<>();
    private final Map<Integer, String> beautyPaths = new HashMap<>();
    private final Map<Long, Float> groupStrengths = new HashMap<>();

    public int createInstance(Context context, int mode) {
        created = true;
        return ST_OK;
    }

    public int destroyInstance(boolean releaseGLResource) {
        created = false;
        packages.clear();
        params.clear();
        beautyStrengths.clear();
        beautyModes.clear();
        beautyPaths.clear();
        groupStrengths.clear();
        return ST_OK;
    }

    public int setParam(int param, float value) {
        if (!created) return ST_E_HANDLE;
        params.put(param, value);
        return ST_OK;
    }

    public int addPackage(String path) {
        if (!created) return ST_E_HANDLE;
        if (path == null || path.isEmpty()) return ST_E_INVALIDARG;
        int id = nextPackageId++;
        packages.add(id);
        return id;
    }

    public int removeEffect(int id) {
        if (!created) return ST_E_HANDLE;
        return packages.remove(id) ? ST_OK : ST_E_INVALIDARG;
    }

    public int setPackageBeautyGroupStrength(int packageId, int groupType, float strength) {
        if (!created) return ST_E_HANDLE;
        if (!packages.contains(packageId)) return ST_E_INVALIDARG;
        groupStrengths.put(((long) packageId << 32) | (groupType & 0xffffffffL), strength);
        return ST_OK;
    }

    public int setBeautyStrength(int type, float strength) {
        if (!created) return ST_E_HANDLE;
        beautyStrengths.put(type, strength);
        return ST_OK;
    }

    public int setBeautyMode(int type, int mode) {
        if (!created) return ST_E_HANDLE;
        beautyModes.put(type, mode);
        return ST_OK;
    }

    /** A null or empty path clears the beauty of that type. */
    public int setBeauty(int type, String path) {
        if (!created) return ST_E_HANDLE;
        if (path == null || path.isEmpty()) beautyPaths.remove(type);
        else beautyPaths.put(type, path);
        return ST_OK;
    }

    public int setBeautyFromAssetsFile(int type, String assetPath, AssetManager assets) {
        if (assets == null) return ST_E_INVALIDARG;
        return setBeauty(type, assetPath);
    }

    /** What detection the current effects need; none of them needs any here. */
    public long getHumanActionDetectConfig() {
        return 0L;
    }

    public int render(STEffectRenderInParam in, STEffectRenderOutParam out, boolean needOutputHumanAction) {
        if (!created) return ST_E_HANDLE;
        if (in == null || in.texture == null || out == null) return ST_E_INVALIDARG;
        // Unlike the SenseMe engine, which draws effects into the caller's output texture, this
        // points out.texture at the input texture, leaving the caller's own output texture
        // untouched.
        out.texture = in.texture;
        return ST_OK;
    }
}
