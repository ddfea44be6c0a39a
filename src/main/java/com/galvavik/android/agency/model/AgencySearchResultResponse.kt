package com.galvavik.android.agency.model

import java.io.Serializable

/**
 * AgencySearchResultResponse; its screens are not in the sources, so no field is read yet.
 */
class AgencySearchResultResponse : Serializable
