// Stand-in for ML Kit face detection (com.google.mlkit, not served by the registries here).
// What a face detector looks for (modes 1 = fast/none, 2 = accurate/all) and the smallest face.
package com.google.mlkit.vision.face;

/**
 * Copies the builder's modes and smallest face size into fixed options; unlike ML Kit's Builder,
 * this one has no enableTracking, and setMinFaceSize rejects sizes outside 0 to 1.
 */
public final class FaceDetectorOptions {
    private final int performanceMode;
    private final int landmarkMode;
    private final int contourMode;
    private final int classificationMode;
    private final float minFaceSize;

    private FaceDetectorOptions(Builder b) {
        performanceMode = b.performanceMode;
        landmarkMode = b.landmarkMode;
        contourMode = b.contourMode;
        classificationMode = b.classificationMode;
        minFaceSize = b.minFaceSize;
    }

    public int getPerformanceMode() { return performanceMode; }
    public int getLandmarkMode() { return landmarkMode; }
    public int getContourMode() { return contourMode; }
    public int getClassificationMode() { return classificationMode; }
    public float getMinFaceSize() { return minFaceSize; }

    public static final class Builder {
        private int performanceMode = 1;
        private int landmarkMode = 1;
        private int contourMode = 1;
        private int classificationMode = 1;
        private float minFaceSize = 0.1f;

        public Builder setPerformanceMode(int mode) { performanceMode = mode; return this; }
        public Builder setLandmarkMode(int mode) { landmarkMode = mode; return this; }
        public Builder setContourMode(int mode) { contourMode = mode; return this; }
        public Builder setClassificationMode(int mode) { classificationMode = mode; return this; }

        public Builder setMinFaceSize(float size) {
            if (size < 0f || size > 1f) throw new IllegalArgumentException("minFaceSize must be in [0, 1]");
            minFaceSize = size;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
