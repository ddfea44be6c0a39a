/*
 * Immutable serializable step record where only rewardList may be omitted, defaulting to null.
 */
package com.galvavik.android.room.rocket.models

import java.io.Serializable

data class RocketStepModel(
    val finishFuel: Long,
    val level: Int,
    val rewardList: List<RocketRewardModel>? = null,
    val rocketImg: String,
    val stepName: String
) : Serializable {
    /**
     * Embeds each reward through RocketRewardModel's own toString.
     */
    override fun toString(): String =
        "RocketStepModel(finishFuel=$finishFuel, level=$level, rewardList=$rewardList, rocketImg='$rocketImg', stepName='$stepName')"
}
