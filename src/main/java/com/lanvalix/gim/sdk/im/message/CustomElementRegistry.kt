/*
 * Maps custom element type codes to element classes so a message element can be resolved to a
 * class. Built-in codes are recognised through ElementType, and registration accepts only codes
 * above ElementType.ImEnd.
 */
package com.lanvalix.gim.sdk.im.message

import android.util.SparseArray
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement

/**
 * @description 自定义消息元素类型注册器
 */
object CustomElementRegistry {

    private val customElementTypes = SparseArray<Class<out GimBaseElement>>()

    private val msgTypes = mutableSetOf<Int>()

    fun getElementClass(type: Int): Class<out GimBaseElement>? {
        return customElementTypes[type]
    }

    fun isRecordedMsgType(msgType: Int): Boolean {
        return msgTypes.contains(msgType)
    }

    fun isKnownElementType(elementType: Int): Boolean {
        return ElementType.isBuildInType(elementType) || customElementTypes[elementType] != null
    }

    fun registerCustomElement(type: Int, clazz: Class<out GimBaseElement>) {
        // Codes at or below ImEnd fail with IllegalArgumentException, so custom codes cannot
        // shadow built-in ones; registering the same code again replaces the earlier class.
        require(type > ElementType.ImEnd.code) { "custom type must > ${ElementType.ImEnd.code}" }
        GimLog.msg.i("register custom element, type: $type")
        customElementTypes.put(type, clazz)
    }
}
