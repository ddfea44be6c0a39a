/*
 * Serves ImConversationDao from the im_family_extra table. getById runs a read-only statement
 * outside a transaction and maps at most one row to an IMFamilyExtraBean. insert goes through a
 * prepared INSERT OR REPLACE adapter inside a write transaction.
 */
package com.galvavik.android.main.chat.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.galvavik.android.main.chat.db.bean.IMFamilyExtraBean
import kotlin.reflect.KClass

/**
 * Room implementation of [ImConversationDao] over the im_family_extra table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class ConversationDaoImpl(
  __db: RoomDatabase,
) : ImConversationDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfIMFamilyExtraBean: EntityInsertAdapter<IMFamilyExtraBean> =
      object : EntityInsertAdapter<IMFamilyExtraBean>() {
    // OR REPLACE makes an insert with an existing key overwrite that row instead of failing.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `im_family_extra` (`id`,`content`,`updateTime`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: IMFamilyExtraBean) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.content)
      statement.bindLong(3, entity.updateTime)
    }
  }

  public override suspend fun getById(id: Long): IMFamilyExtraBean? {
    val _sql: String = "SELECT * FROM im_family_extra WHERE id = ?"
    // The flags after the database are read-only true and in-transaction false.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        // Only the first row is read; with no match step() returns false and the result is null.
        if (_stmt.step()) {
          IMFamilyExtraBean(
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "content")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "updateTime"))
          )
        } else {
          null
        }
      } finally {
        // Closed in finally, so the statement is released even when mapping throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun insert(bean: IMFamilyExtraBean): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfIMFamilyExtraBean.insert(_connection, bean)
  }

  public companion object {
    /**
     * No type converters are needed, since every column is a plain long or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
