package com.galvavik.android.main.feed.model

import com.galvavik.android.main.upload.PhotoBean
import java.io.Serializable
import callback.BiCallback

/**
 * @Description: 发布 requestpackage 参数
 */
data class FeedPublishPackage (
  val id: Long,
  val source: Int,
  val subTopic: SubTopicBean?,
  val text: String?,
  val images: List<PhotoBean>?,
  val callback: BiCallback<Boolean, String>?,
): Serializable
