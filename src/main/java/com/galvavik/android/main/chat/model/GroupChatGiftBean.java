package com.galvavik.android.main.chat.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * A gift sent in a group chat: its picture and effect, how many each receiver got, and the
 * receivers (everyone in the group when {@link #isToAll()}).
 */
public class GroupChatGiftBean implements Serializable {
    public long giftID;
    public String giftName;
    /** The gift's name in the reader's language, as the group push shows it. */
    public String transName;
    /** The sender's name. */
    public String fromUserName;
    public String img;
    public String effect;
    public int count;
    public int toUserNum;
    @SerializedName("isToAll")
    private boolean toAll;
    private List<GiftToUser> toUser;

    public boolean isToAll() {
        return toAll;
    }

    public List<GiftToUser> getToUser() {
        return toUser == null ? Collections.<GiftToUser>emptyList() : toUser;
    }

    /** All gifts sent: the count for each receiver times the receivers (at least one). */
    public int getDisplayTotalCount() {
        int receivers = toUserNum > 0 ? toUserNum : getToUser().size();
        return count * Math.max(1, receivers);
    }

    /** One receiver of the gift. */
    public static class GiftToUser implements Serializable {
        private long uid;
        public String name;

        public long getUid() {
            return uid;
        }
    }
}
