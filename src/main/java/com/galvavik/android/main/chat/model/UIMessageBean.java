package com.galvavik.android.main.chat.model;

import com.galvavik.android.login.model.BaseUserInfo;
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean;
import com.lanvalix.gim.sdk.model.message.GimMessage;

/**
 * One row of a chat list: the message with the user shown beside it, and the row's own state
 * (a local picture or audio that is still being sent, audio playback, highlight).
 */
public class UIMessageBean {

    /** The message; null for a row that only shows a local picture or recording. */
    public GimMessage gimMessage;

    /** The user whose avatar and name the row shows. */
    public BaseUserInfo user;

    /** Local id of a row added before its message is sent (picture or audio upload). */
    public long id;

    /** Local picture being sent. */
    public String uri;

    /** Local recording being sent. */
    public AudioRecordBean localAudio;

    /** Whether this row's audio is playing. */
    public boolean playing;

    /** Whether the row is highlighted (located quote or search hit). */
    public boolean highlight;

    /** Whether the message this row quotes has been withdrawn. */
    public boolean quoteWithdraw;

    /** Whether the message this row quotes has been deleted. */
    public boolean quoteDelete;

    public UIMessageBean(GimMessage gimMessage, BaseUserInfo user) {
        this.gimMessage = gimMessage;
        this.user = user;
    }

    public GimMessage getGimMessage() {
        return gimMessage;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalAudio(AudioRecordBean localAudio) {
        this.localAudio = localAudio;
    }

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }
}
