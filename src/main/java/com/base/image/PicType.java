package com.base.image;

/**
 * What kind of picture an image browser page shows: a still picture or an animated GIF.
 */
public enum PicType {
    UNKNOWN,
    NORMAL,
    GIF
}
