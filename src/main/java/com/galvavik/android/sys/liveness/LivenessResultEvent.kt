package com.galvavik.android.sys.liveness

/**
 * The liveness check passed; [fidList] holds the fids of the face images it uploaded.
 */
class LivenessResultEvent(val fidList: List<String>?)
