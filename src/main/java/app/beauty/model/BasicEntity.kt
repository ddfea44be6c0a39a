/*
 * Holds one adjustable beauty item with its fixed settings and a mutable current progress.
 * Equality and hashing use the six constructor values, so two instances with different progress
 * still compare equal.
 */
package app.beauty.model

class BasicEntity(
    val type: Int,     // 美颜类型
    val name: String,      // 美颜名称
    val icon: Pair<Int, Int>,      // 资源
    val isTwoWay: Boolean,     // 是否为双向调档
    val defaultProgress: Int,      // 默认值进度
    var isSelected: Boolean,    // 选中状态
) {
    /**
     * Starts at 0, not at defaultProgress, and is left out of equals, hashCode and toString.
     */
    var progress: Int = 0           // 当前进度值

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicEntity) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (isTwoWay != other.isTwoWay) return false
        if (defaultProgress != other.defaultProgress) return false
        // isSelected is mutable yet compared and hashed, so toggling it changes both results for
        // an instance already stored in a hash-based collection.
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + isTwoWay.hashCode()
        result = 31 * result + defaultProgress
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveBeautyBasicEntity(type=$type, name=$name, icon=$icon, isTwoWay=$isTwoWay, defaultProgress=$defaultProgress, isSelected=$isSelected)"
    }

}
