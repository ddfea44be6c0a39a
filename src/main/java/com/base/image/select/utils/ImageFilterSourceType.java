package com.base.image.select.utils;

/**
 * Where an image pick or capture comes from and what it is for. The code travels in intents as
 * the "ImageFilterSourceType" extra.
 */
public enum ImageFilterSourceType {
    ALBUM_EDIT_FEED(1),
    ALBUM_EDIT_CHAT(2),
    ALBUM_EDIT_CHAT_WITH_CAPTURE(3),
    ALBUM_EDIT_AVATAR(4),
    ALBUM_EDIT_QRCODE(5),
    ALBUM_BG_FEED(6),
    ALBUM_BG_CHAT(7),
    ALBUM_LIVE_COVER(8),
    ALBUM_AGENCY_COVER(9),
    CAPTURE_EDIT_FEED(10),
    CAPTURE_EDIT_CHAT(11),
    CAPTURE_EDIT_BG_FEED(12),
    CAPTURE_EDIT_BG_PROFILE(13);

    private final int code;

    ImageFilterSourceType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The type of a code, or null for a code that names none (such as a missing extra's 0). */
    public static ImageFilterSourceType which(int code) {
        for (ImageFilterSourceType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
