// Stand-in for the SoftSugar/SenseMe beauty renderer (com.softsugar.stmobile, not served by the registries here).
// Where one render call puts its result: the output texture.
package com.softsugar.stmobile.model;

public class STEffectRenderOutParam {
    public STEffectTexture texture;
    public Object image;
    public Object humanAction;

    public STEffectRenderOutParam(STEffectTexture texture, Object image, Object humanAction) {
        this.texture = texture;
        this.image = image;
        this.humanAction = humanAction;
    }

    public STEffectTexture getTexture() {
        return texture;
    }
}
