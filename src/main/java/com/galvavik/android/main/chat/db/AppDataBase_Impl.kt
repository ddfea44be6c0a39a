/*
 * Implements the AppDataBase schema with the hooks Room calls while opening a connection. Room
 * uses the open delegate to create the tables in a fresh file, or to run the two auto-migrations
 * on an older one. It then checks every table against its expected shape and starts invalidation
 * tracking. DAO instances are created lazily on first property access, and each is given this
 * database object. The same six table names appear in clearAllTables, the invalidation tracker,
 * table creation, dropping and validation, so adding or renaming a table means changing all of
 * them.
 */
package com.galvavik.android.main.chat.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.galvavik.android.main.chat.db.dao.ConversationDao
import com.galvavik.android.main.chat.db.dao.ConversationDaoImpl
import com.galvavik.android.main.chat.db.dao.FamilyDaoImpl
import com.galvavik.android.main.chat.db.dao.FamilyExtraDaoImpl
import com.galvavik.android.main.chat.db.dao.IMMentionRecordDao
import com.galvavik.android.main.chat.db.dao.IMMentionRecordDao_Impl
import com.galvavik.android.main.chat.db.dao.IMNotifyBeanDao
import com.galvavik.android.main.chat.db.dao.IMUserDao
import com.galvavik.android.main.chat.db.dao.ImConversationDao
import com.galvavik.android.main.chat.db.dao.ImFamilyDao
import com.galvavik.android.main.chat.db.dao.NotifyDaoImpl
import com.galvavik.android.main.chat.db.dao.UserDaoImpl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class AppDataBase_Impl() : AppDataBase() {
  /**
   * Each DAO is built once, on the first read of its property, and then reused. Kotlin's default
   * lazy mode is synchronized, so concurrent first reads still get a single instance.
   */
  private val userDaoHolder = lazy {
    UserDaoImpl(this)
  }

  private val notifyDaoHolder = lazy {
    NotifyDaoImpl(this)
  }

  private val familyExtraDaoHolder = lazy {
    FamilyExtraDaoImpl(this)
  }

  private val familyDaoHolder = lazy {
    FamilyDaoImpl(this)
  }

  private val conversationDaoHolder = lazy {
    ConversationDaoImpl(this)
  }

  private val mentionRecordDaoHolder = lazy {
    IMMentionRecordDao_Impl(this)
  }

  /**
   * Deletes every row from the six tables but keeps the tables themselves. The false argument
   * tells Room there are no foreign keys to handle, which matches the empty foreign-key sets in
   * onValidateSchema.
   */
  override fun clearAllTables() {
    super.performClear(false, "IMNotifyBean", "IMConversationBean", "im_user", "im_family",
        "im_mention_record", "im_family_extra")
  }

  /**
   * A write to any listed table is recorded so that observers of that table are notified. The
   * shadow-table and view maps stay empty because no full-text table or view is declared.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "IMNotifyBean",
        "IMConversationBean", "im_user", "im_family", "im_mention_record", "im_family_extra")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "79cf64bcdf2df569bc391037e1e8a4e1", "262fbc76283ed12734421f6348157845") {
      // Runs only for a database that has no earlier version. IF NOT EXISTS means a statement does
      // nothing when its table already exists. Column lists, NOT NULL flags and primary keys here
      // must stay in step with the Column entries in onValidateSchema.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `IMNotifyBean` (`id` INTEGER NOT NULL, `biz` INTEGER NOT NULL, `classify` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `read` INTEGER NOT NULL, `handleStatus` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `IMConversationBean` (`id` INTEGER NOT NULL, `classify` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `unRead` INTEGER NOT NULL, `shortText` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `im_user` (`uid` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`uid`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `im_family` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // The primary key spans sessionId and seqId, so each pair has at most one row, while the
        // same seqId can repeat under a different sessionId. Because of DEFAULT 0, an insert that
        // omits isMentionAll stores 0.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `im_mention_record` (`sessionId` TEXT NOT NULL, `seqId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isMentionAll` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`sessionId`, `seqId`))")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `im_family_extra` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Room keeps the schema's identity hash in this table. On a later open it compares the
        // stored value with the delegate's hashes, which detects a schema that changed without a
        // version bump. INSERT OR REPLACE overwrites any earlier row with the same id.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '79cf64bcdf2df569bc391037e1e8a4e1')")
      }

      // Drops the six entity tables and leaves room_master_table. The order has no effect, because
      // no table references another.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `IMNotifyBean`")
        connection.execSQL("DROP TABLE IF EXISTS `IMConversationBean`")
        connection.execSQL("DROP TABLE IF EXISTS `im_user`")
        connection.execSQL("DROP TABLE IF EXISTS `im_family`")
        connection.execSQL("DROP TABLE IF EXISTS `im_mention_record`")
        connection.execSQL("DROP TABLE IF EXISTS `im_family_extra`")
      }

      // No extra work runs after first creation. DBManager's LoggingCallback still gets its own
      // onCreate, since it is registered through the builder.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, after any creation or migration. Without it, observers registered
      // through createInvalidationTracker would not be told about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step is applied, so the migrations start without Room's
      // full-text sync triggers attached.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Rebuilds the expected shape of each table and compares it with what read() finds in the
      // file, one table at a time in a fixed order. The first mismatch returns a failed result
      // that names the entity and shows both descriptions; later tables are not checked. Room then
      // refuses to use the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsIMNotifyBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are the name, declared type, NOT NULL flag, position in the primary
        // key (0 when the column is not part of it), default value and origin. Here id is position
        // 1 of a one-column key.
        _columnsIMNotifyBean.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMNotifyBean.put("biz", Column("biz", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMNotifyBean.put("classify", Column("classify", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMNotifyBean.put("timestamp", Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMNotifyBean.put("read", Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMNotifyBean.put("handleStatus", Column("handleStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMNotifyBean.put("content", Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIMNotifyBean: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesIMNotifyBean: MutableSet<Index> = mutableSetOf()
        val _infoIMNotifyBean: TableInfo = TableInfo("IMNotifyBean", _columnsIMNotifyBean,
            _foreignKeysIMNotifyBean, _indicesIMNotifyBean)
        val _existingIMNotifyBean: TableInfo = read(connection, "IMNotifyBean")
        // The comparison covers the table name, columns, foreign keys and indices. A column whose
        // type, nullability, key position or default differs from what the CREATE statement
        // produced makes the check fail.
        if (!_infoIMNotifyBean.equals(_existingIMNotifyBean)) {
          return RoomOpenDelegate.ValidationResult(false,
              "IMNotifyBean(com.galvavik.android.main.chat.db.bean.IMNotifyBean).\n Expected:\n${_infoIMNotifyBean}\n Found:\n${_existingIMNotifyBean}")
        }
        val _columnsIMConversationBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIMConversationBean.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMConversationBean.put("classify", Column("classify", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMConversationBean.put("timestamp", Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMConversationBean.put("unRead", Column("unRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMConversationBean.put("shortText", Column("shortText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIMConversationBean: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesIMConversationBean: MutableSet<Index> = mutableSetOf()
        val _infoIMConversationBean: TableInfo = TableInfo("IMConversationBean",
            _columnsIMConversationBean, _foreignKeysIMConversationBean, _indicesIMConversationBean)
        val _existingIMConversationBean: TableInfo = read(connection, "IMConversationBean")
        if (!_infoIMConversationBean.equals(_existingIMConversationBean)) {
          return RoomOpenDelegate.ValidationResult(false,
              "IMConversationBean(com.galvavik.android.main.chat.db.bean.IMConversationBean).\n Expected:\n${_infoIMConversationBean}\n Found:\n${_existingIMConversationBean}")
        }
        val _columnsIMUserBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIMUserBean.put("uid", Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMUserBean.put("updateTime", Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMUserBean.put("content", Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIMUserBean: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesIMUserBean: MutableSet<Index> = mutableSetOf()
        val _infoIMUserBean: TableInfo = TableInfo("im_user", _columnsIMUserBean,
            _foreignKeysIMUserBean, _indicesIMUserBean)
        val _existingIMUserBean: TableInfo = read(connection, "im_user")
        if (!_infoIMUserBean.equals(_existingIMUserBean)) {
          return RoomOpenDelegate.ValidationResult(false,
              "im_user(com.galvavik.android.main.chat.db.bean.IMUserBean).\n Expected:\n${_infoIMUserBean}\n Found:\n${_existingIMUserBean}")
        }
        val _columnsIMFamilyBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIMFamilyBean.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMFamilyBean.put("name", Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMFamilyBean.put("avatar", Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMFamilyBean.put("content", Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMFamilyBean.put("updateTime", Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIMFamilyBean: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesIMFamilyBean: MutableSet<Index> = mutableSetOf()
        val _infoIMFamilyBean: TableInfo = TableInfo("im_family", _columnsIMFamilyBean,
            _foreignKeysIMFamilyBean, _indicesIMFamilyBean)
        val _existingIMFamilyBean: TableInfo = read(connection, "im_family")
        if (!_infoIMFamilyBean.equals(_existingIMFamilyBean)) {
          return RoomOpenDelegate.ValidationResult(false,
              "im_family(com.galvavik.android.main.chat.db.bean.IMFamilyBean).\n Expected:\n${_infoIMFamilyBean}\n Found:\n${_existingIMFamilyBean}")
        }
        val _columnsIMMentionRecordBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // sessionId and seqId carry key positions 1 and 2, mirroring PRIMARY KEY(`sessionId`,
        // `seqId`); swapping the numbers would no longer match the stored key order.
        _columnsIMMentionRecordBean.put("sessionId", Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMMentionRecordBean.put("seqId", Column("seqId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMMentionRecordBean.put("senderId", Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMMentionRecordBean.put("timestamp", Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default "0" must match DEFAULT 0 in the CREATE statement. A file whose isMentionAll
        // column exists without that default would fail validation here.
        _columnsIMMentionRecordBean.put("isMentionAll", Column("isMentionAll", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIMMentionRecordBean: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesIMMentionRecordBean: MutableSet<Index> = mutableSetOf()
        val _infoIMMentionRecordBean: TableInfo = TableInfo("im_mention_record",
            _columnsIMMentionRecordBean, _foreignKeysIMMentionRecordBean,
            _indicesIMMentionRecordBean)
        val _existingIMMentionRecordBean: TableInfo = read(connection, "im_mention_record")
        if (!_infoIMMentionRecordBean.equals(_existingIMMentionRecordBean)) {
          return RoomOpenDelegate.ValidationResult(false,
              "im_mention_record(com.galvavik.android.main.chat.db.bean.IMMentionRecordBean).\n Expected:\n${_infoIMMentionRecordBean}\n Found:\n${_existingIMMentionRecordBean}")
        }
        val _columnsIMFamilyExtraBean: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIMFamilyExtraBean.put("id", Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMFamilyExtraBean.put("content", Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIMFamilyExtraBean.put("updateTime", Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysIMFamilyExtraBean: MutableSet<ForeignKey> = mutableSetOf()
        val _indicesIMFamilyExtraBean: MutableSet<Index> = mutableSetOf()
        val _infoIMFamilyExtraBean: TableInfo = TableInfo("im_family_extra",
            _columnsIMFamilyExtraBean, _foreignKeysIMFamilyExtraBean,
            _indicesIMFamilyExtraBean)
        val _existingIMFamilyExtraBean: TableInfo = read(connection, "im_family_extra")
        if (!_infoIMFamilyExtraBean.equals(_existingIMFamilyExtraBean)) {
          return RoomOpenDelegate.ValidationResult(false,
              "im_family_extra(com.galvavik.android.main.chat.db.bean.IMFamilyExtraBean).\n Expected:\n${_infoIMFamilyExtraBean}\n Found:\n${_existingIMFamilyExtraBean}")
        }
        // Reached only when all six tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()

  /**
   * Maps each DAO interface to the converter classes its generated implementation reports, so that
   * Room can check, when the database is built, that every required converter was supplied. Each
   * pair follows the implementation the matching property returns; for example, IMNotifyBeanDao
   * goes with UserDaoImpl, as in userDao.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(IMNotifyBeanDao::class, UserDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ConversationDao::class, NotifyDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(IMUserDao::class, FamilyExtraDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ImFamilyDao::class, FamilyDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ImConversationDao::class, ConversationDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(IMMentionRecordDao::class, IMMentionRecordDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns the migrations for the two AutoMigration entries. Room looks each one up by its own
   * start and end version, so opening a version 1 file runs both steps in turn to reach version 3.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(CreateTablesMigration())
    _autoMigrations.add(AddMentionAllMigration())
    return _autoMigrations
  }

  /**
   * Each getter returns the same lazily built instance on every call.
   */
  public override val notifyDao: ConversationDao
    get() = notifyDaoHolder.value

  public override val conversationDao: ImConversationDao
    get() = conversationDaoHolder.value

  public override val userDao: IMNotifyBeanDao
    get() = userDaoHolder.value

  public override val mentionRecordDao: IMMentionRecordDao
    get() = mentionRecordDaoHolder.value

  public override val familyDao: ImFamilyDao
    get() = familyDaoHolder.value

  public override val familyExtraDao: IMUserDao
    get() = familyExtraDaoHolder.value
}
