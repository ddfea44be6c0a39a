package com.galvavik.android.login.response

import com.galvavik.android.login.model.UserInfo
import java.io.Serializable

/**
 * The answer to a third-party login: the token pair, the user, and the profile the third party
 * gave (a new user takes its name).
 */
data class ThirdPartyLoginResponse(
    var token: TokenInfo? = null,
    var user: UserInfo? = null,
    var thirdProfile: ThirdProfile? = null
) : Serializable {

    data class ThirdProfile(
        var name: String? = null
    ) : Serializable
}
