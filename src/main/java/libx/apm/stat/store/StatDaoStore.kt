/*
 * Stores and reads ApmStatData records through a DAO taken lazily from StatDbService. Inserts and
 * deletes are queued on one single-thread executor, so they run in submission order off the
 * caller's thread. getAllStatData queries on the calling thread, so it may run before earlier
 * queued writes finish.
 */
package libx.apm.stat.store

import libx.android.common.CommonLog
import libx.apm.stat.LibxApmStatLog
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object StatDaoStore {
    private var statDataDao: StatDataDao? = null
    private var statStorePools: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * A null DAO is not cached as a result, so each call retries StatDbService until it yields a
     * session.
     */
    private fun getStatDataDao(): StatDataDao? {
        if (statDataDao == null) {
            synchronized(this) {
                if (statDataDao == null) {
                    statDataDao = StatDbService.getDaoSession()?.statDataDao
                }
            }
        }
        return statDataDao
    }

    /**
     * 插入统计
     * @param statData 统计数据
     */
    fun insertStatData(statData: ApmStatData?) {
        statStorePools.submit {
            // Failures are logged and swallowed, so callers get no signal.
            try {
                getStatDataDao()?.insertInTx(statData)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    /**
     * 获取统计
     * @return 统计数据
     */
    fun getAllStatData(): List<ApmStatData> {
        try {
            val dao = getStatDataDao()
            if (dao != null) {
                val queryBuilder = dao.queryBuilder()
                queryBuilder.m(StatDataDao.Properties.Key).j(50)
                return queryBuilder.k() as List<ApmStatData>
            }
        } catch (e: Throwable) {
            LibxApmStatLog.e("getAllStatData", e)
        }
        // When the DAO is unavailable or the query fails, this returns an empty list rather than
        // null.
        return arrayListOf()
    }

    /**
     * 删除统计
     * @param statDatas 统计数据
     */
    fun deleteStatData(statDatas: List<ApmStatData>?) {
        statStorePools.submit {
            try {
                getStatDataDao()?.deleteInTx(statDatas)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }
}
