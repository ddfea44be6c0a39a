/*
 * Describes a named detection target with candidate hosts, one of them current, and expands it
 * into one PrireRexRoute per host; toJson serializes it, leaving out the transient action.
 */
package prirerex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Serializable
@SerialName("libx.apm.prirerex.core.data.PrireRexItem")
class PrireRexItem(
    val name: String,
    val detectMode: String,
    val hosts: List<String> = mutableListOf(),
    val path: String? = "",
    @Transient private val action: DiagnosisAction? = null,
    var currentHost: String = "",
    val titleResId: Int = 0,
    val errorDescResId: Int = 0
) : DiagnosisItemList() {

    override fun getAction(): DiagnosisAction? {
        return action
    }

    /**
     * When no currentHost is given, the first host becomes current; an empty host list leaves
     * currentHost as an empty string.
     */
    init {
        if (currentHost.isEmpty() && hosts.isNotEmpty()) {
            currentHost = hosts[0]
        }
    }

    fun toHostItems(): List<PrireRexRoute> {
        val list = mutableListOf<PrireRexRoute>()
        // Each host yields one route, so a duplicate host gives duplicate routes, and every copy
        // equal to currentHost is flagged current.
        hosts.forEach {
            list.add(
                PrireRexRoute(
                    name = name,
                    detectMode = detectMode,
                    host = it,
                    isCurrent = it == currentHost,
                    path = path,
                    titleResId = titleResId,
                    errorDescResId = errorDescResId
                )
            )
        }

        return list
    }

    fun toJson(): String {
        return Json.encodeToString(serializer(), this)
    }
}
