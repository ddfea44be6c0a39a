package com.galvavik.android.couple.model

import java.io.Serializable

/**
 * 发送表白的结果; callers only check that the request succeeded.
 */
class CoupleShowLoveSendModel : Serializable
