package com.lanvalix.gim.sdk.model.notify

/**
 * Kinds of system notify, with the codes of the notify body. Codes from CUSTOM_NOTIFY_BEGIN up are
 * the app's own notifies.
 */
enum class Biz(val code: Int) {
    UNKNOWN(-1),
    COMMON_NOTIFY(0),
    CUSTOM_NOTIFY_BEGIN(1000);
}
