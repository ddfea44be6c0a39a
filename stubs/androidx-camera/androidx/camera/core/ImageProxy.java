// Stand-in for CameraX (androidx.camera, not served by the registries here).
// One camera frame handed to an analyzer.
package androidx.camera.core;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    @Override
    void close();
}
