package com.galvavik.android.setting.justpay.model

import java.io.Serializable

/**
 * The extra data of a privilege; no caller reads a field of it.
 */
class Extra : Serializable
