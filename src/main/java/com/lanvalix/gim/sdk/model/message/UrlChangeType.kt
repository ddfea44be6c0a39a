package com.lanvalix.gim.sdk.model.message

/** How a url message may be shown, with the codes of the url body. */
enum class UrlChangeType(val code: Int) {
    ChangeNone(0),
    ChangeToRichMsg(1),
    ChangeToVideoMsg(2),
    ChangeToVoiceMsg(3),
    ChangeAdaptive(4);
}
