package com.base.image.browser.utils;

import com.base.image.PicType;
import com.base.image.loader.options.ImageSourceType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the image browser opens with: its pages and the index of the page shown first.
 */
public class MDImageBrowserData implements Serializable {

    public final int curIndex;
    public final List<MDImageBrowserInfo> imageInfos;

    public MDImageBrowserData(int curIndex, List<MDImageBrowserInfo> imageInfos) {
        this.curIndex = curIndex;
        this.imageInfos = imageInfos == null ? new ArrayList<>() : imageInfos;
    }

    /**
     * Remote images by fid; the browser opens at curImage, or at the first page when curImage is
     * not among them.
     */
    public MDImageBrowserData(List<String> images, String curImage, ImageSourceType imageSourceType) {
        this.imageInfos = new ArrayList<>();
        if (images != null) {
            for (String fid : images) {
                this.imageInfos.add(new MDImageBrowserInfo(fid, false, PicType.NORMAL, imageSourceType));
            }
        }
        this.curIndex = images == null ? 0 : Math.max(0, images.indexOf(curImage));
    }
}
