package com.galvavik.android.room.bean;

import java.io.Serializable;

/**
 * A room background the user may pick: free, equipped or held for a limited time.
 */
public class LantaRenBackground implements Serializable {
    public String fid = "";
    public String fid_preview = "";
    public int bgid;
    public long deadline_timestamp;
    public Long uid;
    public Boolean is_equi;
    public String left_time_desc;
    public Boolean left_remind;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
