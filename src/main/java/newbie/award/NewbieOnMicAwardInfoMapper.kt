/*
 * Converts two reward payloads into NewbieOnMicAwardInfo; the default startLocalTime sets the
 * snapshot time to the moment of conversion.
 */
package newbie.award

import com.galvavik.android.room.task.model.NewbieOnMicRewardProcessResp
import unnamed.RewardInfo

fun RewardInfo.toAwardInfo(): NewbieOnMicAwardInfo {
    return run {
        // The RewardInfo values go through toInt(), while the other payload's values are passed as
        // they are.
        NewbieOnMicAwardInfo(
                uid = uid,
                startProcess = current.toInt(),
                maxProcess = end.toInt(),
                rewardAmount = rewardAmount.toInt()
        )
    }
}

fun NewbieOnMicRewardProcessResp.toProcessAwardInfo(): NewbieOnMicAwardInfo {
    return run {
        NewbieOnMicAwardInfo(
                uid = uid,
                startProcess = current,
                maxProcess = end,
                rewardAmount = rewardAmount
        )
    }
}
