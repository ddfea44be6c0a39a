package com.galvavik.android.setting.model

/**
 * What the privacy switch dialog shows: picture, title, text and switch label as resource ids,
 * and whether the switch is on. The settings screen fills it by [icon], [title], [content],
 * [tips] and [check]; the dialog reads them as [pictureRes], [titleRes], [desRes], [switchRes]
 * and [checked], with [des] as text that takes the place of [desRes].
 */
data class PrivacySettingBean(
    val icon: Int = 0,
    val title: Int = 0,
    val content: Int = 0,
    val tips: Int = 0,
    val check: Boolean = false,
    val des: String? = null
) {
    val pictureRes: Int get() = icon
    val titleRes: Int get() = title
    val desRes: Int get() = content
    val switchRes: Int get() = tips
    val checked: Boolean get() = check
}
