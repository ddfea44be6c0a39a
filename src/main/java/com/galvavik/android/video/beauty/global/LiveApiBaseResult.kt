package com.galvavik.android.video.beauty.global

import java.io.Serializable

/**
 * Base of the beauty panel's API results; each result adds the lists it carries.
 */
open class LiveApiBaseResult : Serializable
