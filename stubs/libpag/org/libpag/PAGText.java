// Stand-in for libpag (com.tencent.tav:libpag): its native renderer does not load on the JVM host.
// The text of a text layer and how it is drawn.
package org.libpag;

public class PAGText {
    public String text;
}
