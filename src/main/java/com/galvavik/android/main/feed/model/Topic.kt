package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * The topic a feed is classified under; no screen reads its fields.
 */
class Topic : Serializable
