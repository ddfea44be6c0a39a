/*
 * Describes an HTTP response that callers close when done, exposing whether it succeeded, an
 * optional URL and message, and a non-null body stream.
 */
package net.sydalor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Because this extends Closeable, try-with-resources can release the response and its body stream.
 */
public interface HttpResponse extends Closeable {

    /**
     * response status is success or not
     */
    boolean isSuccessful();

    @Nullable
    String getUrl();

    /**
     * HTTP body
     */
    @NonNull
    InputStream getBody() throws IOException;

    @Nullable
    String getMessage();
}
