package com.galvavik.android.main.me.model

/** The profile page switched to its glory tab. */
class SelectProfileGloryTabEvent
