/*
 * Decodes a group gift message body as UTF-8, logs it and parses it with Gson into a
 * GroupChatGiftBean. Callers read the result through getChatGiftBean.
 */
package com.galvavik.android.main.chat.model;

import androidx.annotation.Nullable;

import com.galvavik.android.sys.AppLog;
import com.google.gson.Gson;
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement;

import java.nio.charset.StandardCharsets;

/**
 * Body of a group chat gift message: a {@link GroupChatGiftBean} as JSON.
 */
public class GroupChatGiftElement extends GimBaseElement {

    /**
     * Null until a body parses; only parseBodyAndBizExtData sets it.
     */
    @Nullable
    private GroupChatGiftBean chatGiftBean;

    @Nullable
    public GroupChatGiftBean getChatGiftBean() {
        return chatGiftBean;
    }

    @Override
    public void parseBodyAndBizExtData(@Nullable byte[] bodyData, @Nullable byte[] bizExtData) {
        // A null body keeps the current bean.
        if (bodyData == null) return;
        // Any Throwable from decoding or parsing is logged, and the previous bean stays, since the
        // assignment never runs.
        try {
            String data = new String(bodyData, StandardCharsets.UTF_8);
            AppLog.INSTANCE.infoWithTag("GroupChatGiftElement", "data:" + data);
            // A new Gson is made for each parse.
            chatGiftBean = new Gson().fromJson(data, GroupChatGiftBean.class);
        } catch (Throwable e) {
            AppLog.INSTANCE.infoWithTag("GroupChatGiftElement", "parse error:" + e);
        }
    }
}
