/*
 * Groups a name with two mutable lists, one of Int and one of Long, that callers fill after
 * construction; toString prints all three.
 */
package libx.apm.insight.util

class CpuClusterInfo(val name: String) {
    var affectedCpuList: ArrayList<Int> = ArrayList()
    var freqList: ArrayList<Long> = ArrayList()


    override fun toString(): String {
        return "CpuClusterInfo{" +
                "name='" + name + '\'' +
                ", affectedCpuList=" + affectedCpuList +
                ", freqList=" + freqList +
                '}'
    }
}
