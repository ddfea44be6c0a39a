package com.galvavik.android.agency.model

import java.io.Serializable

/**
 * Result of the agency search by id; SearchUserActivity opens the found union's detail page.
 */
class AgencySearchResultResponse(
    val unionInfo: AgencyDetailUnionInfoModel? = null
) : Serializable
