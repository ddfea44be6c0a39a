/*
 * Holds an avatar decoration's Android effect and type, exposing only the effect.
 */
package room.model2

data class PrivilegeAvatar (
    private var effectAndroid: String,
    private var type: Int
) {
    fun getEffectAndroid(): String {
        return effectAndroid
    }
}
