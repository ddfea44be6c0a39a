/*
 * Declares a detector that processes an android.media.Image asynchronously into a Task of the type
 * parameter and reports an integer detector type; it is also Closeable and a LifecycleObserver.
 */
package app.vision;

import android.graphics.Matrix;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface VisionDetector<DetectionResultT> extends Closeable, LifecycleObserver {

    @NonNull
    @KeepForSdk
    Task<DetectionResultT> processImage(
            @NonNull Image image, int rotation, @NonNull Matrix original2ProcessingMatrix);

    @KeepForSdk
    int getDetectorType();
}
