// Stand-in for ML Kit face detection (com.google.mlkit, not served by the registries here).
// A detector that finds things of type T in a camera frame.
package com.google.mlkit.vision.interfaces;

import androidx.camera.core.ImageProxy;

import java.io.Closeable;

public interface Detector<T> extends Closeable {
    T process(ImageProxy image);

    @Override
    void close();
}
