package com.base.image.select.utils;

import com.base.sys.utils.BaseEvent;

/**
 * Tells the pickers that a video was chosen and filtered, so they close.
 */
public class VideoFilterEvent extends BaseEvent {
}
