package com.base.image.browser.utils;

import com.base.image.PicType;
import com.base.image.loader.options.ImageSourceType;

import java.io.Serializable;

/**
 * One page of the image browser: a remote fid or a local path, its picture type and the size it
 * is fetched at. "finish" records whether the page's full image has been shown.
 */
public class MDImageBrowserInfo implements Serializable {

    public final String fid;
    public final boolean isLocal;
    public final PicType picType;
    public final ImageSourceType imageSourceType;
    private boolean finish;

    public MDImageBrowserInfo(String fid, boolean isLocal, PicType picType, ImageSourceType imageSourceType) {
        this.fid = fid;
        this.isLocal = isLocal;
        this.picType = picType;
        this.imageSourceType = imageSourceType;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
