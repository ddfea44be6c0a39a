package com.galvavik.android.main.chat.model;

import androidx.annotation.Nullable;

import com.galvavik.android.sys.AppLog;
import com.google.gson.Gson;
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Body of a private chat gift message: a {@link SendGiftMsgContent} as JSON.
 */
public class ChatGiftElement extends GimBaseElement {

    @Nullable
    public SendGiftMsgContent chatGiftBean;

    @Nullable
    public SendGiftMsgContent getChatGiftBean() {
        return chatGiftBean;
    }

    @Override
    public void parseBodyAndBizExtData(@Nullable byte[] bodyData, @Nullable byte[] bizExtData) {
        // A null or unreadable body keeps the current content.
        if (bodyData == null) return;
        try {
            String data = new String(bodyData, StandardCharsets.UTF_8);
            AppLog.INSTANCE.infoWithTag("ChatGiftElement", "data:" + data);
            chatGiftBean = new Gson().fromJson(data, SendGiftMsgContent.class);
        } catch (Throwable e) {
            AppLog.INSTANCE.infoWithTag("ChatGiftElement", "parse error:" + e);
        }
    }

    /**
     * The gift: who sent it, its picture, name (with translations), count and effect, what the
     * receiver got back for it, and whether its effect has been played here.
     */
    public static class SendGiftMsgContent implements Serializable {
        public long id;
        public long fromUID;
        public String giftName;
        public Map<String, String> nameTranslates;
        public String img;
        public int count;
        public int type;
        public String effect;
        public long recvDiamond;
        public long recvGold;
        public List<LuckBoxStrikesResource> luckBoxStrikesResource;
        public boolean played;

        /** The name in the device's language when the gift has one, else its own name. */
        public String getTransName() {
            if (nameTranslates != null) {
                String name = nameTranslates.get(Locale.getDefault().getLanguage());
                if (name != null && !name.isEmpty()) return name;
            }
            return giftName == null ? "" : giftName;
        }

        public int getType() {
            return type;
        }

        public long rebateDiamond() {
            return recvDiamond;
        }

        public long rebateGold() {
            return recvGold;
        }

        public boolean isPlayed() {
            return played;
        }

        public void setPlayed(boolean played) {
            this.played = played;
        }
    }
}
