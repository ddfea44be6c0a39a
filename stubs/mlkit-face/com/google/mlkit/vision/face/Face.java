// Stand-in for ML Kit face detection (com.google.mlkit, not served by the registries here).
// A face found in a frame: its box, head angles, eye-open and smiling probabilities (null when not
// classified) and landmarks.
package com.google.mlkit.vision.face;

import android.graphics.Rect;
import android.util.SparseArray;

import java.util.List;

/**
 * Holds one detected face's box, head angles, nullable eye and smile probabilities, and landmarks
 * keyed by type; unlike ML Kit's Face, it has public constructors and no tracking id, contours or
 * getAllLandmarks.
 */
public final class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final Float leftEyeOpenProbability;
    private final Float rightEyeOpenProbability;
    private final Float smilingProbability;
    private final SparseArray<FaceLandmark> landmarks = new SparseArray<>();

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ,
                Float leftEyeOpenProbability, Float rightEyeOpenProbability, List<FaceLandmark> landmarks) {
        this(boundingBox, headEulerAngleX, headEulerAngleY, headEulerAngleZ, leftEyeOpenProbability,
                rightEyeOpenProbability, null, landmarks);
    }

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ,
                Float leftEyeOpenProbability, Float rightEyeOpenProbability, Float smilingProbability,
                List<FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smilingProbability = smilingProbability;
        for (FaceLandmark l : landmarks) this.landmarks.put(l.getLandmarkType(), l);
    }

    public Rect getBoundingBox() { return boundingBox; }
    public float getHeadEulerAngleX() { return headEulerAngleX; }
    public float getHeadEulerAngleY() { return headEulerAngleY; }
    public float getHeadEulerAngleZ() { return headEulerAngleZ; }
    public Float getLeftEyeOpenProbability() { return leftEyeOpenProbability; }
    public Float getRightEyeOpenProbability() { return rightEyeOpenProbability; }
    public Float getSmilingProbability() { return smilingProbability; }

    public FaceLandmark getLandmark(int type) {
        return landmarks.get(type);
    }
}
