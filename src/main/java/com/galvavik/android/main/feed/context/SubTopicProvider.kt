/*
 * Declares a source of sub-topic beans plus a reset call.
 */
package com.galvavik.android.main.feed.context

import com.galvavik.android.main.feed.model.SubTopicBean

interface SubTopicProvider {

    fun getSubTopics(): List<SubTopicBean>

    fun reset()

}
