package com.base.sys.link

/**
 * Where a link was opened from: the source code that the opened screen reports.
 */
class LinkParams(val source: Int)
