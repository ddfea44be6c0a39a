// Stand-in for libpag (com.tencent.tav:libpag): its native renderer does not load on the JVM host.
// A layer of a composition; without the renderer its length is unknown (0 microseconds).
package org.libpag;

public class PAGLayer {
    long duration;

    public long duration() {
        return duration;
    }
}
