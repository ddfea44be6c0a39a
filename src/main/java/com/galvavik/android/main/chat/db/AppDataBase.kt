/*
 * Declares the Room schema: six entity tables at schema version 3, with automatic migrations from
 * 1 to 2 and from 2 to 3. It exposes one abstract DAO property per access path, which Room's
 * generated subclass fills in.
 */
package com.galvavik.android.main.chat.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.galvavik.android.main.chat.db.bean.IMConversationBean
import com.galvavik.android.main.chat.db.bean.IMFamilyBean
import com.galvavik.android.main.chat.db.bean.IMFamilyExtraBean
import com.galvavik.android.main.chat.db.bean.IMMentionRecordBean
import com.galvavik.android.main.chat.db.bean.IMNotifyBean
import com.galvavik.android.main.chat.db.bean.IMUserBean
import com.galvavik.android.main.chat.db.dao.ConversationDao
import com.galvavik.android.main.chat.db.dao.IMMentionRecordDao
import com.galvavik.android.main.chat.db.dao.IMNotifyBeanDao
import com.galvavik.android.main.chat.db.dao.IMUserDao
import com.galvavik.android.main.chat.db.dao.ImConversationDao
import com.galvavik.android.main.chat.db.dao.ImFamilyDao

/**
 * exportSchema = true makes Room write a schema file for each version. The two auto-migrations are
 * computed by comparing those exported files, so they depend on the files being kept.
 */
@Database(
    entities = [
        IMNotifyBean::class,
        IMConversationBean::class,
        IMUserBean::class,
        IMFamilyBean::class,
        IMMentionRecordBean::class,
        IMFamilyExtraBean::class
    ],
    version = 3,
    exportSchema = true,
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 2
        ),
        AutoMigration(
            from = 2,
            to = 3
        )
    ]
)
abstract class AppDataBase : RoomDatabase() {
    abstract val notifyDao: ConversationDao
    abstract val conversationDao: ImConversationDao
    abstract val userDao: IMNotifyBeanDao
    abstract val mentionRecordDao: IMMentionRecordDao
    abstract val familyDao: ImFamilyDao
    abstract val familyExtraDao: IMUserDao
}
