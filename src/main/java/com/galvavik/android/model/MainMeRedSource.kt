package com.galvavik.android.model

import java.io.Serializable

/**
 * Each source carries a distinct integer code from 1 to 4.
 */
enum class MainMeRedSource(val code: Int) : Serializable {
    FOR_VISITOR( 1),//访客
    FOR_GAME( 2),//小游戏
    FOR_TASK(3),//任务
    FOR_BAG(4);//背包

}
