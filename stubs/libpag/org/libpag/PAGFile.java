// Stand-in for libpag (com.tencent.tav:libpag): its native renderer does not load on the JVM host.
// A PAG file: loads when the file or asset can be read (null otherwise, as the library answers),
// and keeps the images and texts that replace its editable layers. Nothing parses or draws it.
package org.libpag;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PAGFile extends PAGComposition {
    private final String path;
    private final Map<Integer, PAGImage> images = new HashMap<>();
    private final Map<Integer, PAGText> texts = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).canRead() ? new PAGFile(path) : null;
    }

    public static PAGFile Load(AssetManager manager, String fileName) {
        if (manager == null || fileName == null) return null;
        try (InputStream ignored = manager.open(fileName)) {
            return new PAGFile("assets://" + fileName);
        } catch (IOException e) {
            return null;
        }
    }

    public String path() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void replaceImage(int editableIndex, PAGImage image) {
        if (image == null) images.remove(editableIndex);
        else images.put(editableIndex, image);
    }

    public PAGText getTextData(int editableIndex) {
        PAGText text = texts.get(editableIndex);
        return text != null ? text : new PAGText();
    }

    public void replaceText(int editableIndex, PAGText text) {
        if (text == null) texts.remove(editableIndex);
        else texts.put(editableIndex, text);
    }
}
