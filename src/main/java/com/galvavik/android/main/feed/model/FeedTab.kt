/*
 * Names the three feed tabs; each constant carries its lowercase string key in tab.
 */
package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * @Description: Feed 标签
 */
enum class FeedTab(val tab: String): Serializable {
  HOT("hot"),
  NEW("new"),
  FOLLOW("follow"),
}
