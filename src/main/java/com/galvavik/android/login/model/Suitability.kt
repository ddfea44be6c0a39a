package com.galvavik.android.login.model

import java.io.Serializable

/** The suitability part of a profile answer; no screen reads its fields. */
class Suitability : Serializable
