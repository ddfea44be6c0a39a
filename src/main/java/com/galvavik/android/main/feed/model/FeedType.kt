/*
 * Feed data kinds keyed by an Int status; HOME_SIGN_PIKER and FAMILY both carry 6.
 */
package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * @Description: Feed 数据类型
 */
enum class FeedType(val status: Int = 0): Serializable {
  NONE(0),
  HOT(1),
  NEW(2),
  FOLLOW(3),
  TOPIC(4),
  MINE(5),
  HOME_SIGN_PIKER(6),
  FAMILY(6),
}
