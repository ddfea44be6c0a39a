package com.galvavik.android.main.me.model

/** The uids of followers not yet seen, stored as JSON. */
class NewFollower(val uids: MutableList<Long> = mutableListOf())
