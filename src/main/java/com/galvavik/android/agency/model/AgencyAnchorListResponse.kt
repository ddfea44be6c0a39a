package com.galvavik.android.agency.model

import java.io.Serializable

/**
 * AgencyAnchorListResponse; its screens are not in the sources, so no field is read yet.
 */
class AgencyAnchorListResponse : Serializable
