/*
 * Logger object for the effect loader, tagging its output EffectAnimLog.
 */
package com.galvavik.android.main.gift.effect

import libx.android.common.log.LibxBasicLog

object EffectAnimLog : LibxBasicLog("EffectAnimLog") {}
