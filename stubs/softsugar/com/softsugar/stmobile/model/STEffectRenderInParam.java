// Stand-in for the SoftSugar/SenseMe beauty renderer (com.softsugar.stmobile, not served by the registries here).
// What one render call takes: the detection result, orientation and the input texture.
package com.softsugar.stmobile.model;

public class STEffectRenderInParam {
    public long humanAction;
    public Object animalFace;
    public int rotate;
    public int frontRotate;
    public boolean needMirror;
    public Object customParam;
    public STEffectTexture texture;
    public Object image;

    public STEffectRenderInParam(long humanAction, Object animalFace, int rotate, int frontRotate, boolean needMirror,
                                 Object customParam, STEffectTexture texture, Object image) {
        this.humanAction = humanAction;
        this.animalFace = animalFace;
        this.rotate = rotate;
        this.frontRotate = frontRotate;
        this.needMirror = needMirror;
        this.customParam = customParam;
        this.texture = texture;
        this.image = image;
    }
}
