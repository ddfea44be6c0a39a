package com.galvavik.android.room.evvinor.model;

import com.galvavik.android.room.evvinor.type.ToolsOption;

/**
 * One option of the room tools dialog: its icon and label resources, the option it stands for
 * and, for the lock, whether the room is locked.
 */
public class ToolsOptionModel {
    private int iconID;
    private int textID;
    private ToolsOption toolsOption;
    private boolean lockState;

    public ToolsOptionModel(int iconID, int textID, ToolsOption toolsOption, boolean lockState) {
        this.iconID = iconID;
        this.textID = textID;
        this.toolsOption = toolsOption;
        this.lockState = lockState;
    }

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public int getTextID() {
        return textID;
    }

    public void setTextID(int textID) {
        this.textID = textID;
    }

    public ToolsOption getToolsOption() {
        return toolsOption;
    }

    public void setToolsOption(ToolsOption toolsOption) {
        this.toolsOption = toolsOption;
    }

    public boolean getLockState() {
        return lockState;
    }

    public void setLockState(boolean lockState) {
        this.lockState = lockState;
    }
}
