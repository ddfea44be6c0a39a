package com.galvavik.android.login.model

import com.base.sys.utils.BaseEvent

/**背景墙更新成功*/
data class MeProfileBackgroundUpdateSuccess(
    val success: Boolean = true,
) : BaseEvent()
