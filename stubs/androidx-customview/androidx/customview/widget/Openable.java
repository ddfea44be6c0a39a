/*
 * Stand-in for androidx.customview.widget.Openable of customview 1.1.0, whose AAR no registry here
 * serves (the build has customview 1.0.0, which lacks it). DrawerLayout 1.1.1 implements it.
 */
package androidx.customview.widget;

public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
