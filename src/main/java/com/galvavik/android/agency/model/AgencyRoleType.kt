package com.galvavik.android.agency.model

/**
 * The user's role in an agency union; code is the unionRole value the server sends (0: none).
 */
enum class AgencyRoleType(val code: Int) {
    NORMAL(0),
    ANCHOR(1),//主播
    OWNER(2),//会长
    VALIDATING(3),//审核中
}
