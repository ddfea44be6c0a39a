// Stand-in for the SoftSugar/SenseMe beauty renderer (com.softsugar.stmobile, not served by the registries here).
// A GL texture: its id and size.
package com.softsugar.stmobile.model;

public class STEffectTexture {
    public int id;
    public int width;
    public int height;
    public int format;

    public STEffectTexture(int id, int width, int height, int format) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public int getId() {
        return id;
    }
}
