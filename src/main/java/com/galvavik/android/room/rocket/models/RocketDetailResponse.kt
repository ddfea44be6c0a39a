/*
 * Carries the detail state of a rocket: its step levels, fuel amounts, current level, fuel
 * purchase options, remaining seconds, top users, gift ids and sender. It is serializable so the
 * whole response can be passed at once, and text output, equality and hashing all cover every
 * field.
 */
package com.galvavik.android.room.rocket.models

import com.galvavik.android.login.model.UserInfo
import java.io.Serializable

data class RocketDetailResponse(
    val allStepLevels: ArrayList<RocketStepModel>? = null,
    val comboMS: Long,
    var currentFuel: Long,
    val currentLevel: Int,
    val fuelList: List<FuelListItemModel>? = null,
    val leftSecond: Long,
    var myFuel: Long,
    val ruleLink: String,
    var topUsers: ArrayList<RocketTopUserModel>? = arrayListOf(),
    val rocketGiftId: Int,
    val rocketGiftTab: Int,
    val rocketSender: UserInfo? = null
) : Serializable {
    override fun toString(): String {
        // ruleLink is printed in single quotes, while nested lists and models print through their
        // own toString.
        return "RocketDetailResponse(allStepLevels=$allStepLevels, comboMS=$comboMS, currentFuel=$currentFuel, currentLevel=$currentLevel, fuelList=$fuelList, leftSecond=$leftSecond, myFuel=$myFuel, ruleLink='$ruleLink', topUsers=$topUsers, rocketGiftId=$rocketGiftId, rocketGiftTab=$rocketGiftTab, rocketSender=$rocketSender)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RocketDetailResponse) return false

        if (allStepLevels != other.allStepLevels) return false
        if (comboMS != other.comboMS) return false
        if (currentFuel != other.currentFuel) return false
        if (currentLevel != other.currentLevel) return false
        // Compares fuelList through FuelListItemModel.equals, which ignores each item's select
        // flag.
        if (fuelList != other.fuelList) return false
        if (leftSecond != other.leftSecond) return false
        if (myFuel != other.myFuel) return false
        if (ruleLink != other.ruleLink) return false
        if (topUsers != other.topUsers) return false
        if (rocketGiftId != other.rocketGiftId) return false
        if (rocketGiftTab != other.rocketGiftTab) return false
        if (rocketSender != other.rocketSender) return false

        return true
    }

    /**
     * currentFuel, myFuel and topUsers are mutable yet hashed, so changing one changes the hash of
     * an object already stored in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = allStepLevels?.hashCode() ?: 0
        result = 31 * result + comboMS.hashCode()
        result = 31 * result + currentFuel.hashCode()
        result = 31 * result + currentLevel
        result = 31 * result + (fuelList?.hashCode() ?: 0)
        result = 31 * result + leftSecond.hashCode()
        result = 31 * result + myFuel.hashCode()
        result = 31 * result + ruleLink.hashCode()
        // An empty topUsers list hashes to 1 while null hashes to 0, so the default value and null
        // differ here too.
        result = 31 * result + (topUsers?.hashCode() ?: 0)
        result = 31 * result + rocketGiftId
        result = 31 * result + rocketGiftTab
        result = 31 * result + (rocketSender?.hashCode() ?: 0)
        return result
    }
}
