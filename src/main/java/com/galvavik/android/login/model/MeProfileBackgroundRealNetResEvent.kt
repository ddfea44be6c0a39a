package com.galvavik.android.login.model

import com.base.sys.utils.BaseEvent

/**背景墙真正	上传之后	的结果*/
data class MeProfileBackgroundRealNetResEvent(
    val fid: String?,
    val uid: Long?,
) : BaseEvent()
