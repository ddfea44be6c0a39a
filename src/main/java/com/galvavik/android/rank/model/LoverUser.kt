/*
 * Bundles a user's info and VIP info, both nullable, into one Serializable object.
 */
package com.galvavik.android.rank.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo

import java.io.Serializable

class LoverUser(
    var user: UserInfo?= null,
    var vip: UserVipInfo?= null
) : Serializable
