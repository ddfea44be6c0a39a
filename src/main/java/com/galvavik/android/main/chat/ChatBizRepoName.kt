/*
 * Lists the chat feature's repository identifiers as enum constants, each usable wherever a
 * RepoName is expected.
 */
package com.galvavik.android.main.chat

import libx.arch.mvi.RepoName

enum class ChatBizRepoName : RepoName {
    GroupChatSetting,
    SingleChatDetail,
    GroupChatDetail,
    GroupChatMember,
    GroupChatMiniCard,
    GroupChatAssistant,
    GroupSelectMentionUser,
    MyGreeting,
    LantaRen,
    WelcomeNewbieTask
}
