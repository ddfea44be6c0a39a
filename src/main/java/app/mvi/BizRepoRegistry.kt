/*
 * A process-wide map from RepoName to BizRepo. register replaces any earlier repo under the same
 * name. unregister removes an entry only when it is the very same instance; it then calls
 * MviRepoUtils.unregisterRepo and the repo's onUnregistered. Otherwise it logs an error, so a
 * replaced repo cannot remove its successor.
 */
package app.mvi

import java.util.concurrent.ConcurrentHashMap
import libx.arch.mvi.BizRepo
import libx.arch.mvi.MviRepoUtils
import libx.arch.mvi.RepoName
import mvi.MviLogger

object BizRepoRegistry {
    private val repoMap = ConcurrentHashMap<RepoName, BizRepo>()
    private val repoMapView: Map<RepoName, BizRepo> = repoMap

    fun register(repoName: RepoName, bizRepo: BizRepo) {
        val previous = repoMap.put(repoName, bizRepo)
        MviLogger.debug("registerBizRepo -> repoName:$repoName;added:$bizRepo;previous:$previous")
    }

    fun unregister(repoName: RepoName, bizRepo: BizRepo) {
        val exist = repoMap[repoName]
        if (exist != null && exist === bizRepo && repoMap.remove(repoName, bizRepo)) {
            MviRepoUtils.unregisterRepo(repoName)
            val removed = bizRepo
            removed.onUnregistered()
            MviLogger.debug("unregisterBizRepo -> repoName:$repoName;removed:$removed")
        } else {
            MviLogger.error("unregisterBizRepo -> error! repoName:$repoName;exist:$exist;toBeRemoved:$bizRepo")
        }
    }

}
