/*
 * BaseEvent subclass with no fields, so only its type carries meaning.
 */
package com.galvavik.android.main.social.model

import com.base.sys.utils.BaseEvent

class VoiceCallEachLikeEvent : BaseEvent()
