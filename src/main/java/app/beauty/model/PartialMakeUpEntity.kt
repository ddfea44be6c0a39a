/*
 * Describes one partial make-up option tagged with makeUpType, carrying images, effect file,
 * checksum and mutable progress, index and selection. md5Hash is derived from md5 once at
 * construction. Equality and hashing cover the nine constructor values, including isSelected, so a
 * change in selection alters both. PartialMakeUpTab compares its list through this equals.
 */
package app.beauty.model

import app.files.getBeautyBundlePath

class PartialMakeUpEntity(
    val id: Int,     // id
    val name: String,      // 美颜名称
    val icon: String,     // 默认图片
    val imageOnSelect: String,     // 选中状态图片
    val makeUpType: Int,     // 美颜类型
    val effectFile: String?,     // 美颜效果文件
    val md5: String?,     // md5
    val defaultProgress: Int,    // 默认值进度
    var isSelected: Boolean,    // 选中状态
) {
    /**
     * Not part of equality; starts at 0 regardless of defaultProgress.
     */
    var progress: Int = 0           // 当前进度值
    var index: Int = -1             // 下标
    val md5Hash: String? = getBeautyBundlePath(md5)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartialMakeUpEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (imageOnSelect != other.imageOnSelect) return false
        if (makeUpType != other.makeUpType) return false
        if (effectFile != other.effectFile) return false
        if (md5 != other.md5) return false
        if (defaultProgress != other.defaultProgress) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // Each step multiplies the running result by 31 before adding the next field, so field
        // order matters; an id of 3 starts the chain as 31*3 + name.hashCode() = 93 +
        // name.hashCode().
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + imageOnSelect.hashCode()
        result = 31 * result + makeUpType
        result = 31 * result + (effectFile?.hashCode() ?: 0)
        result = 31 * result + (md5?.hashCode() ?: 0)
        result = 31 * result + defaultProgress
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveBeautyPartialMakeUpEntity(id=$id, name=$name, icon=$icon, imageOnSelect=$imageOnSelect, makeUpType=$makeUpType, effectFile=$effectFile, md5=$md5, defaultProgress=$defaultProgress, isSelected=$isSelected)"
    }
}
