package com.lanvalix.gim.sdk.model.message

import kotlinx.serialization.Serializable

/**
 * Where a media message's file sits on this device. Stored with kotlinx ProtoBuf in the message's
 * bizExtData, beside the protobuf body.
 */
@Serializable
data class LocalFileInfo(
    val filePath: String? = null,
) : java.io.Serializable
