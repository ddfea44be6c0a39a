// Stand-in for CameraX (androidx.camera, not served by the registries here).
// Runs ML Kit detectors on each frame and hands their results, per detector, to the consumer on
// the given executor. The frame is closed once the detectors are done with it.
package androidx.camera.mlkit.vision;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.interfaces.Detector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;
    private Matrix transform;

    public MlKitAnalyzer(List<? extends Detector<?>> detectors, int targetCoordinateSystem, Executor executor, Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    @Override
    public void analyze(ImageProxy image) {
        Map<Detector<?>, Object> values = new HashMap<>();
        Map<Detector<?>, Throwable> errors = new HashMap<>();
        // The time comes from the clock when analysis starts, unlike CameraX, which stamps the
        // result with the frame's own timestamp.
        long timestamp = System.currentTimeMillis();
        try {
            for (Detector<?> detector : detectors) {
                try {
                    values.put(detector, detector.process(image));
                } catch (RuntimeException e) {
                    errors.put(detector, e);
                }
            }
        } finally {
            image.close();
        }
        Result result = new Result(values, errors, timestamp);
        executor.execute(() -> consumer.accept(result));
    }

    @Override
    public int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    @Override
    public void updateTransform(Matrix matrix) {
        // The copied matrix is never passed to the detectors in this stub, unlike CameraX, which
        // hands each detector the transform along with the frame.
        transform = matrix == null ? null : new Matrix(matrix);
    }

    @Override
    public Size getDefaultTargetResolution() {
        return new Size(480, 360);
    }

    public static final class Result {
        private final Map<Detector<?>, Object> values;
        private final Map<Detector<?>, Throwable> errors;
        private final long timestamp;

        Result(Map<Detector<?>, Object> values, Map<Detector<?>, Throwable> errors, long timestamp) {
            this.values = values;
            this.errors = errors;
            this.timestamp = timestamp;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }

        public Throwable getThrowable(Detector<?> detector) {
            return errors.get(detector);
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
