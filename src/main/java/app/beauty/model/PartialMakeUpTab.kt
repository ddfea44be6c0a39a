/*
 * Groups the make-up entries of one makeUpType under a tab name, with a selection flag that stays
 * out of equality.
 */
package app.beauty.model

class PartialMakeUpTab(
    val name: String,
    val makeUpType: Int,
    val makeUpList: List<PartialMakeUpEntity>
) {
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PartialMakeUpTab) return false

        if (name != other.name) return false
        if (makeUpType != other.makeUpType) return false
        // List equality compares entries in order with PartialMakeUpEntity.equals, so toggling an
        // entry's isSelected changes this tab's equals and hashCode.
        if (makeUpList != other.makeUpList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + makeUpType
        result = 31 * result + makeUpList.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveBeautyPartialMakeUpTab(name=$name, makeUpType=$makeUpType, makeUpList=$makeUpList)"
    }

}
