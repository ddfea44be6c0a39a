/*
 * Serializable payload for one log entry: an action, an optional description and JSON data, a flag
 * that sends it to the error-level writer, and a parse-error message that can be set after
 * construction. The runtime reads only isDebug and isLogE, to pick the output level. Equality,
 * hashing and toString cover every constructor field.
 */
package libx.logger.core

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement

@Serializable
class LibxLogBody(
    private val action: String,
    private val desc: String? = null,
    private val data: JsonElement? = null,
    private val isLogE: Boolean = false,
    @Transient
    private var isDebug: Boolean = false,
    private var dataJsonParseErrorMsg: String? = null,
) {

    /**
     * isDebug is transient, so it is left out of serialized JSON, and an instance decoded from
     * JSON holds its default of false.
     */
    fun isDebug(): Boolean = isDebug
    fun isLogE(): Boolean = isLogE

    fun setDataJsonParseErrorMsg(value: String?) { dataJsonParseErrorMsg = value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LibxLogBody) return false

        if (action != other.action) return false
        if (desc != other.desc) return false
        if (data != other.data) return false
        if (isLogE != other.isLogE) return false
        if (isDebug != other.isDebug) return false
        if (dataJsonParseErrorMsg != other.dataJsonParseErrorMsg) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + isLogE.hashCode()
        result = 31 * result + isDebug.hashCode()
        result = 31 * result + (dataJsonParseErrorMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LibxLogBody(action=$action, desc=$desc, data=$data, isLogE=$isLogE, isDebug=$isDebug, dataJsonParseErrorMsg=$dataJsonParseErrorMsg)"
}
