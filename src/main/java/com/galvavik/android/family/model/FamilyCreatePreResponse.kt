package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 创建家族前的信息
 */
class FamilyCreatePreResponse : Serializable
