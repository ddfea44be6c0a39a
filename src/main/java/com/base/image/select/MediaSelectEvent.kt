package com.base.image.select

import com.base.sys.utils.BaseEvent

/**
 * Tells the pickers that the selection of the medium with this id changed.
 */
class MediaSelectEvent(val id: Long) : BaseEvent()
