/*
 * Describes one style that pairs a filter strength with a make-up strength, each with a default
 * and a current value, plus images, effect file and checksum. md5Hash is derived from md5 once
 * when the object is built. Equality and hashing use the constructor values only, leaving index,
 * both current progress values and md5Hash out.
 */
package app.beauty.model

import app.files.getBeautyBundlePath

class StyleEntity(
    val id: Int,    // id
    val name: String,    // 美颜名称
    val icon: String,     // 默认图片
    val imageOnSelect: String,    // 选中状态图片
    val effectFile: String?,    // 效果文件
    val md5: String?,    // md5
    val defaultFilterProgress: Int,    // 默认滤镜值进度
    val defaultMakeUpProgress: Int,    // 默认美妆值进度
    var isSelected: Boolean,    // 选中状态
) {
    var index: Int = -1         // 美颜下标
    /**
     * Both current values start at 100 and are not taken from the default constructor values.
     */
    var filterProgress: Int = 100       // 滤镜值进度
    var makeUpProgress: Int = 100       // 美妆值进度
    val md5Hash: String? = getBeautyBundlePath(md5)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StyleEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (imageOnSelect != other.imageOnSelect) return false
        if (effectFile != other.effectFile) return false
        if (md5 != other.md5) return false
        if (defaultFilterProgress != other.defaultFilterProgress) return false
        if (defaultMakeUpProgress != other.defaultMakeUpProgress) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + imageOnSelect.hashCode()
        result = 31 * result + (effectFile?.hashCode() ?: 0)
        result = 31 * result + (md5?.hashCode() ?: 0)
        result = 31 * result + defaultFilterProgress
        // With running result r, defaults 10 and 20 give 31*(31r+10)+20 = 961r+330, while 20 and
        // 10 give 961r+630, so swapped defaults hash differently.
        result = 31 * result + defaultMakeUpProgress
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveBeautyStyleEntity(id=$id, name=$name, icon=$icon, imageOnSelect=$imageOnSelect, effectFile=$effectFile, md5=$md5, defaultFilterProgress=$defaultFilterProgress, defaultMakeUpProgress=$defaultMakeUpProgress, isSelected=$isSelected)"
    }
}
