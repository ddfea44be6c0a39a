/*
 * Supplies a MediaPlayer2 through getPlayerFirst to callers that need a player.
 */
package player.api

interface PlayerProvider{
    fun getPlayerFirst(): MediaPlayer2
}
