/*
 * Serializable tagged event posted through EventBusProxy with one image payload: a path, a path
 * plus a Uri, a list of Uris or a MediaData item. The static post helpers log, construct and post
 * in one step, so fields they do not pass stay null and isDynamic stays false. isMatch compares
 * tags so a subscriber can pick out its own events.
 */
package com.base.sys.utils;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.galvavik.android.sys.AppLog;
import com.galvavik.android.sys.EventBusProxy;

import java.io.Serializable;
import java.util.ArrayList;

import libx.android.media.album.MediaData;

public class MDProfileBackgroundFilterEvent implements Serializable {

    /**
     * 新的图片路径
     */
    public String newImagePath;

    /**
     * Set only by the (String, Uri, String) constructor, together with newImagePath.
     */
    public Uri newUri;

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

    public boolean isDynamic = false;
    public MediaData mediaData;


    /**
     * Unlike the other constructors, this one sets oldImageUriString and logs.
     */
    public MDProfileBackgroundFilterEvent(String oldImageUriString, String newImagePath, String tag) {
        this.newImagePath = newImagePath;
        this.oldImageUriString = oldImageUriString;
        this.tag = tag;
        AppLog.info("ImageFilterEvent newImagePath:" + newImagePath+",tag:"+tag+",oldImageUriString:"+oldImageUriString);
    }

    public MDProfileBackgroundFilterEvent(String newImagePath, String tag) {
        this.newImagePath = newImagePath;
        this.tag = tag;
    }

    public MDProfileBackgroundFilterEvent(ArrayList<Uri> selectedImagePaths, String tag) {
        this.selectedImagePaths = selectedImagePaths;
        this.tag = tag;
    }

    public MDProfileBackgroundFilterEvent(String newImagePath, Uri newUri, String tag) {
        this.newImagePath = newImagePath;
        this.newUri = newUri;
        this.tag = tag;
    }

    /**
     * Returns false for a null event or an empty tag; otherwise it uses equalsIgnoreCase, which
     * also returns false when the event's tag is null.
     */
    public static boolean isMatch(MDProfileBackgroundFilterEvent imageFilterEvent, String tag) {
        if (CheckUtils.isNotNull(imageFilterEvent) && CheckUtils.isEmpty(tag) == false) {
            return tag.equalsIgnoreCase(imageFilterEvent.tag);
        }
        return false;
    }


    public static void post( String newImagePath, String tag) {
        AppLog.info("ImageFilterEvent newImagePath:" + newImagePath+",tag:"+tag);
        EventBusProxy.post(new MDProfileBackgroundFilterEvent(newImagePath, tag));
    }

    public static void post( String newImagePath,Uri uri, String tag) {
        AppLog.info("ImageFilterEvent newImagePath:" + newImagePath+",tag:"+tag);
        EventBusProxy.post(new MDProfileBackgroundFilterEvent(newImagePath, uri , tag));
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }

    public static void post(ArrayList<Uri> imageFilterEvents, String tag) {
        AppLog.info("ImageFilterEvent selectedImagePaths:" + imageFilterEvents+",tag:"+tag);
        EventBusProxy.post(new MDProfileBackgroundFilterEvent(imageFilterEvents, tag));
    }


    public static void post(String tag,@NonNull MediaData mediaItem) {
        AppLog.info("ImageFilterEvent mediaItem:" + mediaItem+",tag:"+tag);
        // The cast to String picks the path constructor, since a plain null fits both two-argument
        // constructors; the event then carries only mediaData and tag.
        MDProfileBackgroundFilterEvent imageFilterEvent = new MDProfileBackgroundFilterEvent((String) null, tag);
        imageFilterEvent.mediaData = mediaItem;
        EventBusProxy.post(imageFilterEvent);
    }

}
