/*
 * Serializable event that carries an image result (a new path, a list of Uris or a media item)
 * plus a tag through EventBusProxy. Each static post method builds an event that fills one of
 * those payloads, leaves the others null and posts it at once. isMatch lets a receiver check the
 * tag before reading the payload.
 */
package com.base.sys.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.galvavik.android.sys.AppLog;
import com.galvavik.android.sys.EventBusProxy;

import java.io.Serializable;
import java.util.ArrayList;

import libx.android.media.album.MediaData;

public class MDAgencyCoverFilterEvent implements Serializable {

    /**
     * 新的图片路径
     */
    public String newImagePath;


    /**
     * 新的图片Uri
     */
    public ArrayList<Uri> selectedImagePaths;

    /**
     * 旧的图片
     */
    public String oldImageUriString;

    /**
     * 标志
     */
    public String tag;

    public MediaData mediaData;


    /**
     * Only this constructor sets oldImageUriString and logs on creation.
     */
    public MDAgencyCoverFilterEvent(String oldImageUriString, String newImagePath, String tag) {
        this.newImagePath = newImagePath;
        this.oldImageUriString = oldImageUriString;
        this.tag = tag;
        AppLog.info("ImageFilterEvent newImagePath:" + newImagePath+",tag:"+tag+",oldImageUriString:"+oldImageUriString);
    }

    public MDAgencyCoverFilterEvent(String newImagePath, String tag) {
        this.newImagePath = newImagePath;
        this.tag = tag;
    }

    public MDAgencyCoverFilterEvent(ArrayList<Uri> selectedImagePaths, String tag) {
        this.selectedImagePaths = selectedImagePaths;
        this.tag = tag;
    }

    /**
     * True only for a non-null event whose tag equals the given non-empty tag ignoring case, so
     * "Cover" matches "cover"; a null event tag never matches.
     */
    public static boolean isMatch(MDAgencyCoverFilterEvent imageFilterEvent, String tag) {
        if (CheckUtils.isNotNull(imageFilterEvent) && CheckUtils.isEmpty(tag) == false) {
            return tag.equalsIgnoreCase(imageFilterEvent.tag);
        }
        return false;
    }


    public static void post( String newImagePath, String tag) {
        AppLog.info("ImageFilterEvent newImagePath:" + newImagePath+",tag:"+tag);
        EventBusProxy.post(new MDAgencyCoverFilterEvent(newImagePath, tag));
    }

    public static void post(ArrayList<Uri> imageFilterEvents, String tag) {
        AppLog.info("ImageFilterEvent selectedImagePaths:" + imageFilterEvents+",tag:"+tag);
        EventBusProxy.post(new MDAgencyCoverFilterEvent(imageFilterEvents, tag));
    }


    public static void post(String tag,@NonNull MediaData mediaItem) {
        AppLog.info("ImageFilterEvent mediaItem:" + mediaItem+",tag:"+tag);
        // The cast selects the String constructor; a bare null would fit both two-argument
        // constructors and not compile.
        MDAgencyCoverFilterEvent imageFilterEvent = new MDAgencyCoverFilterEvent((String) null, tag);
        imageFilterEvent.mediaData = mediaItem;
        EventBusProxy.post(imageFilterEvent);
    }

}
