/*
 * Holds one feed post as a serializable data class; the counters, like state and relation are var,
 * so a post already on screen can be updated in place.
 */
package com.galvavik.android.main.feed.model

import com.galvavik.android.login.model.UserInfo
import com.galvavik.android.setting.justpay.model.UserVipInfo
import java.io.Serializable

data class Feed (

        var commentCount: Int = 0,//      动态评论总数
        val content: String? = "",//      动态主文信息
        val createTime: Long = 0L,//      动态发布时间
        val feedID: Long = 0L,//          动态唯一id
        val imgs: List<String>? = emptyList(),//         图片url列表
        var likeCount: Int = 0,//         点赞总数
        var liked: Int = 0,//是否被点赞
        val classify: Topic? = null, //话题
        val theme: SubTopicBean? = null, //子话题
        val type: Int = 0,//              动态类型
        var userInfo: UserInfo? = null,//        发布人信息
        var top: Boolean = false,//        是否被置顶
        var officialRecommend: Boolean = false,//   官方推荐
        var relation: Int? = 0              //关注状态
): Serializable {
        /**
         * Properties declared in the body sit outside equals, hashCode, copy and toString, so copy
         * resets them to their defaults.
         */
        var publish: Boolean = false//动态是否在发布中

        //附加字段
        var vip: UserVipInfo? = null
        /**
         * Nullable, but starts at 0.
         */
        var uid: Long? = 0

}
