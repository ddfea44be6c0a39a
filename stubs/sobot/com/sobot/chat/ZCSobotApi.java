// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat, not served by the registries
// here): a plain stand-in with no chat service behind it. It keeps the settings it is given; the
// service center, which is the SDK's own screen, does not open.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

public final class ZCSobotApi {
    private static boolean showDebug;
    private static String appKey;
    private static String partnerId;
    private static SobotChatTitleDisplayMode titleDisplayMode;
    private static String language;

    private ZCSobotApi() {
    }

    public static void setShowDebug(boolean show) {
        showDebug = show;
    }

    public static void initSobotSDK(Context context, String key, String partnerid) {
        appKey = key;
        partnerId = partnerid;
    }

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content, boolean isShowAvatar) {
        titleDisplayMode = mode;
    }

    public static void setInternationalLanguage(Context context, String lang, boolean isReDownload, boolean isUseSystem) {
        language = lang;
    }

    public static void openZCServiceCenter(Context context, Information info) {
    }
}
