/*
 * Abstract base for MediaPlayer2 implementations, built with a Boolean flag and a player index.
 */
package player.api

abstract class AbstractMediaPlayer(aux: Boolean, playerIndex: Int):MediaPlayer2 {

}
