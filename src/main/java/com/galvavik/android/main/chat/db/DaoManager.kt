package com.galvavik.android.main.chat.db

import com.galvavik.android.main.chat.db.bean.IMConversationBean
import com.galvavik.android.main.chat.db.bean.IMNotifyBean
import com.galvavik.android.main.chat.db.dao.ConversationDao
import com.galvavik.android.sys.AppLog

object DaoManager {
    private val readLock = DBManager.readLock
    fun log(message: String) {
        AppLog.infoWithTag("DaoManager", message)
    }

    /**
     * 当消息数量达到 10000 条时删除前 5000 条
     */
    suspend fun checkAndDelete() {
        try {
            val db = DBManager.getCurrentDatabase() ?: return
            val realCount = db.getUserDao().count2()
            log("checkAndDelete 10000, real count is: $realCount")
            if (realCount < 10_000) {
                return
            }
            val list = db.getUserDao().queryAllByTimestampAsc()
            val deleteList = list.subList(0, 5_000)
            db.getUserDao().deleteList(deleteList)

            val realCount2 = db.getUserDao().count2()
            log("after delete, real count is: $realCount2")
        } catch (error: Throwable) {
            error.printStackTrace()
            log("checkAndDelete error: $error")
        }

    }

    /**
     * 更新查看消息
     */
    suspend fun clearUnRead(id: Int) {
        try {
            val database = DBManager.getCurrentDatabase() ?: return
            val itemXDao: ConversationDao = database.getNotifyDao() ?: return

            val notifyBean = itemXDao.findById(id)
            log("clearUnRead: id:$id, bean:$notifyBean")
            if (notifyBean == null) {
                return
            }
            notifyBean.unRead = 0
            itemXDao.update(notifyBean)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    suspend fun deleteAll() {
        try {
            log("delete All data")
            val database = DBManager.getCurrentDatabase() ?: return
            database.getUserDao().deleteAll()
            database.getNotifyDao().deleteAll()

        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    /**
     * 插入会话
     */
    suspend fun insert(data: IMConversationBean) {
        try {
            val database = DBManager.getCurrentDatabase() ?: return
            val conversationDao = database.getNotifyDao() ?: return
            conversationDao.insert(data)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    suspend fun insert(data: IMNotifyBean) {
        try {
            val database = DBManager.getCurrentDatabase() ?: return
            val itemXDao = database.getUserDao() ?: return
            itemXDao.insert(data)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    /**
     * 更新查看消息
     */
    suspend fun markAllRead() {
        try {
            val database = DBManager.getCurrentDatabase() ?: return
            val itemDao = database.getUserDao() ?: return
            val list = itemDao.queryAll()
            list.forEach { bean ->
                bean.isRead = true
            }
            if (list.isNotEmpty()) {
                itemDao.updateAll(list)
            }
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }


    suspend fun queryConversationAll(): List<IMConversationBean> {
        return try {
            val database = DBManager.getCurrentDatabase() ?: return emptyList()
            val conversationDao = database.getNotifyDao() ?: return emptyList()
            conversationDao.queryAll() ?: emptyList()
        } catch (error: Throwable) {
            emptyList()
        }
    }

    suspend fun queryNotify(offset: Int, limit: Int): List<IMNotifyBean> {
        return try {
            log("queryNotify, offset: $offset, limit: $limit")
            val database = DBManager.getCurrentDatabase() ?: return emptyList()
            val itemDao = database.getUserDao() ?: return emptyList()
            itemDao.queryPage(offset, limit) ?: emptyList()
        } catch (error: Throwable) {
            emptyList()
        }
    }

    suspend fun queryNotifyAll(): List<IMNotifyBean> {
        return try {
            val database = DBManager.getCurrentDatabase() ?: return emptyList()
            val itemDao = database.getUserDao() ?: return emptyList()
            itemDao.queryAll() ?: emptyList()
        } catch (error: Throwable) {
            emptyList()
        }
    }

    /**未读消息总数*/
    suspend fun totalUnRead(): Int {
        var unread: Int
        try {
            val database = DBManager.getCurrentDatabase() ?: return 0
            val itemDao = database.getNotifyDao() ?: return 0
            unread = itemDao.totalUnread() ?: 0
        } catch (error: Throwable) {
            unread = 0
        }
        return unread
    }

    suspend fun unRead(id: Int): Int {
        var unRead: Int
        try {
            val database = DBManager.getCurrentDatabase() ?: return 0
            val conversationDao = database.getNotifyDao() ?: return 0
            unRead = conversationDao.findById(id)?.unRead ?: 0
        } catch (error: Throwable) {
            unRead = 0
        }
        return unRead
    }

    /**
     * 更新消息
     */
    suspend fun update(data: IMNotifyBean) {
        try {
            val database = DBManager.getCurrentDatabase() ?: return
            val itemDao = database.getUserDao() ?: return
            itemDao.update(data)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    suspend fun updateRead(id: Long, status: Boolean) {
        try {
            val database = DBManager.getCurrentDatabase() ?: return
            val itemDao = database.getUserDao() ?: return
            val item = itemDao.findById(id) ?: return
            item.isRead = status
            database.getUserDao().update(item)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    suspend fun updateStatus(id: Long, status: Int?) {
        if (status == null) return
        try {
            val database = DBManager.getCurrentDatabase() ?: return
            val itemDao = database.getUserDao() ?: return
            val item = itemDao.findById(id) ?: return
            item.handleStatus = status
            item.isRead = true
            database.getUserDao().update(item)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }


}
