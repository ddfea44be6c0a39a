package com.galvavik.android.main.me.ui.pretty.model

import java.io.Serializable

/**
 * RefreshVelbeRioResultResponse; the pretty id screen that reads it is not in the sources, so no field is read yet.
 */
class RefreshVelbeRioResultResponse : Serializable
