package com.galvavik.android.main.me.model

/** Reported users and when each was reported (ms), stored as JSON. */
class ReportUser(val reportUserMap: MutableMap<Long, Long> = mutableMapOf())
