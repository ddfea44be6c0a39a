package com.base.sys.link

import androidx.fragment.app.FragmentActivity

/**
 * @描述 统一管理常用的deeplink跳转路由
 */
object LinkNavigator {


    /**
     * 跳转人物详情页面
     * @param activity FragmentActivity?
     * @param uid Long?
     * @param source Int
     */
    fun openProfile(activity: FragmentActivity?, uid: Long?, source: Int) {
        // A null uid drops the jump and dispatches nothing.
        if (uid == null) return

        LinkDispatcher.dispatch(
            activity,
            "somatchweb://galvavik/profile?uid=$uid&tab=glory&source=$source"
        )
    }


    fun openRecommendRoom(activity: FragmentActivity?)   {
        LinkDispatcher.dispatch(activity,
            "somatchweb://galvavik/room/recommendPage")
    }


    /**
     *
     * @param tab String
     * @param classify String
     * @param goodId Int
     * @param source Int
     */
    fun openStore(activity: FragmentActivity?, tab: String,classify: String,goodId: Int, source: Int) {
        // tab and classify are inserted without encoding, so they must already be URL-safe. The
        // query key is goodsID.
        LinkDispatcher.dispatch(activity,
            "somatchweb://galvavik/store?tab=$tab&classify=$classify&goodsID=$goodId&source=$source"
        )
    }
}
