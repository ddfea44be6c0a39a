// Stand-in for ML Kit face detection (com.google.mlkit, not served by the registries here).
// A face detector with no detection model behind it: every frame yields no face.
package com.google.mlkit.vision.face;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.interfaces.Detector;

import java.util.Collections;
import java.util.List;

public final class FaceDetector implements Detector<List<Face>> {
    private final FaceDetectorOptions options;
    private boolean closed;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @Override
    public List<Face> process(ImageProxy image) {
        if (closed) throw new IllegalStateException("This detector is already closed!");
        return Collections.emptyList();
    }

    @Override
    public void close() {
        closed = true;
    }
}
