/*
 * Room-style implementation of NotificacaoDao over the notificacao table. Reads share query(),
 * which turns each cursor row into a Notification through readNotification and returns either the
 * first row or the whole list. Writes use an insert adapter and two compiled shared UPDATEs, each
 * run inside a transaction. The suspend methods run through CoroutinesRoom.execute, while dismiss
 * blocks its caller. Rows that dismiss or update mark as limpo drop out of getNotCleared, which
 * feeds MainActivity's message list.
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

import com.allavan.jequieinforma.db.model.Notification;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificacaoDaoImpl implements NotificacaoDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Notification> insertAdapter;

  private final SharedSQLiteStatement updateStatement;

  private final SharedSQLiteStatement dismissStatement;

  public NotificacaoDaoImpl(RoomDatabase database) {
    this.database = database;
    // OR ABORT: inserting an id that already exists fails with a constraint error, which
    // propagates to the caller and rolls the transaction back.
    this.insertAdapter = new EntityInsertionAdapter<Notification>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Notificacao` (`id`,`mensagem`,`vista`,`limpo`,`acao`,`created_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        // Booleans are stored as 1 or 0; vista is bound before limpo to match the column list.
        stmt.bindLong(3, value.isSeen() ? 1 : 0);
        stmt.bindLong(4, value.isCleared() ? 1 : 0);
        // The action is a plain int and is always bound, never NULL.
        stmt.bindLong(5, value.getAction());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
      }
    };
    this.updateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the message, 2 limpo, 3 vista and 4 the id.
        return "UPDATE notificacao SET mensagem = ?, limpo = ?, vista = ? WHERE id = ?";
      }
    };
    this.dismissStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE notificacao SET limpo = 1 WHERE id = ?";
      }
    };
  }

  // Columns are looked up by name, so the column order of SELECT * does not matter. A NULL id
  // becomes null, and vista or limpo become true for any non-zero value.
  private static Notification readNotification(Cursor cursor) {
    final int _id = cursor.getColumnIndexOrThrow("id");
    return new Notification(cursor.isNull(_id) ? null : cursor.getInt(_id),
        cursor.getString(cursor.getColumnIndexOrThrow("mensagem")),
        cursor.getInt(cursor.getColumnIndexOrThrow("vista")) != 0,
        cursor.getInt(cursor.getColumnIndexOrThrow("limpo")) != 0,
        cursor.getInt(cursor.getColumnIndexOrThrow("acao")),
        cursor.getString(cursor.getColumnIndexOrThrow("created_at")));
  }

  // single returns the first row, or null when there is none; otherwise it returns the list, empty
  // when nothing matches. The cursor is closed and the statement released even when reading
  // throws.
  private Object query(final RoomSQLiteQuery statement, final boolean single, Continuation continuation) {
    return CoroutinesRoom.execute(database, false, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final List<Notification> _result = new ArrayList<>();
          while (_cursor.moveToNext()) {
            _result.add(readNotification(_cursor));
          }
          if (single) {
            return _result.isEmpty() ? null : _result.get(0);
          }
          return _result;
        } finally {
          _cursor.close();
          statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final int id, Continuation<? super Notification> continuation) {
    // The 1 is the number of arguments bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notificacao WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return query(_statement, true, continuation);
  }

  @Override
  public Object getNotCleared(Continuation<? super List<Notification>> continuation) {
    // Dismissed rows have limpo = 1 and so are left out.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM notificacao WHERE limpo = 0 ORDER BY id", 0), false, continuation);
  }

  @Override
  public Object insert(final Notification notification, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert commits only if it completes without throwing.
        database.beginTransaction();
        try {
          insertAdapter.insert(notification);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final int id, final String message, final boolean cleared, final boolean seen,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        // A null message stores NULL; update(5, "x", true, false) binds "x", 1, 0, 5.
        if (message == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, message);
        }
        _stmt.bindLong(2, cleared ? 1 : 0);
        _stmt.bindLong(3, seen ? 1 : 0);
        _stmt.bindLong(4, id);
        // Binding happens before the transaction starts; the statement is released after it ends.
        database.beginTransaction();
        try {
          // An id with no row changes nothing and raises no error.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking, on the calling thread, which must not be the main one.
  @Override
  public void dismiss(final int id) {
    database.assertNotSuspendingTransaction();
    // Acquired from the shared pool and returned in the finally block.
    final SupportSQLiteStatement _stmt = dismissStatement.acquire();
    _stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      // A missing id updates zero rows; rows already dismissed stay at 1.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      dismissStatement.release(_stmt);
    }
  }
}
