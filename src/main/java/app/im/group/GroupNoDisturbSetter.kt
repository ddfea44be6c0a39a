/*
 * Turns a group's do-not-disturb setting on or off with one data-source request; bizTransfer here
 * is a protobuf ByteString, not the ByteArray used by the other group calls.
 */
package app.im.group

import app.api.result.ApiResult
import com.google.protobuf.ByteString
import com.lanvalix.gim.sdk.im.data.datasource.C2GRemoteDataSource
import groupresponse.BasicHeadResponse

/** 切换群免打扰状态。 */
class GroupNoDisturbSetter(private val dataSource: C2GRemoteDataSource) {

    suspend operator fun invoke(groupId: String, noDisturb: Boolean, bizTransfer: ByteString?): ApiResult<BasicHeadResponse> =
        dataSource.setGroupNotDisturbReq(groupId, noDisturb, bizTransfer)
}
