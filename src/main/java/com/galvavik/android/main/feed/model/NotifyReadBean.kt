package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * The answer to the unread feed notification count and its clearing; no screen reads its fields.
 */
class NotifyReadBean : Serializable
