// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat, not served here): how the chat
// screen's title is shown.
package com.sobot.chat.api.enumtype;

public enum SobotChatTitleDisplayMode {
    Default, ShowFixedText, ShowCompanyName
}
