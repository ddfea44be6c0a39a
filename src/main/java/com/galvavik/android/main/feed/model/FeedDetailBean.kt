/*
 * Pairs one post's detail with its comments and the ID where the next page starts.
 */
package com.galvavik.android.main.feed.model

import java.io.Serializable

data class FeedDetailBean(
        val nextID: Long = 0L, //下一页开始ID，用于分页
        var feedDetail: Feed?=null,//动态详情
        var commentList: List<CommentBean>?=null
): Serializable
