package com.galvavik.android.agency.model

import java.io.Serializable

/**
 * AgencyHallResponse; its screens are not in the sources, so no field is read yet.
 */
class AgencyHallResponse : Serializable
