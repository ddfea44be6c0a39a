/*
 * Serializable route to diagnose, giving its name, detect mode, host and whether it is current; it
 * extends DiagnosisItemList.
 */
package prirerex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default Json omits path and both resource ids while they keep their defaults.
 */
@Serializable
@SerialName("libx.apm.prirerex.core.data.PrireRexRoute")
public class PrireRexRoute public constructor(

    public val name: String,

    public val detectMode: String,

    public val host: String,

    public val isCurrent: Boolean,

    public val path: String? = "",

    private var titleResId: Int = 0,

    private var errorDescResId: Int = 0,
    ) : DiagnosisItemList() {
    public companion object {
    }

}
