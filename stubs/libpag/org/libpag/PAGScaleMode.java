// Stand-in for libpag (com.tencent.tav:libpag): its native renderer does not load on the JVM host.
// How a composition fits its view.
package org.libpag;

public class PAGScaleMode {
    public static final int None = 0;
    public static final int Stretch = 1;
    public static final int LetterBox = 2;
    public static final int Zoom = 3;
}
