package com.galvavik.android.rank.model

/**
 * 贡献榜
 * */
data class ContributionRankBean(
    var list: List<ContributionItemBean> = listOf(),
    var selfRankInfo: SelfRankInfo? = null,
    var totalScore: String = "0",//当前周贡献
    var rankStartDate: String = "0"//无穷榜单开始日期
)
