package com.galvavik.android.setting.model

import com.base.sys.utils.BaseEvent

/** Posted once diamonds were exchanged for coins, so balances are read again. */
class ExchangeCoinsSuccessEvent : BaseEvent()
