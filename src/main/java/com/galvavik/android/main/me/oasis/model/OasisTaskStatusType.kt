/*
 * Enumerates task states, each paired with an integer code; codes run 0 to 2.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

enum class OasisTaskStatusType(val code: Int) : Serializable {
    NONE(0),        //待完成
    DOING(1),       //进行中
    DONE(2)         //已完成
}
