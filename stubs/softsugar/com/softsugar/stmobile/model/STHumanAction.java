// Stand-in for the SoftSugar/SenseMe beauty renderer (com.softsugar.stmobile, not served by the registries here).
// The result of one face/body detection: how many faces were found.
package com.softsugar.stmobile.model;

public class STHumanAction {
    private final int faceCount;

    public STHumanAction(int faceCount) {
        this.faceCount = faceCount;
    }

    public int getFaceCount() {
        return faceCount;
    }
}
