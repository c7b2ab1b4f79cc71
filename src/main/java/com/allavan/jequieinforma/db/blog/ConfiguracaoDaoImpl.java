/*
 * Room-style implementation of ConfiguracaoDao over the configuracao table. Writes go through
 * insertOrReplaceAdapter and a shared DELETE statement, each inside a database transaction. The
 * suspend forms are wrapped in CoroutinesRoom.execute so they run on Room's dispatchers, and
 * insert simply delegates to insertBlocking. get reads a single row and builds the Configuration
 * by column name.
 */
package com.allavan.jequieinforma.db.blog;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allavan.jequieinforma.db.model.Configuration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfiguracaoDaoImpl implements ConfiguracaoDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Configuration> insertOrReplaceAdapter;

  // Compiled once and shared; each use acquires it and releases it in a finally block.
  private final SharedSQLiteStatement deleteAllStatement;

  public ConfiguracaoDaoImpl(RoomDatabase database) {
    this.database = database;
    // A configuration with the id of a stored one replaces it.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<Configuration>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Configuracao` (`id`,`versao_blogs`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Configuration value) {
        // A null id or version is written as SQL NULL rather than 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBlogVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getBlogVersion());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM configuracao";
      }
    };
  }

  @Override
  public void insertBlocking(final Configuration configuration) {
    // Room's guard that this blocking call is not made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls back, so an exception from the insert
    // leaves the table unchanged.
    database.beginTransaction();
    try {
      insertOrReplaceAdapter.insert(configuration);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object insert(final Configuration configuration, Continuation<? super Unit> continuation) {
    // true runs the callable on Room's transaction dispatcher; the continuation resumes once it
    // returns.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        insertBlocking(configuration);
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired before the transaction and released only after it ends, even on failure.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // The stored configuration, or null when the table is empty.
  @Override
  public Object get(Continuation<? super Configuration> continuation) {
    // Acquired outside the callable and released in its finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM configuracao LIMIT 1", 0);
    // false: a plain read with no transaction.
    return CoroutinesRoom.execute(database, false, new Callable<Configuration>() {
      @Override
      public Configuration call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          final int _id = _cursor.getColumnIndexOrThrow("id");
          final int _version = _cursor.getColumnIndexOrThrow("versao_blogs");
          // NULL columns become null fields: a row (1, NULL) gives Configuration(1, null).
          return new Configuration(_cursor.isNull(_id) ? null : _cursor.getInt(_id),
              _cursor.isNull(_version) ? null : _cursor.getInt(_version));
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
