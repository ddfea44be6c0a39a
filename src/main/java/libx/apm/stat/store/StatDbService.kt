/*
 * Lazily opens the libxApmStat database through StatOpenHelper with the app context. It caches one
 * DaoMaster built from the writable database and one DaoSession created from it. getDaoSession
 * uses double-checked locking on the class object for each, and init simply triggers the same
 * path.
 */
package libx.apm.stat.store

import libx.apm.stat.LibxApmStatLog
import libx.apm.stat.LibxApmStatService

internal object StatDbService {
    // 数据库名称
    private const val LibxStatDbName = "libxApmStat"

    // volatile 保证数据的可见性，防止指令重排
    @Volatile
    private var daoMaster: DaoMaster? = null

    @Volatile
    private var daoSession: DaoSession? = null

    internal fun getDaoSession(): DaoSession? {
        if (null == daoMaster) {
            synchronized(javaClass) {
                if (null == daoMaster) {
                    // If opening fails, the error is logged and daoMaster stays null. The next
                    // call then retries, and the session step below yields null.
                    try {
                        val helper = StatOpenHelper(
                            LibxApmStatService.appContext, LibxStatDbName, null
                        )
                        val sqLiteDatabase = helper.writableDatabase
                        daoMaster = DaoMaster(sqLiteDatabase)
                    } catch (e: Throwable) {
                        LibxApmStatLog.e("getDaoMaster", e)
                    }
                }
            }
        }
        if (null == daoSession) {
            synchronized(javaClass) {
                if (null == daoSession) {
                    try {
                        daoSession = daoMaster?.newSession()
                    } catch (e: Throwable) {
                        LibxApmStatLog.e("getDaoSession", e)
                    }
                }
            }
        }
        return daoSession
    }

    internal fun init(): DaoSession? {
        return getDaoSession()
    }
}
