// Stand-in for ML Kit face detection (com.google.mlkit, not served by the registries here).
// One landmark of a face (0 mouth bottom ... 11 right eye) and where it is.
package com.google.mlkit.vision.face;

import android.graphics.PointF;

public final class FaceLandmark {
    private final int type;
    private final PointF position;

    public FaceLandmark(int type, PointF position) {
        this.type = type;
        this.position = position;
    }

    public int getLandmarkType() {
        return type;
    }

    public PointF getPosition() {
        return position;
    }
}
