/*
 * Decodes mute-member reply bytes through SimpleHeadResponse, imported here under the
 * MuteMemberResponse alias.
 */
package com.lanvalix.gim.sdk.im.group

import groupresponse.SimpleHeadResponse as MuteMemberResponse

internal suspend fun muteMemberParser(bs: ByteArray): MuteMemberResponse {
    return MuteMemberResponse(bs)
}
