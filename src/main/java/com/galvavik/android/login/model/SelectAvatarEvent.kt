package com.galvavik.android.login.model

import com.base.sys.utils.BaseEvent

/** Posted when an avatar ([fid]) or, with [isHeader], the album entry is picked. */
class SelectAvatarEvent(val fid: String?, val isHeader: Boolean = false) : BaseEvent()
