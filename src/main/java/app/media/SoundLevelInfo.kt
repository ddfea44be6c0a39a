/*
 * Pairs a long id with an integer sound level as an immutable value with value equality.
 */
package app.media

class SoundLevelInfo(
    private val soundLevelId: Long = 0,
    private val soundLevel: Int = 0,

) {
    override fun equals(other:Any?):Boolean {
      if (this === other) return true
      if (other !is SoundLevelInfo) return false
      if (soundLevelId != other.soundLevelId) return false
      if (soundLevel != other.soundLevel) return false

      return true
    }

    override fun hashCode():Int {
      // Long.hashCode folds the high and low 32 bits together. For id 1 and level 10 the result is
      // 1 * 31 + 10 = 41.
      var result = soundLevelId.hashCode()
      result = 31 * result + soundLevel
      return result
    }

    override fun toString():String {
        return "LibxSoundLevelInMixStreamInfo(soundLevelID=$soundLevelId, soundLevel=$soundLevel)"
    }

}
