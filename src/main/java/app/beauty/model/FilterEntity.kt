/*
 * Describes one filter with its images, effect file and checksum, plus mutable progress, index and
 * selection. md5Hash is derived once from md5 when the object is built. Equality covers the
 * constructor values only, so progress, index and md5Hash never affect equals or hashCode.
 */
package app.beauty.model

import app.files.getBeautyBundlePath

class FilterEntity(
    val id: Int,    // id
    val name: String,    // 美颜名称
    val icon: String,     // 默认图片
    val imageOnSelect: String = "",    // 选中状态图片
    val effectFile: String?,    // 效果文件
    val md5: String?,   // md5
    val defaultProgress: Int = 0,   // 默认值进度
    var isSelected: Boolean,   // 选中状态
) {
    var progress: Int = 0       // 当前进度值
    /**
     * Starts at -1 until a caller assigns a position.
     */
    var index: Int = -1         // 美颜下标
    /**
     * Evaluated once at construction; md5 is a val, so this value stays in step with it.
     */
    val md5Hash: String? = getBeautyBundlePath(md5)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (imageOnSelect != other.imageOnSelect) return false
        if (effectFile != other.effectFile) return false
        if (md5 != other.md5) return false
        if (defaultProgress != other.defaultProgress) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + imageOnSelect.hashCode()
        // A nullable field adds 0 when null, so the multiply-by-31 chain still runs for every
        // field.
        result = 31 * result + (effectFile?.hashCode() ?: 0)
        result = 31 * result + (md5?.hashCode() ?: 0)
        result = 31 * result + defaultProgress
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveBeautyFilterEntity(id=$id, name=$name, icon=$icon, imageOnSelect=$imageOnSelect, effectFile=$effectFile, md5=$md5, defaultProgress=$defaultProgress, isSelected=$isSelected)"
    }
}
