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
            val db = DBManager.currentDatabase ?: return
            val realCount = db.userDao.count2()
            log("checkAndDelete 10000, real count is: $realCount")
            if (realCount < 10_000) {
                return
            }
            val list = db.userDao.queryAllByTimestampAsc() ?: return
            val deleteList = list.subList(0, 5_000)
            db.userDao.deleteList(deleteList)

            val realCount2 = db.userDao.count2()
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
            val database = DBManager.currentDatabase ?: return
            val itemXDao: ConversationDao = database.notifyDao ?: return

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
            val database = DBManager.currentDatabase ?: return
            database.userDao.deleteAll()
            database.notifyDao.deleteAll()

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
            val database = DBManager.currentDatabase ?: return
            val conversationDao = database.notifyDao ?: return
            conversationDao.insert(data)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    suspend fun insert(data: IMNotifyBean) {
        try {
            val database = DBManager.currentDatabase ?: return
            val itemXDao = database.userDao ?: return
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
            val database = DBManager.currentDatabase ?: return
            val itemDao = database.userDao ?: return
            val list = itemDao.queryAllByTimestampDesc() ?: return
            list.forEach { bean ->
                bean.read = true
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
            val database = DBManager.currentDatabase ?: return emptyList()
            val conversationDao = database.notifyDao ?: return emptyList()
            conversationDao.queryAll() ?: emptyList()
        } catch (error: Throwable) {
            emptyList()
        }
    }

    suspend fun queryNotify(offset: Int, limit: Int): List<IMNotifyBean> {
        return try {
            log("queryNotify, offset: $offset, limit: $limit")
            val database = DBManager.currentDatabase ?: return emptyList()
            val itemDao = database.userDao ?: return emptyList()
            itemDao.queryPage(offset, limit) ?: emptyList()
        } catch (error: Throwable) {
            emptyList()
        }
    }

    suspend fun queryNotifyAll(): List<IMNotifyBean> {
        return try {
            val database = DBManager.currentDatabase ?: return emptyList()
            val itemDao = database.userDao ?: return emptyList()
            itemDao.queryAllByTimestampDesc() ?: emptyList()
        } catch (error: Throwable) {
            emptyList()
        }
    }

    /**未读消息总数*/
    suspend fun totalUnRead(): Int {
        var unread: Int
        try {
            val database = DBManager.currentDatabase ?: return 0
            val itemDao = database.notifyDao ?: return 0
            unread = itemDao.totalUnread() ?: 0
        } catch (error: Throwable) {
            unread = 0
        }
        return unread
    }

    suspend fun unRead(id: Int): Int {
        var unRead: Int
        try {
            val database = DBManager.currentDatabase ?: return 0
            val conversationDao = database.notifyDao ?: return 0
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
            val database = DBManager.currentDatabase ?: return
            val itemDao = database.userDao ?: return
            itemDao.update(data)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    suspend fun updateRead(id: Long, status: Boolean) {
        try {
            val database = DBManager.currentDatabase ?: return
            val itemDao = database.userDao ?: return
            val item = itemDao.findById(id) ?: return
            item.read = status
            database.userDao.update(item)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }

    suspend fun updateStatus(id: Long, status: Int?) {
        if (status == null) return
        try {
            val database = DBManager.currentDatabase ?: return
            val itemDao = database.userDao ?: return
            val item = itemDao.findById(id) ?: return
            item.handleStatus = status
            item.read = true
            database.userDao.update(item)
        } catch (error: Throwable) {
            error.printStackTrace()
            log("$error")
        }
    }


}
