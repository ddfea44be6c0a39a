/*
 * Reads and writes family records in the local database on the IO dispatcher, converting between
 * FamilyInfoModel and the stored bean. Each database call catches and logs any Throwable, and does
 * nothing when DBManager.currentDatabase or its familyDao is null. Callers therefore never see a
 * database failure: reads still return Success, with null or empty data.
 */
package com.galvavik.android.main.chat.family

import com.base.okhttp.utils.DataResult
import com.galvavik.android.family.model.FamilyInfoModel
import com.galvavik.android.main.chat.db.DBManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog

/**
 * IM模块 - 数据库家族数据源
 * 负责家族信息的本地数据库读写操作，运行在IO线程
 */
class IMFamilyLocalDataSource {
    
    /**
     * 根据家族ID获取家族信息
     *
     * @param id 家族ID
     * @return 家族信息结果，查询失败时数据为空
     */
    suspend fun getFamily(id: Long): DataResult<FamilyInfoModel> {
        // The result is Success even when no row matches or the query throws; data is then null,
        // so callers must check the data, not the result type.
        return withContext(Dispatchers.IO) {
            var f: FamilyInfoModel? = null
            try {
                val imFamilyBean = DBManager.currentDatabase?.familyDao?.getById(id)
                if (imFamilyBean != null) {
                    f = imFamilyBean.toFamilyInfoModel()
                }
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
            DataResult.Success(f)
        }
    }

    /**
     * 保存家族信息到数据库
     *
     * @param data 家族信息
     */
    suspend fun saveFamily(data: FamilyInfoModel) {
        withContext(Dispatchers.IO) {
            // The conversion runs outside the try, so an exception from toIMFamilyBean reaches the
            // caller, while a failed insert is only logged.
            val family = data.toIMFamilyBean()
            try {
                DBManager.currentDatabase?.familyDao?.insert(family)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    /**
     * 保存家族列表到数据库
     *
     * @param dataList 家族信息列表
     */
    suspend fun saveFamilyList(dataList: List<FamilyInfoModel>) {
        withContext(Dispatchers.IO) {
            // The mapping also runs outside the try; an empty input list skips the insertAll call
            // entirely.
            val entityList = dataList.map { it.toIMFamilyBean() }
            if (entityList.isNotEmpty()) {
                try {
                    DBManager.currentDatabase?.familyDao?.insertAll(entityList)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
            }
        }
    }

    /**
     * 批量更新家族更新时间
     *
     * @param ids 家族ID列表
     * @param updateTime 更新时间戳
     */
    suspend fun updateUpdateTimeForIds(ids: List<Long>, updateTime: Long) {
        withContext(Dispatchers.IO) {
            try {
                // An error here is only logged, so the caller cannot tell whether any update time
                // changed.
                DBManager.currentDatabase?.familyDao?.updateUpdateTimeForIds(ids, updateTime)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    /**
     * 根据ID列表批量获取家族信息
     *
     * @param idList 家族ID列表
     * @return 家族信息模型列表
     */
    private suspend fun getFamilyList(idList: List<Long>): DataResult<List<FamilyInfoModel>> {
        return withContext(Dispatchers.IO) {
            var list: List<FamilyInfoModel>? = null
            try {
                list = DBManager.currentDatabase?.familyDao?.getByIds(idList)?.mapNotNull {
                    it.toFamilyInfoModel()
                }
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
            DataResult.Success(list ?: emptyList())
        }
    }

    /**
     * 更新家族的更新时间
     *
     * @param id 家族ID
     * @param updateTime 更新时间戳
     */
    private suspend fun updateUpdateTime(id: Long, updateTime: Long) {
        withContext(Dispatchers.IO) {
            try {
                // Like the batch update, this does nothing when no database is open, and an error
                // is only logged.
                DBManager.currentDatabase?.familyDao?.updateUpdateTime(id, updateTime)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }
}
