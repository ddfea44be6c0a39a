/*
 * Keeps a lazily built, process-wide table from integer ids to entries, each holding two icon
 * resource ids, a label string read from resources, and a boolean flag. populate fills four group
 * tables and merges them into allEntries under the object's lock, and it does nothing while
 * allEntries is non-empty. clearAll empties the tables in place, so the next populate rebuilds
 * them and reloads the labels.
 */
package app.sticker

import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds3

object BeautyConfigCache {

    /**
     * Callers get the live map. clearAll empties it in place, and a later populate assigns a new
     * map instead of refilling this one.
     */
    var allEntries: Map<Int, Triple<Pair<Int, Int>, String, Boolean>>? = null
        private set

    /**
     * The per-group tables use the same ids that appear in allEntries and are read only when
     * merging and clearing.
     */
    private var group101: Map<Int, Triple<Pair<Int, Int>, String, Boolean>>? = null
    private var group201: Map<Int, Triple<Pair<Int, Int>, String, Boolean>>? = null
    private var group301: Map<Int, Triple<Pair<Int, Int>, String, Boolean>>? = null
    private var group601: Map<Int, Triple<Pair<Int, Int>, String, Boolean>>? = null

    /**
     * Empties the tables without setting them to null. Because allEntries becomes empty rather
     * than missing, the guard in populate lets the next call rebuild everything.
     */
    fun clearAll() {
        try {
           (allEntries as? HashMap<*, *>)?.clear()
            // A group that is already empty is not cleared, which leaves the outcome the same.
            if (group101?.isNotEmpty() == true) {
                (group101 as? HashMap<*, *>)?.clear()
            }
            if (group201?.isNotEmpty() == true) {
                (group201 as? HashMap<*, *>)?.clear()
            }
            if (group301?.isNotEmpty() == true) {
                (group301 as? HashMap<*, *>)?.clear()
            }
            if (group601?.isNotEmpty() == true) {
                (group601 as? HashMap<*, *>)?.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Builds the group tables and the combined lookup only while the combined one is missing or empty.
    @Synchronized
    fun populate() {
        // Both null and empty count as missing. After clearAll, allEntries is an empty map, so
        // this check lets the rebuild proceed.
        if (allEntries != null && allEntries!!.isNotEmpty()) {
            return
        }

        // These are the values stored as each entry's third element: raw (false) for most entries,
        // and gl (true) for a handful in group301.
        val raw = false
        val gl = true

        // Each entry pairs two icon resource ids with a label that is resolved to a String now. A
        // later change in resources is only picked up after clearAll followed by populate.
        group101 = HashMap<Int, Triple<Pair<Int, Int>, String, Boolean>>().apply {
            put(101, Triple(Pair(AppResourceIds.icon101First, AppResourceIds.icon101Second),
                ResourceUtils.getString(ResourceIds3.label101), raw))
            put(102, Triple(Pair(AppResourceIds.icon102First, AppResourceIds.icon102Second),
                ResourceUtils.getString(ResourceIds3.label102), raw))
            put(103, Triple(Pair(AppResourceIds.icon103First, AppResourceIds.icon103Second),
                ResourceUtils.getString(ResourceIds3.label103), raw))
        }

        group201 = HashMap<Int, Triple<Pair<Int, Int>, String, Boolean>>().apply {
            put(201, Triple(Pair(AppResourceIds.icon201First, AppResourceIds.icon201Second),
                ResourceUtils.getString(ResourceIds3.label201), raw))
            put(202, Triple(Pair(AppResourceIds.icon202First, AppResourceIds.icon202Second),
                ResourceUtils.getString(ResourceIds3.label202), raw))
            put(203, Triple(Pair(AppResourceIds.icon203First, AppResourceIds.icon203Second),
                ResourceUtils.getString(ResourceIds3.label203), raw))
            put(204, Triple(Pair(AppResourceIds.icon204First, AppResourceIds.icon204Second),
                ResourceUtils.getString(ResourceIds3.label204), raw))
            put(205, Triple(Pair(AppResourceIds.icon205First, AppResourceIds.icon205Second),
                ResourceUtils.getString(ResourceIds3.label205), raw))
        }

        // Ids 301 to 325 mostly map to their own resources, but 325 reuses the icons and label of
        // 301 and 302 reuses those of 201, so those ids carry identical values.
        group301 = HashMap<Int, Triple<Pair<Int, Int>, String, Boolean>>().apply {
            put(324, Triple(Pair(AppResourceIds.icon324First, AppResourceIds.icon324Second),
                ResourceUtils.getString(ResourceIds3.label201), raw))
            put(323, Triple(Pair(AppResourceIds.icon323First, AppResourceIds.icon323Second),
                ResourceUtils.getString(ResourceIds3.label323), raw))
            put(322, Triple(Pair(AppResourceIds.icon322First, AppResourceIds.icon322Second),
                ResourceUtils.getString(ResourceIds3.label322), raw))
            put(321, Triple(Pair(AppResourceIds.icon321First, AppResourceIds.icon321Second),
                ResourceUtils.getString(ResourceIds3.label321), raw))
            put(301, Triple(Pair(AppResourceIds.icon301First, AppResourceIds.icon301Second),
                ResourceUtils.getString(ResourceIds3.label301), raw))
            put(325, Triple(Pair(AppResourceIds.icon301First, AppResourceIds.icon301Second),
                ResourceUtils.getString(ResourceIds3.label301), raw))
            put(302, Triple(Pair(AppResourceIds.icon201First, AppResourceIds.icon201Second),
                ResourceUtils.getString(ResourceIds3.label201), raw))
            // Ids 303, 304, 307 and 309 through 312 are the only entries stored with the gl flag
            // set to true.
            put(303, Triple(Pair(AppResourceIds.icon303First, AppResourceIds.icon303Second),
                ResourceUtils.getString(ResourceIds3.label303), gl))
            put(304, Triple(Pair(AppResourceIds.icon304First, AppResourceIds.icon304Second),
                ResourceUtils.getString(ResourceIds3.label304), gl))
            put(320, Triple(Pair(AppResourceIds.icon320First, AppResourceIds.icon320Second),
                ResourceUtils.getString(ResourceIds3.label320), raw))
            put(305, Triple(Pair(AppResourceIds.icon305First, AppResourceIds.icon305Second),
                ResourceUtils.getString(ResourceIds3.label305), raw))
            put(306, Triple(Pair(AppResourceIds.icon306First, AppResourceIds.icon306Second),
                ResourceUtils.getString(ResourceIds3.label306), raw))
            put(307, Triple(Pair(AppResourceIds.icon307First, AppResourceIds.icon307Second),
                ResourceUtils.getString(ResourceIds3.label307), gl))
            put(308, Triple(Pair(AppResourceIds.icon308First, AppResourceIds.icon308Second),
                ResourceUtils.getString(ResourceIds3.label308), raw))
            put(309, Triple(Pair(AppResourceIds.icon309First, AppResourceIds.icon309Second),
                ResourceUtils.getString(ResourceIds3.label309), gl))
            put(310, Triple(Pair(AppResourceIds.icon310First, AppResourceIds.icon310Second),
                ResourceUtils.getString(ResourceIds3.label310), gl))
            put(311, Triple(Pair(AppResourceIds.icon311First, AppResourceIds.icon311Second),
                ResourceUtils.getString(ResourceIds3.label311), gl))
            put(312, Triple(Pair(AppResourceIds.icon312First, AppResourceIds.icon312Second),
                ResourceUtils.getString(ResourceIds3.label312), gl))
            put(313, Triple(Pair(AppResourceIds.icon313First, AppResourceIds.icon313Second),
                ResourceUtils.getString(ResourceIds3.label313), raw))
            put(314, Triple(Pair(AppResourceIds.icon314First, AppResourceIds.icon314Second),
                ResourceUtils.getString(ResourceIds3.label314), raw))
            put(315, Triple(Pair(AppResourceIds.icon315First, AppResourceIds.icon315Second),
                ResourceUtils.getString(ResourceIds3.label315), raw))
            put(316, Triple(Pair(AppResourceIds.icon316First, AppResourceIds.icon316Second),
                ResourceUtils.getString(ResourceIds3.label316), raw))
            put(317, Triple(Pair(AppResourceIds.icon317First, AppResourceIds.icon317Second),
                ResourceUtils.getString(ResourceIds3.label317), raw))
            put(318, Triple(Pair(AppResourceIds.icon318First, AppResourceIds.icon318Second),
                ResourceUtils.getString(ResourceIds3.label318), raw))
            put(319, Triple(Pair(AppResourceIds.icon319First, AppResourceIds.icon319Second),
                ResourceUtils.getString(ResourceIds3.label319), raw))
        }

        group601 = HashMap<Int, Triple<Pair<Int, Int>, String, Boolean>>().apply {
            put(601, Triple(Pair(AppResourceIds.icon601First, AppResourceIds.icon601Second),
                ResourceUtils.getString(ResourceIds3.label601), raw))
            put(602, Triple(Pair(AppResourceIds.icon602First, AppResourceIds.icon602Second),
                ResourceUtils.getString(ResourceIds3.label602), raw))
            put(603, Triple(Pair(AppResourceIds.icon603First, AppResourceIds.icon603Second),
                ResourceUtils.getString(ResourceIds3.label603), raw))
            put(604, Triple(Pair(AppResourceIds.icon604First, AppResourceIds.icon604Second),
                ResourceUtils.getString(ResourceIds3.label604), raw))
            put(605, Triple(Pair(AppResourceIds.icon605First, AppResourceIds.icon605Second),
                ResourceUtils.getString(ResourceIds3.label605), raw))
        }

        // The group ids are disjoint (101-103, 201-205, 301-325, 601-605), so the merge order does
        // not change the result. If an id were repeated, the group merged later would overwrite
        // the earlier entry.
        val all = HashMap<Int, Triple<Pair<Int, Int>, String, Boolean>>()
        // The ?.let guards only satisfy nullability, since each group was just assigned a non-null
        // map above.
        group101?.let { all.putAll(it) }
        group201?.let { all.putAll(it) }
        group301?.let { all.putAll(it) }
        group601?.let { all.putAll(it) }

        // Assigned only after every group is merged, so the guard at the top never sees a partly
        // built table from this method.
        allEntries = all
    }
}
