/*
 * Wraps a required, non-null list of UserInfo contributors in a serializable record.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class MyContributionBean(
    val contributorList: List<UserInfo>
) : Serializable {
}
