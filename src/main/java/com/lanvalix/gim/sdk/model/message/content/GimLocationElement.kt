/*
 * Holds a shared position. parseBodyAndBizExtData decodes bodyData as a LocationMessage and copies
 * its initiation type, latitude, longitude and subscription number into these properties.
 */
package com.lanvalix.gim.sdk.model.message.content

import com.google.protobuf.InvalidProtocolBufferException
import app.group.message.LocationMessage

/**
 * 位置消息元素
 */
class GimLocationElement(): GimBaseElement() {

    /**
     * 定位发起方式
     */
    var locationType: Int = 0

    /**
     * 纬度
     */
    var lat: Float = 0F

    /**
     * 经度
     */
    var lng: Float = 0F

    /**
     * 位置订阅号
     */
    var taskSn: String? = null

    @Throws(InvalidProtocolBufferException::class)
    override fun parseBodyAndBizExtData(bodyData: ByteArray?, bizExtData: ByteArray?) {
        // A null body keeps the defaults: type 0, both coordinates 0F and taskSn null. bizExtData
        // is never read.
        bodyData?.let { data ->
            val pb = LocationMessage.parseFrom(data)
            this.locationType = pb.locationType
            this.lat = pb.lat
            this.lng = pb.lng
            this.taskSn = pb.taskSn
        }
    }
}
