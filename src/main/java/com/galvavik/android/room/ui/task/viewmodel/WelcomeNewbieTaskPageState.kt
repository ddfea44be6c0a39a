/*
 * Immutable screen state holding the loaded task list and a flag that stays true until the first
 * accepted load replaces the state.
 */
package com.galvavik.android.room.ui.task.viewmodel

import com.galvavik.android.room.bean.WelcomeNewbieDailyTaskItem

internal data class WelcomeNewbieTaskPageState(
    val dataList: List<WelcomeNewbieDailyTaskItem> = emptyList(),
    val isFirstInit: Boolean = true,
) {
    fun copyWith(
        dataList: List<WelcomeNewbieDailyTaskItem>,
        isFirstInit: Boolean)=
            copy(dataList = dataList,isFirstInit = isFirstInit)
}
