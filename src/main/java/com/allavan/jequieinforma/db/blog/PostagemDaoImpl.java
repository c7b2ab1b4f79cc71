/*
 * Room-style implementation of PostagemDao over the postagem table. Static helpers translate
 * between Post's nullable fields and SQL. bindPost, with bindInteger, bindString and bindBoolean,
 * fills the eleven COLUMNS for both insert and update, and readPost, with getInteger and
 * getBoolean, rebuilds a Post from a row. query() serves findLatest and getAll, and execute() runs
 * the two compiled favourite UPDATEs with positional arguments. Every write runs inside a
 * transaction through CoroutinesRoom.execute.
 */
package com.allavan.jequieinforma.db.blog;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allavan.jequieinforma.db.model.Post;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostagemDaoImpl implements PostagemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Post> insertAdapter;

  // Updates a whole row, matched by the post's id.
  private final EntityDeletionOrUpdateAdapter<Post> updateAdapter;

  // Compiled once and reused; execute acquires and releases it on each call.
  private final SharedSQLiteStatement setFavoriteStatement;

  private final SharedSQLiteStatement clearFavoriteStatement;

  // The order here fixes placeholder positions 1 to 11 for bindPost in both the INSERT and the
  // UPDATE.
  private static final String COLUMNS = "`id`,`titulo`,`link`,`autor`,`data`,`blog_id`,`aberto`,`notificou`,`favorito`,`tempo`,`img`";

  public PostagemDaoImpl(RoomDatabase database) {
    this.database = database;
    // The id is bound as NULL for a new post, so AUTOINCREMENT gives it the next one.
    this.insertAdapter = new EntityInsertionAdapter<Post>(database) {
      @Override
      public String createQuery() {
        // OR ABORT: a post whose id already exists makes save fail with a constraint error.
        return "INSERT OR ABORT INTO `Postagem` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        bindPost(stmt, value);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Post>(database) {
      @Override
      public String createQuery() {
        // The SET also writes id, but WHERE binds the same id, so the row keeps it; a null id
        // compares as NULL and updates no row.
        return "UPDATE OR ABORT `Postagem` SET `id` = ?,`titulo` = ?,`link` = ?,`autor` = ?,`data` = ?,`blog_id` = ?,`aberto` = ?,`notificou` = ?,`favorito` = ?,`tempo` = ?,`img` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Post value) {
        bindPost(stmt, value);
        // Positions 1 to 11 come from bindPost; 12 is the WHERE id.
        bindInteger(stmt, 12, value.getId());
      }
    };
    this.setFavoriteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the time, 2 the link and 3 the blog id.
        return "UPDATE postagem SET favorito = 1, tempo = ? WHERE link = ? AND blog_id = ?";
      }
    };
    this.clearFavoriteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the link and 2 the blog id.
        return "UPDATE postagem SET favorito = 0 WHERE link = ? AND blog_id = ?";
      }
    };
  }

  // Binds the 11 columns in the order of COLUMNS.
  private static void bindPost(SupportSQLiteStatement stmt, Post value) {
    bindInteger(stmt, 1, value.getId());
    bindString(stmt, 2, value.getTitle());
    bindString(stmt, 3, value.getLink());
    bindString(stmt, 4, value.getContainer());
    bindString(stmt, 5, value.getDate());
    bindInteger(stmt, 6, value.getBlogId());
    bindBoolean(stmt, 7, value.isOpen());
    bindBoolean(stmt, 8, value.isNotified());
    bindBoolean(stmt, 9, value.isFavorite());
    bindInteger(stmt, 10, value.getTime());
    bindString(stmt, 11, value.getImage());
  }

  // Null becomes SQL NULL instead of 0.
  private static void bindInteger(SupportSQLiteStatement stmt, int index, Integer value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  private static void bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
    // TRUE binds 1, FALSE binds 0, null binds NULL.
    bindInteger(stmt, index, value == null ? null : (value ? 1 : 0));
  }

  private static Integer getInteger(Cursor cursor, String column) {
    final int index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  private static Boolean getBoolean(Cursor cursor, String column) {
    final Integer value = getInteger(cursor, column);
    // NULL stays null, 0 is false and any other value, such as 2, is true.
    return value == null ? null : value != 0;
  }

  // Every column is found by name, so the column order of SELECT * does not matter; NULL integers
  // and booleans become null.
  private static Post readPost(Cursor cursor) {
    return new Post(getInteger(cursor, "id"), cursor.getString(cursor.getColumnIndexOrThrow("titulo")),
        cursor.getString(cursor.getColumnIndexOrThrow("link")), cursor.getString(cursor.getColumnIndexOrThrow("autor")),
        cursor.getString(cursor.getColumnIndexOrThrow("data")), getInteger(cursor, "blog_id"), getBoolean(cursor, "aberto"),
        getBoolean(cursor, "notificou"), getBoolean(cursor, "favorito"), getInteger(cursor, "tempo"),
        cursor.getString(cursor.getColumnIndexOrThrow("img")));
  }

  // single yields the first row or null; otherwise it yields the list, empty when nothing matches.
  // The cursor and statement are released even if reading throws.
  private Object query(final RoomSQLiteQuery statement, final boolean single, Continuation continuation) {
    return CoroutinesRoom.execute(database, false, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, statement, false, null);
        try {
          final List<Post> _result = new ArrayList<>();
          while (_cursor.moveToNext()) {
            _result.add(readPost(_cursor));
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
  public Object findLatest(final String title, final int blogId, Continuation<? super Post> continuation) {
    // The 2 is the number of arguments; title and blog id bind to placeholders 1 and 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM postagem WHERE titulo = ? AND blog_id = ? ORDER BY id DESC LIMIT 1", 2);
    _statement.bindString(1, title);
    _statement.bindLong(2, blogId);
    return query(_statement, true, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<Post>> continuation) {
    // Only rows with favorito = 1; rows with 0 or NULL are left out.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM postagem WHERE favorito = 1", 0), false, continuation);
  }

  @Override
  public Object save(final Post post, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A failing insert throws before setTransactionSuccessful, so endTransaction rolls it
          // back.
          insertAdapter.insert(post);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Post post, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A post whose id matches no row changes nothing.
          updateAdapter.handle(post);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs one shared UPDATE whose placeholders are the given values, in order.
  private Object execute(final SharedSQLiteStatement statement, final Object[] args, Continuation<? super Unit> continuation) {
    // Strings bind as text and every other argument is cast to Integer, so only String and Integer
    // values may be passed; position i binds placeholder i + 1.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
          if (args[i] instanceof String) {
            _stmt.bindString(i + 1, (String) args[i]);
          } else {
            _stmt.bindLong(i + 1, (Integer) args[i]);
          }
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setFavorite(final String link, final int blogId, final int time, Continuation<? super Unit> continuation) {
    // The order matches the placeholders: setFavorite("L", 3, 1000) binds 1000, "L", 3.
    return execute(setFavoriteStatement, new Object[]{time, link, blogId}, continuation);
  }

  @Override
  public Object clearFavorite(final String link, final int blogId, Continuation<? super Unit> continuation) {
    // Binds the link, then the blog id, as in the statement.
    return execute(clearFavoriteStatement, new Object[]{link, blogId}, continuation);
  }
}
