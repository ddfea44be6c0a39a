package com.galvavik.android.widget.dialog

import com.galvavik.android.AppColors

/**
 * 弹窗选项实体
 */
data class OptionDialogEntity(
    val title: String = "",
    val type: OptionDialogType? = null,
    val textColor: Int = AppColors.textNormal,
    val extra: Any? = null,
    val desc:String="",
)
