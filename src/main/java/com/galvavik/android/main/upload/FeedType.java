/*
 * Maps each kind of feed post to a lowercase string key and an integer code, resolves either one
 * back to a constant, and groups the constants into categories through static predicates. A lookup
 * that finds no match returns UNKNOWN, never null.
 */
package com.galvavik.android.main.upload;

public enum FeedType {
    /**
     * 修改标签
     */
    UPDATE_LABEL("label", 1),
    /**
     * 发布语音
     */
    AUDIO("audio", 2),
    /**
     * 发布图片
     */
    IMAGE("image", 3),
    CARD("card", 9),
    SHARE("share", 12),
    VIDEO("video", 14),
    /**
     * 图文视频
     */
    MIXVIDEO("mixvideo", 16),
    /**
     * 私密照片
     */
    SECRET_IMAGE("secret_image", 19),
    /**
     * 私密视频
     */
    SECRET_VIDEO("secret_video", 20),

    /**
     * 未知
     */
    UNKNOWN("unknown", 0);


    private final String type;
    private final int code;

    FeedType(String type, int code) {
        this.type = type;
        this.code = code;
    }

    /**
     * True for CARD and SECRET_IMAGE, and through isVideo for MIXVIDEO and SECRET_VIDEO; false for
     * null and every other constant.
     */
    public static boolean isCardView(FeedType type) {
        return CARD == type || SECRET_IMAGE == type || isVideo(type);
    }

    public static boolean isImage(FeedType type) {
        return IMAGE == type || CARD == type || SECRET_IMAGE == type;
    }

    public static boolean isSecretFeed(FeedType type) {
        return SECRET_IMAGE == type || SECRET_VIDEO == type;
    }

    /**
     * Adds IMAGE to the card-view set, so it holds for IMAGE, CARD, SECRET_IMAGE, MIXVIDEO and
     * SECRET_VIDEO.
     */
    public static boolean isTransText(FeedType type) {
        return IMAGE == type || isCardView(type);
    }

    /**
     * Only MIXVIDEO and SECRET_VIDEO count here; VIDEO (code 14) returns false.
     */
    public static boolean isVideo(FeedType type) {
        return MIXVIDEO == type || SECRET_VIDEO == type;
    }

    /**
     * Scans in declaration order and the first matching code wins; a code with no constant, such
     * as 5, yields UNKNOWN, the same as passing 0.
     */
    public static FeedType which(int code) {
        FeedType result = UNKNOWN;
        FeedType[] feedTypes = FeedType.values();
        for (FeedType feedType : feedTypes) {
            if (feedType.code == code) {
                result = feedType;
                break;
            }
        }

        return result;
    }

    /**
     * Matches the string key case-insensitively, so "IMAGE" gives IMAGE; null or an unknown key
     * gives UNKNOWN, because equalsIgnoreCase(null) is false.
     */
    public static FeedType which(String type) {
        FeedType result = UNKNOWN;
        FeedType[] feedTypes = FeedType.values();
        for (FeedType feedType : feedTypes) {
            if (feedType.getType().equalsIgnoreCase(type)) {
                result = feedType;
                break;
            }
        }

        return result;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "FeedType{" +
                "type='" + type + '\'' +
                ", code=" + code +
                '}';
    }
}
