/*
 * Declares an empty event class that adds nothing to BaseEvent.
 */
package com.galvavik.android.main.social.dialog

import com.base.sys.utils.BaseEvent

class VideoRecommendEvent : BaseEvent()
