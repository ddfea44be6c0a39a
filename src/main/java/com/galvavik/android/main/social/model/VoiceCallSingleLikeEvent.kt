/*
 * Empty BaseEvent subclass; receivers can tell it apart only by its class.
 */
package com.galvavik.android.main.social.model

import com.base.sys.utils.BaseEvent

class VoiceCallSingleLikeEvent : BaseEvent()
