package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 创建家族的结果
 */
class FamilyCreateResponse : Serializable
