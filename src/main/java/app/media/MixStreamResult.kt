/*
 * Groups a sequence number, two lists of input names and a list of per-stream output results. It
 * is an immutable value compared field by field, and it nests MixStreamOutputResult.
 */
package app.media

class MixStreamResult(
    private val seq: Int = 0,
    private val nonExistInputList: List<String>? = null,
    private val imageErrorInputList: List<String>? = null,
    private val outputList: List<MixStreamOutputResult>? = null,

) {
    override fun equals(other:Any?):Boolean {
      if (this === other) return true
      if (other !is MixStreamResult) return false
      if (seq != other.seq) return false
      if (nonExistInputList != other.nonExistInputList) return false
      if (imageErrorInputList != other.imageErrorInputList) return false
      // List equality uses MixStreamOutputResult.equals on each element in order.
      if (outputList != other.outputList) return false

      return true
    }

    override fun hashCode():Int {
      // The sequence number seeds the hash. With seq 5 and all three lists null, the result is 5 *
      // 31 * 31 * 31 = 148955.
      var result = seq
      result = 31 * result + nonExistInputList.hashCode()
      result = 31 * result + imageErrorInputList.hashCode()
      result = 31 * result + outputList.hashCode()
      return result
    }

    override fun toString():String {
        return "LibxMixStreamResultEx(seq=$seq, nonExistInputList=$nonExistInputList, imageErrorInputList=$imageErrorInputList, outputList=$outputList)"
    }

}
