/*
 * Enum of input contexts with static lookups for each context's maximum and checks of text or
 * collection size against it. getMaxLength maps a context to a fixed number, logging an error and
 * returning 0 for contexts it does not list, such as FEED_CREATE. Each isLimit overload handles
 * only a few contexts and returns false, with a logged error, for the rest.
 */
package com.base.sys.utils;

import com.galvavik.android.sys.AppLog;

import java.util.Collection;

public enum TextLimitUtils {

    //限制动态发布的评论长度
    FEED_COMMENT,
    //限制动态发布的文本长度
    FEED_CREATE,

    USER_NAME,

    USER_LABELS,

    USER_LANGUAGE,

    USER_AUDIO,

    USER_WHAT_UP,
    USER_LIVED_PLACE,

    CHAT_TEXT,
    CHAT_IMAGE,
    CHAT_VIDEO,
    CHAT_VOICE,

    FEED_VIDEO,


    GROUP_SHARE_USER_LIMIT,

    VIDEO_TEXT_LIMIT,

    GROUP_INVITE_FRIEND_LIMIT,

    ;

    //发布评论的长度
    private static final int MAX_LENGTH_120 = 120;

    private static final int MAX_LENGTH_150 = 150;

    //用户昵称描述
    private static final int MAX_LENGTH_30 = 30;

    private static final int MAX_LENGTH_30000000 = 30000;

    private static final int MAX_LENGTH_1000 = 1000;


    private static final int MAX_LENGTH_50 = 50;

    //用户的个数，现在是限定１０
    private static final int MAX_LENGTH_10 = 10;

    private static final int MAX_LENGTH_5 = 5;

    //用户的聊天类型为图片
    private static final int MAX_LENGTH_20 = 20;

    private static final int MAX_LENGTH_15 = 15;


    private static final int MIN_LENGTH = 1;


    /**
     * For example, FEED_VIDEO gives 30000 + 1000 = 31000 and GROUP_INVITE_FRIEND_LIMIT gives 1;
     * USER_WHAT_UP and USER_LIVED_PLACE fall through to 0.
     */
    public static int getMaxLength(TextLimitUtils textLimitUtils) {
        if (FEED_COMMENT == textLimitUtils) {
            return MAX_LENGTH_120;
        } else if (USER_NAME == textLimitUtils) {
            return MAX_LENGTH_30;
        } else if (USER_LABELS == textLimitUtils) {
            return MAX_LENGTH_30;
        } else if (CHAT_VIDEO == textLimitUtils) {
            return MAX_LENGTH_30;
        } else if (CHAT_VOICE == textLimitUtils) {
            return MAX_LENGTH_30;
        } else if (USER_LANGUAGE == textLimitUtils) {
            return MAX_LENGTH_5;
        } else if (USER_AUDIO == textLimitUtils) {
            return MAX_LENGTH_10;
        } else if (CHAT_TEXT == textLimitUtils) {
            return MAX_LENGTH_1000;
        } else if (CHAT_IMAGE == textLimitUtils) {
            return MAX_LENGTH_20;
        } else if (FEED_VIDEO == textLimitUtils) {
            return MAX_LENGTH_30000000 + 1000;
        }  else if (GROUP_SHARE_USER_LIMIT == textLimitUtils) {
            return MAX_LENGTH_10;
        } else if (GROUP_INVITE_FRIEND_LIMIT == textLimitUtils) {
            return MIN_LENGTH;
        } else if (VIDEO_TEXT_LIMIT == textLimitUtils) {
            return MAX_LENGTH_50;
        }

        AppLog.error("TextLimitUtils 文本限制 getMaxLength 不支持的位置");
        return 0;
    }



    /**
     * 判断文本的长度是否超限
     * @return true 表示受限
     */
    public static boolean isLimit(TextLimitUtils textLimitUtils, String text) {
        // Empty text counts as limited for every context, including ones the check below does not
        // handle.
        if (CheckUtils.isEmpty(text)) {
            return true;
        }
        // The trimmed text must be 1 to max characters: for USER_NAME, "  ab  " (2) passes, 31
        // characters is limited, and whitespace-only text trims to 0 and is limited.
        if (FEED_COMMENT == textLimitUtils || USER_NAME == textLimitUtils) {
            return text.trim().length() < MIN_LENGTH || text.trim().length() > getMaxLength(textLimitUtils);
        }

        AppLog.error("TextLimitUtils 文本限制 isLimit 不支持的位置:"+textLimitUtils);
        return false;
    }



    /**
     * For USER_LABELS, USER_LANGUAGE and CHAT_IMAGE, true means the collection is already at its
     * maximum: USER_LANGUAGE with 5 items is limited, with 4 it is not. An empty collection is
     * never limited.
     */
    public static boolean isLimit(TextLimitUtils textLimitUtils, Collection collection) {
        if (USER_LABELS == textLimitUtils || USER_LANGUAGE == textLimitUtils || CHAT_IMAGE == textLimitUtils) {
            if (CheckUtils.isEmpty(collection)) {
                return false;
            }
            return collection.size() >= getMaxLength(textLimitUtils);
        }

        AppLog.error("TextLimitUtils 文本限制 isLimit 不支持的位置");
        return false;
    }


}
