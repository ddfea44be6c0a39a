/*
 * Implements GimDatabase for Room with four parts: an open delegate that creates, drops and
 * validates the Message, Session and withdraw_record tables at version 13; an invalidation tracker
 * over those same three tables; a type-converter map; and lazily created DAO instances. For a new
 * file, Room calls createAllTables. Once the migrations from GimDatabase have run,
 * onValidateSchema compares each live table with the shape it expects and reports the first
 * mismatch. onOpen starts the invalidation tracker, so writes to these tables can notify
 * observers. Table names, column types, defaults and index names here must stay in step with the
 * entities and with every migration step.
 */
package com.lanvalix.gim.sdk.storage.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

internal class GimDatabase_Impl : GimDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still create only one DAO
   * instance per database object.
   */
  private val messageDao: Lazy<MessageDao2> = lazy {
    MessageDaoImpl(this)
  }

  private val sessionDao: Lazy<SessionDao> = lazy {
    SessionDaoImpl2(this)
  }

  private val withdrawRecordDao: Lazy<WithdrawRecordDao> = lazy {
    WithdrawRecordDaoImpl(this)
  }

  /**
   * getCacheDao is backed by SessionDaoImpl, while getSessionDao uses SessionDaoImpl2, so the two
   * accessors return separate objects.
   */
  private val cacheDao: Lazy<DbAccessor> = lazy {
    SessionDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version must match @Database(version = 13). The first hash is the one that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(13,
        "d6d57d74625a80367e0a474196856c3f", "2a1f8bf8a86ec3c9de5b40f82b1db0b5") {
      // This runs only for a database file with no schema yet. It creates the full version-13
      // layout directly, so a fresh install never runs a migration step.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`msg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT, `from_uid` TEXT, `chat_seq` INTEGER NOT NULL, `client_seq` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `talk_type` INTEGER NOT NULL, `msg_type` INTEGER NOT NULL, `msg_status` INTEGER NOT NULL, `abstract` TEXT, `body_encode_type` INTEGER NOT NULL, `body_data` BLOB, `biz_ext_data` BLOB, `is_delete` INTEGER NOT NULL, `withdraw` INTEGER NOT NULL, `trans_ext` BLOB, `err_code` INTEGER NOT NULL, `err_desc` TEXT)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Message_msg_id_session_id` ON `Message` (`msg_id`, `session_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Session` (`session_id` TEXT NOT NULL, `talk_type` INTEGER NOT NULL, `cover` TEXT, `title` TEXT, `unread_count` INTEGER NOT NULL, `update_time` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0, `priority` INTEGER NOT NULL DEFAULT 0, `last_msg_id` INTEGER NOT NULL, `last_msg_type` INTEGER NOT NULL, `abstract` TEXT, `edit_text` TEXT, `ext_data` BLOB, `read_seq` INTEGER NOT NULL DEFAULT 0, `received_unread_seq` INTEGER NOT NULL DEFAULT 0, `is_delete` INTEGER NOT NULL, `pin` INTEGER NOT NULL, `align_msg_cursor` INTEGER NOT NULL, `classify` INTEGER NOT NULL, `no_disturb` INTEGER NOT NULL, PRIMARY KEY(`session_id`))")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_Session_session_id` ON `Session` (`session_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `withdraw_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT, `from_uid` TEXT, `chat_seq` INTEGER NOT NULL, `done` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_withdraw_record_session_id` ON `withdraw_record` (`session_id`)")
        // room_master_table stores the identity hash, and Room checks it on later opens to detect
        // a schema mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd6d57d74625a80367e0a474196856c3f')")
      }

      // Only the three entity tables are dropped. room_master_table and any tb_chat_g_ tables are
      // left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Message`")
        connection.execSQL("DROP TABLE IF EXISTS `Session`")
        connection.execSQL("DROP TABLE IF EXISTS `withdraw_record`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starting the tracker here ties it to the opened connection, so table changes can reach
        // observers from the first query on.
        internalInitInvalidationTracker(connection)
      }

      // This runs before the migration steps and removes Room's FTS sync triggers first.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks Message, then Session, then withdraw_record. For each, it builds the expected
      // TableInfo, reads the live one and compares them. The first mismatch returns false with
      // both descriptions, so the open fails and the later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type affinity, notNull, primary-key position (1 means the
        // first key column, 0 means not in the key), expected default, and origin.
        _columnsMessage.put("msg_id", TableInfo.Column("msg_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("session_id", TableInfo.Column("session_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("from_uid", TableInfo.Column("from_uid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("chat_seq", TableInfo.Column("chat_seq", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("client_seq", TableInfo.Column("client_seq", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("talk_type", TableInfo.Column("talk_type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("msg_type", TableInfo.Column("msg_type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("msg_status", TableInfo.Column("msg_status", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("abstract", TableInfo.Column("abstract", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("body_encode_type", TableInfo.Column("body_encode_type", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("body_data", TableInfo.Column("body_data", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("biz_ext_data", TableInfo.Column("biz_ext_data", "BLOB", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("is_delete", TableInfo.Column("is_delete", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("withdraw", TableInfo.Column("withdraw", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("trans_ext", TableInfo.Column("trans_ext", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("err_code", TableInfo.Column("err_code", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("err_desc", TableInfo.Column("err_desc", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Expecting an empty set means the live table must not have any foreign keys either.
        val _foreignKeysMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        // A non-unique ascending index on (msg_id, session_id). Its name must match the CREATE
        // INDEX in createAllTables.
        _indicesMessage.add(TableInfo.Index("index_Message_msg_id_session_id", false,
            listOf("msg_id", "session_id"), listOf("ASC", "ASC")))
        val _infoMessage: TableInfo = TableInfo("Message", _columnsMessage, _foreignKeysMessage,
            _indicesMessage)
        // read() pulls the table's current columns, foreign keys and indices from SQLite for the
        // comparison.
        val _existingMessage: TableInfo = read(connection, "Message")
        if (!_infoMessage.equals(_existingMessage)) {
          // The message names the table and entity class and shows the expected and found shapes,
          // so a log shows exactly which part differs.
          return RoomOpenDelegate.ValidationResult(false, """
              |Message(com.lanvalix.gim.sdk.storage.Message).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              |
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        val _columnsSession: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSession.put("session_id", TableInfo.Column("session_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("talk_type", TableInfo.Column("talk_type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("cover", TableInfo.Column("cover", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("title", TableInfo.Column("title", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("unread_count", TableInfo.Column("unread_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // This expected default of "0" is compared with the live column's DEFAULT, which matches
        // createAllTables for new files.
        _columnsSession.put("update_time", TableInfo.Column("update_time", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("last_msg_id", TableInfo.Column("last_msg_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("last_msg_type", TableInfo.Column("last_msg_type", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("abstract", TableInfo.Column("abstract", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("edit_text", TableInfo.Column("edit_text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("ext_data", TableInfo.Column("ext_data", "BLOB", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The expected default "0" matches the DEFAULT 0 that migration1To2 declares, so upgraded
        // files pass this check.
        _columnsSession.put("read_seq", TableInfo.Column("read_seq", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("received_unread_seq",
            TableInfo.Column("received_unread_seq", "INTEGER", true, 0, "0",
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("is_delete", TableInfo.Column("is_delete", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // For a column from the entity, a null expected default is not compared. So the DEFAULT 0
        // that migration5To6 adds to pin still matches.
        _columnsSession.put("pin", TableInfo.Column("pin", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("align_msg_cursor", TableInfo.Column("align_msg_cursor", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("classify", TableInfo.Column("classify", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSession.put("no_disturb", TableInfo.Column("no_disturb", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSession: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSession: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSession.add(TableInfo.Index("index_Session_session_id", false,
            listOf("session_id"), listOf("ASC")))
        val _infoSession: TableInfo = TableInfo("Session", _columnsSession, _foreignKeysSession,
            _indicesSession)
        val _existingSession: TableInfo = read(connection, "Session")
        if (!_infoSession.equals(_existingSession)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Session(com.lanvalix.gim.sdk.storage.Session).
              | Expected:
              |""".trimMargin() + _infoSession + """
              |
              | Found:
              |""".trimMargin() + _existingSession)
        }
        val _columnsWithdrawRecord: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the sole primary key (position 1) and must be NOT NULL.
        _columnsWithdrawRecord.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWithdrawRecord.put("session_id", TableInfo.Column("session_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWithdrawRecord.put("from_uid", TableInfo.Column("from_uid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWithdrawRecord.put("chat_seq", TableInfo.Column("chat_seq", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsWithdrawRecord.put("done", TableInfo.Column("done", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWithdrawRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWithdrawRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        // The same index name is created by migration3To4 and by createAllTables, so both upgraded
        // and fresh files pass.
        _indicesWithdrawRecord.add(TableInfo.Index("index_withdraw_record_session_id", false,
            listOf("session_id"), listOf("ASC")))
        val _infoWithdrawRecord: TableInfo = TableInfo("withdraw_record", _columnsWithdrawRecord,
            _foreignKeysWithdrawRecord, _indicesWithdrawRecord)
        val _existingWithdrawRecord: TableInfo = read(connection, "withdraw_record")
        if (!_infoWithdrawRecord.equals(_existingWithdrawRecord)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |withdraw_record(com.lanvalix.gim.sdk.storage.WithdrawRecord).
              | Expected:
              |""".trimMargin() + _infoWithdrawRecord + """
              |
              | Found:
              |""".trimMargin() + _existingWithdrawRecord)
        }
        // All three tables matched, so Room carries on opening the database.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun clearAllTables() {
    // The false argument tells Room there are no foreign keys to handle while clearing. Only rows
    // of the three entity tables are deleted, and group chat tables keep their rows.
    super.performClear(false, "Message", "Session", "withdraw_record")
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views, observers can only be notified about these three tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message", "Session", "withdraw_record")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each DAO interface maps to the converter classes its implementation reports. Room uses this
    // map to check that the needed converters are available.
    _typeConvertersMap.put(MessageDao2::class, MessageDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(SessionDao::class, SessionDaoImpl2.getRequiredConverters())
    _typeConvertersMap.put(WithdrawRecordDao::class, WithdrawRecordDaoImpl.getRequiredTypeConverters())
    _typeConvertersMap.put(DbAccessor::class, SessionDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // The set is empty because no automatic migrations exist. Every upgrade comes from the list
    // registered in GimDatabase.createDatabase.
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns the same lazily created instance on every call to this database object.
   */
  public override fun getMessageDao(): MessageDao2 = messageDao.value

  public override fun getSessionDao(): SessionDao = sessionDao.value

  public override fun getWithdrawRecordDao(): WithdrawRecordDao = withdrawRecordDao.value

  /**
   * Returns the SessionDaoImpl-backed accessor, not the one getSessionDao returns.
   */
  public override fun getCacheDao(): DbAccessor = cacheDao.value
}
