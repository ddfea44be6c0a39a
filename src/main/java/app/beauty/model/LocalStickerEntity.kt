/*
 * Describes a local sticker that is built empty and filled through its properties. Identity rests
 * on id, name, icon, effectFile and md5, while selected and file are kept out of equals and
 * hashCode.
 */
package app.beauty.model

class LocalStickerEntity {
    var id: Int = 0
    /**
     * name and icon must be assigned before equals, hashCode or toString run, since each reads
     * them and Kotlin throws on an unset lateinit property.
     */
    lateinit var name: String
    lateinit var icon: String
    var effectFile: String? = null
    var md5: String? = null
    var selected: Boolean = false       // 选中状态
    var file: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocalStickerEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (effectFile != other.effectFile) return false
        if (md5 != other.md5) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (effectFile?.hashCode() ?: 0)
        result = 31 * result + (md5?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveLocalStickerEntity(id=$id, name=$name, icon=$icon, effectFile=$effectFile, md5=$md5)"
    }
}
