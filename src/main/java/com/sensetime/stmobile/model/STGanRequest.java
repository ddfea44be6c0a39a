/*
 * Holds one request's inputs: a name as raw bytes, an input image, a human-action result and file
 * buffers. Only humanAction has a setter.
 */
package com.sensetime.stmobile.model;

public class STGanRequest {
    byte[] name;
    STImage inImage;    //输入
    private STHumanAction humanAction;
    STFileBuffer[] zips;

    public STHumanAction getHumanAction() {
        return humanAction;
    }
    public STImage getInImage(){
        return inImage;
    }
    public String getName(){
        // The bytes are decoded with the platform default charset into a new String on every call,
        // and a null name throws.
        return new String(name);
    }
    public STFileBuffer[] getZips(){
        return zips;
    }

    public void setHumanAction(STHumanAction humanAction) {
        this.humanAction = humanAction;
    }
    @Override
    public String toString(){
        return "STGanRequest{" +
                "name=" + new String(name) +
                ", inImage=" + inImage+
                '}';
    }
}
