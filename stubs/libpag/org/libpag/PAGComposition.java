// Stand-in for libpag (com.tencent.tav:libpag): its native renderer does not load on the JVM host.
// A composition of layers; without the renderer its size is unknown (0 x 0).
package org.libpag;

public class PAGComposition extends PAGLayer {
    int width;
    int height;

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }
}
