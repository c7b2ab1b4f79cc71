/*
 * Reads and writes rows of the SQLite `blog` table through Room and maps each row to and from a
 * Blog object. The constructor builds two insertion adapters and three shared UPDATE statements,
 * all tied to one RoomDatabase. Every write method acquires one of these, binds its arguments by
 * position, and runs it inside an explicit transaction. Every read method runs a SELECT, looks up
 * column indexes by alias, and builds Blog objects in which SQL NULL becomes Java null and the
 * INTEGER flags selecionado and notificar become Boolean. Two reads return LiveData that re-runs
 * whenever the `blog` table changes. The rest are coroutine calls that return Object so Room can
 * suspend or complete them through the Continuation. The columns inativo, selecionado, notificar
 * and medal decide which rows the reads return and in what order.
 */
package com.allavan.jequieinforma.db.blog;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.allavan.jequieinforma.db.model.Blog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BlogDao against a single RoomDatabase. Every method works through the final fields
 * set in the constructor, so an instance stays bound to that database for its whole life and keeps
 * no other state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BlogDaoImpl implements BlogDao {
  // The database used for transactions, cursor queries and the invalidation tracker. Both LiveData
  // reads depend on that tracker to learn about writes to `blog`.
  private final RoomDatabase database;

  // Used only by insertAll. INSERT OR REPLACE resolves a uniqueness conflict by deleting the old
  // row and inserting the new one, so all 23 columns of the replaced row come from the incoming
  // Blog.
  private final EntityInsertionAdapter<Blog> insertOrReplaceAdapter;

  // Used only by insert. INSERT OR ABORT makes a conflicting insert fail with an exception instead
  // of overwriting the existing row.
  private final EntityInsertionAdapter<Blog> insertOrAbortAdapter;

  // Compiled statement reused by setSelected. It is acquired before binding and released after the
  // transaction, so concurrent calls never share bound arguments.
  private final SharedSQLiteStatement updateSelectionStatement;

  // Compiled statement reused by setNotify. It has two placeholders: notificar first, then id.
  private final SharedSQLiteStatement updateNotifyStatement;

  // Compiled statement reused by update. It rewrites every column except id, selecionado and
  // notificar.
  private final SharedSQLiteStatement updateBlogStatement;

  // No SQL runs here. Each adapter and shared statement only supplies its SQL text through
  // createQuery, and Room compiles that text when the statement is acquired.
  public BlogDaoImpl(RoomDatabase database) {
    this.database = database;
    // Adapter for insertAll. Its bind method must fill placeholders 1 to 23 in exactly the order
    // of the column list in createQuery.
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<Blog>(database) {
      @Override
      public String createQuery() {
        // The 23 column names and the 23 question marks must stay aligned with the bind indexes
        // below. Adding a column means adding a name, a placeholder and a bind call at the same
        // position.
        return "INSERT OR REPLACE INTO `Blog` (`id`,`nome`,`site`,`container`,`titulo`,`link`,`data`,`autor`,`inicio`,`salto`,`inativo`,`selecionado`,`notificar`,`containerMateria`,`remove`,`changeAttr`,`replace`,`medal`,`tags`,`tipo`,`nextLink`,`tagNextLink`,`img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one Blog into the statement by position. Each nullable getter is checked first, so
      // a null field is stored as SQL NULL rather than throwing on unboxing. String fields use
      // bindString and numeric fields use bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, Blog value) {
        // A null id is bound as NULL. Any key the database then gives the row depends on the
        // table's schema, not on this code.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSite() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSite());
        }
        if (value.getContainer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContainer());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        // inicio, salto and inativo are nullable Integers here, while update takes them as
        // primitive ints. As a result only the insert paths can store NULL in these columns.
        if (value.getStart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStart());
        }
        if (value.getSkip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSkip());
        }
        // A NULL inativo hides the row from every read that filters on `inativo = 0`, because a
        // comparison with NULL is never true in SQL.
        if (value.getInactive() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInactive());
        }
        // Converts the nullable Boolean selecionado into an INTEGER with three outcomes: TRUE
        // gives 1, FALSE gives 0, and null gives NULL. The read methods reverse this with `!= 0`,
        // and the `selecionado = 1` filters match only the 1 written for TRUE.
        final Integer _tmp;
        if (value.getSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        // notificar uses the same three-way mapping. getToNotify matches only the value 1, so a
        // Blog inserted with notify null or false is not returned there.
        final Integer _tmp_1;
        if (value.getNotify() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNotify() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getMateriaContainer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMateriaContainer());
        }
        if (value.getRemove() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemove());
        }
        if (value.getChangeAttr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChangeAttr());
        }
        if (value.getReplace() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReplace());
        }
        // medal decides the order in getAllLive, getSelected and getSelectedLive. Under ORDER BY
        // ... DESC, SQLite places NULL medals after all numbered ones.
        if (value.getMedal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMedal());
        }
        if (value.getTags() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTags());
        }
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getType());
        }
        if (value.getNextLink() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNextLink());
        }
        if (value.getTagNextLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTagNextLink());
        }
        // img is the last placeholder, index 23. It must equal the number of question marks in the
        // INSERT text, or binding fails.
        if (value.getImg() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getImg());
        }
      }
    };
    // Adapter for insert. It uses the same column list and binding as the replace adapter, but a
    // conflict aborts the statement, and the surrounding transaction in insert ends without being
    // marked successful.
    this.insertOrAbortAdapter = new EntityInsertionAdapter<Blog>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Blog` (`id`,`nome`,`site`,`container`,`titulo`,`link`,`data`,`autor`,`inicio`,`salto`,`inativo`,`selecionado`,`notificar`,`containerMateria`,`remove`,`changeAttr`,`replace`,`medal`,`tags`,`tipo`,`nextLink`,`tagNextLink`,`img`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding here matches the replace adapter index for index. If the Blog columns change, both
      // bind methods must change together.
      @Override
      public void bind(SupportSQLiteStatement stmt, Blog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSite() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSite());
        }
        if (value.getContainer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContainer());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getStart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStart());
        }
        if (value.getSkip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSkip());
        }
        if (value.getInactive() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInactive());
        }
        final Integer _tmp;
        if (value.getSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        final Integer _tmp_1;
        if (value.getNotify() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNotify() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getMateriaContainer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMateriaContainer());
        }
        if (value.getRemove() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemove());
        }
        if (value.getChangeAttr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChangeAttr());
        }
        if (value.getReplace() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReplace());
        }
        if (value.getMedal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMedal());
        }
        if (value.getTags() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTags());
        }
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getType());
        }
        if (value.getNextLink() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNextLink());
        }
        if (value.getTagNextLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTagNextLink());
        }
        if (value.getImg() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getImg());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Blog>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Blog` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Blog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Blog>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Blog` SET `id` = ?,`nome` = ?,`site` = ?,`container` = ?,`titulo` = ?,`link` = ?,`data` = ?,`autor` = ?,`inicio` = ?,`salto` = ?,`inativo` = ?,`selecionado` = ?,`notificar` = ?,`containerMateria` = ?,`remove` = ?,`changeAttr` = ?,`replace` = ?,`medal` = ?,`tags` = ?,`tipo` = ?,`nextLink` = ?,`tagNextLink` = ?,`img` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Blog value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSite() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSite());
        }
        if (value.getContainer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContainer());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLink());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getStart() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getStart());
        }
        if (value.getSkip() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSkip());
        }
        if (value.getInactive() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInactive());
        }
        final Integer _tmp;
        if (value.getSelected() == null) {
          _tmp = null;
        } else {
          _tmp = value.getSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        final Integer _tmp_1;
        if (value.getNotify() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getNotify() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        if (value.getMateriaContainer() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMateriaContainer());
        }
        if (value.getRemove() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRemove());
        }
        if (value.getChangeAttr() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChangeAttr());
        }
        if (value.getReplace() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getReplace());
        }
        if (value.getMedal() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMedal());
        }
        if (value.getTags() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTags());
        }
        if (value.getType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getType());
        }
        if (value.getNextLink() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getNextLink());
        }
        if (value.getTagNextLink() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTagNextLink());
        }
        if (value.getImg() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getImg());
        }
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getId());
        }
      }
    };
    // Shared statement for setSelected. Because acquire and release bracket each call, the
    // compiled statement is reused instead of being compiled again for every toggle.
    this.updateSelectionStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder 1 sets selecionado, 2 sets notificar, and 3 is the id. setSelected binds the
        // same value to 1 and 2.
        final String _query = "UPDATE blog set selecionado = ?, notificar = ? where id = ?";
        return _query;
      }
    };
    // Changes only notificar. selecionado stays as it is, so a row can be selected while its
    // notifications are off.
    this.updateNotifyStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE blog set notificar = ? where id = ?";
        return _query;
      }
    };
    // Shared statement for update, with 21 placeholders: 20 column values followed by the id in
    // the WHERE clause.
    this.updateBlogStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // `replace` is quoted because REPLACE is an SQL keyword. The lowercase table name `blog`
        // works because SQLite compares table names without regard to case. selecionado and
        // notificar are missing from the SET list, so update keeps a row's selection and
        // notification state.
        final String _query = "UPDATE blog set nome = ?, site = ?, container = ?, titulo = ?, link = ?, data = ?, autor = ?, inicio = ?, salto = ?, inativo = ?, containerMateria = ?, remove = ?, changeAttr = ?, `replace` = ?, medal = ?, tags = ?, tipo = ?, nextLink = ?, tagNextLink = ?, img = ?  WHERE id = ? ";
        return _query;
      }
    };
  }

  // Returns LiveData of every active row. Room runs the callable below while the LiveData has
  // active observers, and again after each write to `blog`, so observers receive a new list rather
  // than a changed one.
  @Override
  public LiveData<List<Blog>> getAllLive() {
    // `inativo = 0` excludes both inactive rows and rows whose inativo is NULL. ORDER BY MEDAL
    // DESC puts the highest medal first and NULL medals last. For example, medals 5, NULL and 2
    // come back as 5, 2, NULL.
    final String _sql = "SELECT `Blog`.`id` AS `id`, `Blog`.`nome` AS `nome`, `Blog`.`site` AS `site`, `Blog`.`container` AS `container`, `Blog`.`titulo` AS `titulo`, `Blog`.`link` AS `link`, `Blog`.`data` AS `data`, `Blog`.`autor` AS `autor`, `Blog`.`inicio` AS `inicio`, `Blog`.`salto` AS `salto`, `Blog`.`inativo` AS `inativo`, `Blog`.`selecionado` AS `selecionado`, `Blog`.`notificar` AS `notificar`, `Blog`.`containerMateria` AS `containerMateria`, `Blog`.`remove` AS `remove`, `Blog`.`changeAttr` AS `changeAttr`, `Blog`.`replace` AS `replace`, `Blog`.`medal` AS `medal`, `Blog`.`tags` AS `tags`, `Blog`.`tipo` AS `tipo`, `Blog`.`nextLink` AS `nextLink`, `Blog`.`tagNextLink` AS `tagNextLink`, `Blog`.`img` AS `img` FROM blog where inativo = 0 ORDER BY MEDAL DESC";
    // The query has no arguments, hence 0. The acquired statement is kept for as long as the
    // LiveData callable exists, because the callable runs it on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array lists the tables whose changes trigger a refresh. The false means the
    // query does not run inside a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"blog"}, false, new Callable<List<Blog>>() {
      @Override
      public List<Blog> call() throws Exception {
        // Runs the query with no cancellation signal. A fresh cursor is opened on each refresh and
        // closed in the finally block below.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Looks up column positions once, by the AS aliases in the SELECT, before the row loop.
          // getColumnIndexOrThrow throws if an alias is missing, so renaming a column in the SQL
          // also requires changing the name here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "salto");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inativo");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selecionado");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notificar");
          final int _cursorIndexOfMateriaContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "containerMateria");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfChangeAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAttr");
          final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
          final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLink");
          final int _cursorIndexOfTagNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNextLink");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          // Sizes the list to the cursor's row count, so an empty result gives an empty list,
          // never null.
          final List<Blog> _result = new ArrayList<Blog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Blog _item;
            final Integer _tmpId;
            // Integer columns are checked with isNull before getInt, because getInt would turn
            // NULL into 0 and hide the difference between "no value" and zero.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            // String columns need no null check, because the platform Cursor returns null from
            // getString for a NULL field.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            final String _tmpContainer;
            _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpSkip;
            if (_cursor.isNull(_cursorIndexOfSkip)) {
              _tmpSkip = null;
            } else {
              _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            }
            final Integer _tmpInactive;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _cursor.getInt(_cursorIndexOfInactive);
            }
            // Rebuilds the Boolean in two steps. NULL gives null, 0 gives false, and any other
            // integer gives true. For example, a stored 2 reads back as true, even though the
            // `selecionado = 1` filters would not match that row.
            final Boolean _tmpSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            if (_tmp == null) {
              _tmpSelected = null;
            } else {
              _tmpSelected = _tmp != 0;
            }
            final Boolean _tmpNotify;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotify)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
            }
            if (_tmp_1 == null) {
              _tmpNotify = null;
            } else {
              _tmpNotify = _tmp_1 != 0;
            }
            final String _tmpMateriaContainer;
            _tmpMateriaContainer = _cursor.getString(_cursorIndexOfMateriaContainer);
            final String _tmpRemove;
            _tmpRemove = _cursor.getString(_cursorIndexOfRemove);
            final String _tmpChangeAttr;
            _tmpChangeAttr = _cursor.getString(_cursorIndexOfChangeAttr);
            final String _tmpReplace;
            _tmpReplace = _cursor.getString(_cursorIndexOfReplace);
            final Integer _tmpMedal;
            if (_cursor.isNull(_cursorIndexOfMedal)) {
              _tmpMedal = null;
            } else {
              _tmpMedal = _cursor.getInt(_cursorIndexOfMedal);
            }
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpNextLink;
            _tmpNextLink = _cursor.getString(_cursorIndexOfNextLink);
            final String _tmpTagNextLink;
            _tmpTagNextLink = _cursor.getString(_cursorIndexOfTagNextLink);
            final Integer _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getInt(_cursorIndexOfImg);
            }
            // The constructor arguments are positional and must follow the parameter order of
            // Blog's constructor. Swapping two String columns here would compile and silently mix
            // up fields.
            _item = new Blog(_tmpId,_tmpName,_tmpSite,_tmpContainer,_tmpTitle,_tmpLink,_tmpDate,_tmpAuthor,_tmpStart,_tmpSkip,_tmpInactive,_tmpSelected,_tmpNotify,_tmpMateriaContainer,_tmpRemove,_tmpChangeAttr,_tmpReplace,_tmpMedal,_tmpTags,_tmpType,_tmpNextLink,_tmpTagNextLink,_tmpImg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The statement stays open, because the next
          // refresh reuses it.
          _cursor.close();
        }
      }

      // Releases the statement only when the callable itself is collected. Releasing it in call's
      // finally block would break every later refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspends until the row with this id has been read. It resumes with a Blog, or with null when
  // no row matches. Unlike the list reads, it ignores inativo, so inactive rows can also be
  // fetched.
  @Override
  public Object getById(final int id, Continuation<? super Blog> continuation) {
    final String _sql = "SELECT `Blog`.`id` AS `id`, `Blog`.`nome` AS `nome`, `Blog`.`site` AS `site`, `Blog`.`container` AS `container`, `Blog`.`titulo` AS `titulo`, `Blog`.`link` AS `link`, `Blog`.`data` AS `data`, `Blog`.`autor` AS `autor`, `Blog`.`inicio` AS `inicio`, `Blog`.`salto` AS `salto`, `Blog`.`inativo` AS `inativo`, `Blog`.`selecionado` AS `selecionado`, `Blog`.`notificar` AS `notificar`, `Blog`.`containerMateria` AS `containerMateria`, `Blog`.`remove` AS `remove`, `Blog`.`changeAttr` AS `changeAttr`, `Blog`.`replace` AS `replace`, `Blog`.`medal` AS `medal`, `Blog`.`tags` AS `tags`, `Blog`.`tipo` AS `tipo`, `Blog`.`nextLink` AS `nextLink`, `Blog`.`tagNextLink` AS `tagNextLink`, `Blog`.`img` AS `img` FROM blog WHERE id = ?";
    // One argument slot for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound before the callable is scheduled, so the callable only runs the query that
    // is already prepared.
    _statement.bindLong(_argIndex, id);
    // The false means the read is not wrapped in a transaction. Room runs the callable off the
    // caller's thread and resumes the continuation with its result.
    return CoroutinesRoom.execute(database, false, new Callable<Blog>() {
      @Override
      public Blog call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "salto");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inativo");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selecionado");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notificar");
          final int _cursorIndexOfMateriaContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "containerMateria");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfChangeAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAttr");
          final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
          final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLink");
          final int _cursorIndexOfTagNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNextLink");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final Blog _result;
          // Reads only the first row. No ORDER BY is given, so if several rows shared an id, which
          // one is returned is up to SQLite.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            final String _tmpContainer;
            _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpSkip;
            if (_cursor.isNull(_cursorIndexOfSkip)) {
              _tmpSkip = null;
            } else {
              _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            }
            final Integer _tmpInactive;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _cursor.getInt(_cursorIndexOfInactive);
            }
            final Boolean _tmpSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            if (_tmp == null) {
              _tmpSelected = null;
            } else {
              _tmpSelected = _tmp != 0;
            }
            final Boolean _tmpNotify;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotify)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
            }
            if (_tmp_1 == null) {
              _tmpNotify = null;
            } else {
              _tmpNotify = _tmp_1 != 0;
            }
            final String _tmpMateriaContainer;
            _tmpMateriaContainer = _cursor.getString(_cursorIndexOfMateriaContainer);
            final String _tmpRemove;
            _tmpRemove = _cursor.getString(_cursorIndexOfRemove);
            final String _tmpChangeAttr;
            _tmpChangeAttr = _cursor.getString(_cursorIndexOfChangeAttr);
            final String _tmpReplace;
            _tmpReplace = _cursor.getString(_cursorIndexOfReplace);
            final Integer _tmpMedal;
            if (_cursor.isNull(_cursorIndexOfMedal)) {
              _tmpMedal = null;
            } else {
              _tmpMedal = _cursor.getInt(_cursorIndexOfMedal);
            }
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpNextLink;
            _tmpNextLink = _cursor.getString(_cursorIndexOfNextLink);
            final String _tmpTagNextLink;
            _tmpTagNextLink = _cursor.getString(_cursorIndexOfTagNextLink);
            final Integer _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getInt(_cursorIndexOfImg);
            }
            _result = new Blog(_tmpId,_tmpName,_tmpSite,_tmpContainer,_tmpTitle,_tmpLink,_tmpDate,_tmpAuthor,_tmpStart,_tmpSkip,_tmpInactive,_tmpSelected,_tmpNotify,_tmpMateriaContainer,_tmpRemove,_tmpChangeAttr,_tmpReplace,_tmpMedal,_tmpTags,_tmpType,_tmpNextLink,_tmpTagNextLink,_tmpImg);
          } else {
            // An empty cursor produces null rather than an exception, so callers must handle a
            // missing id.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query releases its statement as soon as the cursor is closed, unlike the
          // LiveData reads, which keep theirs.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Overwrites every stored column except id, selecionado and notificar for the row whose id
  // matches, and suspends until the write commits. If the id matches no row, nothing changes and
  // no error is raised.
  @Override
  public Object update(
      final int id,
      final String name,
      final String site,
      final String container,
      final String title,
      final String link,
      final String date,
      final String author,
      final int start,
      final int skip,
      final int inactive,
      final String materiaContainer,
      final String remove,
      final String changeAttr,
      final String replace,
      final Integer medal,
      final String tags,
      final Integer type,
      final String nextLink,
      final String tagsNextLink,
      final int img,
      Continuation<? super Unit> continuation) {
    // The true asks Room to run this on its transaction dispatcher. The explicit begin and end
    // below wrap the single UPDATE.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement. It must be handed back through release in the
        // finally block, or later calls would have to compile a new one.
        final SupportSQLiteStatement _stmt = updateBlogStatement.acquire();
        int _argIndex = 1;
        // The nullable String parameters follow one pattern: null is bound as NULL, and any other
        // value is bound as text at the current index.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (site == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, site);
        }
        _argIndex = 3;
        if (container == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, container);
        }
        _argIndex = 4;
        if (title == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, title);
        }
        _argIndex = 5;
        if (link == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, link);
        }
        _argIndex = 6;
        if (date == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, date);
        }
        _argIndex = 7;
        if (author == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, author);
        }
        // start, skip and inactive are primitive ints and cannot be null here. Passing inactive 0
        // keeps the row visible to the filtered reads, and any other value hides it.
        _argIndex = 8;
        _stmt.bindLong(_argIndex, start);
        _argIndex = 9;
        _stmt.bindLong(_argIndex, skip);
        _argIndex = 10;
        _stmt.bindLong(_argIndex, inactive);
        _argIndex = 11;
        if (materiaContainer == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, materiaContainer);
        }
        _argIndex = 12;
        if (remove == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, remove);
        }
        _argIndex = 13;
        if (changeAttr == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, changeAttr);
        }
        _argIndex = 14;
        if (replace == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, replace);
        }
        // medal and type are boxed, so a caller can clear them. A NULL medal moves the row to the
        // end of the medal-ordered lists.
        _argIndex = 15;
        if (medal == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, medal);
        }
        _argIndex = 16;
        if (tags == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tags);
        }
        _argIndex = 17;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, type);
        }
        _argIndex = 18;
        if (nextLink == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nextLink);
        }
        _argIndex = 19;
        if (tagsNextLink == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, tagsNextLink);
        }
        // img is a primitive int, so update always stores a number in img, while the insert paths
        // can store NULL there.
        _argIndex = 20;
        _stmt.bindLong(_argIndex, img);
        // The id is bound last, at index 21, because it fills the WHERE placeholder after the 20
        // SET values, even though it is the first method parameter.
        _argIndex = 21;
        _stmt.bindLong(_argIndex, id);
        // Order of steps: begin, execute, mark successful, end. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction ends before the statement is released, so the statement is back in the
          // shared slot only after the write has committed or rolled back.
          database.endTransaction();
          updateBlogStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes the same flag to both selecionado and notificar, so one call moves a row in or out of
  // every filtered query together. For example, setSelected(7, false) sets both columns to 0: row 7
  // drops out of getSelected and getSelectedLive (selecionado = 1) and out of getToNotify (notificar =
  // 1). Use setNotify to change notificar alone.
  @Override
  public Object setSelected(final int id, final boolean selected, Continuation<? super Unit> continuation) {
    // Runs on Room's transaction dispatcher and suspends until the single UPDATE has committed.
    // Registered LiveData, such as getSelectedLive, then refreshes.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateSelectionStatement.acquire();
        int _argIndex = 1;
        // true becomes 1 and false becomes 0. The same number is bound again at index 2, which is
        // how selecionado and notificar end up equal.
        _stmt.bindLong(_argIndex, selected ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, selected ? 1 : 0);
        _argIndex = 3;
        // If the id matches no row, the UPDATE changes nothing and the call still completes
        // normally.
        _stmt.bindLong(_argIndex, id);
        // Same transaction pattern as update. A failed UPDATE leaves both flags as they were,
        // because success is never marked.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateSelectionStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Inserts one Blog and suspends until it commits. A uniqueness conflict makes the OR ABORT
  // adapter throw, and the exception reaches the caller through the continuation.
  @Override
  public Object insert(final Blog blog, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs inside an explicit transaction, so an abort rolls back cleanly before
        // endTransaction returns.
        database.beginTransaction();
        try {
          insertOrAbortAdapter.insert(blog);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // One-shot form of getSelectedLive with the same filter and order: active rows with selecionado =
  // 1, highest medal first. Rows with a NULL selecionado or inativo are excluded.
  @Override
  public Object getSelected(Continuation<? super List<Blog>> continuation) {
    // Matches only the integer 1, which is what the adapters and setSelected write for true. A row
    // with 2 in selecionado reads back as selected but is not returned by this filter.
    final String _sql = "SELECT `Blog`.`id` AS `id`, `Blog`.`nome` AS `nome`, `Blog`.`site` AS `site`, `Blog`.`container` AS `container`, `Blog`.`titulo` AS `titulo`, `Blog`.`link` AS `link`, `Blog`.`data` AS `data`, `Blog`.`autor` AS `autor`, `Blog`.`inicio` AS `inicio`, `Blog`.`salto` AS `salto`, `Blog`.`inativo` AS `inativo`, `Blog`.`selecionado` AS `selecionado`, `Blog`.`notificar` AS `notificar`, `Blog`.`containerMateria` AS `containerMateria`, `Blog`.`remove` AS `remove`, `Blog`.`changeAttr` AS `changeAttr`, `Blog`.`replace` AS `replace`, `Blog`.`medal` AS `medal`, `Blog`.`tags` AS `tags`, `Blog`.`tipo` AS `tipo`, `Blog`.`nextLink` AS `nextLink`, `Blog`.`tagNextLink` AS `tagNextLink`, `Blog`.`img` AS `img` FROM blog WHERE selecionado = 1 and inativo = 0 ORDER BY MEDAL DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A read without a transaction. Room runs the callable off the caller's thread.
    return CoroutinesRoom.execute(database, false, new Callable<List<Blog>>() {
      @Override
      public List<Blog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "salto");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inativo");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selecionado");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notificar");
          final int _cursorIndexOfMateriaContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "containerMateria");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfChangeAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAttr");
          final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
          final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLink");
          final int _cursorIndexOfTagNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNextLink");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          // An empty result gives an empty list rather than null.
          final List<Blog> _result = new ArrayList<Blog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Blog _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            final String _tmpContainer;
            _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpSkip;
            if (_cursor.isNull(_cursorIndexOfSkip)) {
              _tmpSkip = null;
            } else {
              _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            }
            final Integer _tmpInactive;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _cursor.getInt(_cursorIndexOfInactive);
            }
            final Boolean _tmpSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            if (_tmp == null) {
              _tmpSelected = null;
            } else {
              _tmpSelected = _tmp != 0;
            }
            final Boolean _tmpNotify;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotify)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
            }
            if (_tmp_1 == null) {
              _tmpNotify = null;
            } else {
              _tmpNotify = _tmp_1 != 0;
            }
            final String _tmpMateriaContainer;
            _tmpMateriaContainer = _cursor.getString(_cursorIndexOfMateriaContainer);
            final String _tmpRemove;
            _tmpRemove = _cursor.getString(_cursorIndexOfRemove);
            final String _tmpChangeAttr;
            _tmpChangeAttr = _cursor.getString(_cursorIndexOfChangeAttr);
            final String _tmpReplace;
            _tmpReplace = _cursor.getString(_cursorIndexOfReplace);
            final Integer _tmpMedal;
            if (_cursor.isNull(_cursorIndexOfMedal)) {
              _tmpMedal = null;
            } else {
              _tmpMedal = _cursor.getInt(_cursorIndexOfMedal);
            }
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpNextLink;
            _tmpNextLink = _cursor.getString(_cursorIndexOfNextLink);
            final String _tmpTagNextLink;
            _tmpTagNextLink = _cursor.getString(_cursorIndexOfTagNextLink);
            final Integer _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getInt(_cursorIndexOfImg);
            }
            // Built in the same positional order as in getAllLive. Both must change together if
            // Blog's constructor changes.
            _item = new Blog(_tmpId,_tmpName,_tmpSite,_tmpContainer,_tmpTitle,_tmpLink,_tmpDate,_tmpAuthor,_tmpStart,_tmpSkip,_tmpInactive,_tmpSelected,_tmpNotify,_tmpMateriaContainer,_tmpRemove,_tmpChangeAttr,_tmpReplace,_tmpMedal,_tmpTags,_tmpType,_tmpNextLink,_tmpTagNextLink,_tmpImg);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot query, so the statement is released right after its single use.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking, not suspending: the whole batch runs on the calling thread before it returns. It
  // uses the OR REPLACE adapter, so an entry that conflicts on a unique key overwrites the stored
  // row, including its selecionado and notificar values.
  @Override
  public void insertAll(final List<Blog> blogList) {
    // Throws if the calling thread is inside a coroutine transaction, where this blocking call
    // must not start its own transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every row is stored or none is. An
      // empty list commits with no change. If two entries in the list conflict with each other,
      // the later one replaces the earlier, because rows are inserted in list order.
      insertOrReplaceAdapter.insert(blogList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Observable form of getSelected. It emits a fresh list after every write to the blog table, and the
  // filter and order are the same as in getSelected.
  @Override
  public LiveData<List<Blog>> getSelectedLive() {
    // Same SQL text as getSelected, so the filter and order shown by the observed list and the
    // one-shot list cannot drift apart, as long as both are edited together.
    final String _sql = "SELECT `Blog`.`id` AS `id`, `Blog`.`nome` AS `nome`, `Blog`.`site` AS `site`, `Blog`.`container` AS `container`, `Blog`.`titulo` AS `titulo`, `Blog`.`link` AS `link`, `Blog`.`data` AS `data`, `Blog`.`autor` AS `autor`, `Blog`.`inicio` AS `inicio`, `Blog`.`salto` AS `salto`, `Blog`.`inativo` AS `inativo`, `Blog`.`selecionado` AS `selecionado`, `Blog`.`notificar` AS `notificar`, `Blog`.`containerMateria` AS `containerMateria`, `Blog`.`remove` AS `remove`, `Blog`.`changeAttr` AS `changeAttr`, `Blog`.`replace` AS `replace`, `Blog`.`medal` AS `medal`, `Blog`.`tags` AS `tags`, `Blog`.`tipo` AS `tipo`, `Blog`.`nextLink` AS `nextLink`, `Blog`.`tagNextLink` AS `tagNextLink`, `Blog`.`img` AS `img` FROM blog WHERE selecionado = 1 and inativo = 0 ORDER BY MEDAL DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only `blog`. A call to setSelected on any row makes this callable re-run and emit a
    // new list.
    return database.getInvalidationTracker().createLiveData(new String[]{"blog"}, false, new Callable<List<Blog>>() {
      @Override
      public List<Blog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "salto");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inativo");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selecionado");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notificar");
          final int _cursorIndexOfMateriaContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "containerMateria");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfChangeAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAttr");
          final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
          final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLink");
          final int _cursorIndexOfTagNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNextLink");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          // The list is rebuilt and sized again on every refresh, so observers never receive a
          // list that is later changed.
          final List<Blog> _result = new ArrayList<Blog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Blog _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            final String _tmpContainer;
            _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpSkip;
            if (_cursor.isNull(_cursorIndexOfSkip)) {
              _tmpSkip = null;
            } else {
              _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            }
            final Integer _tmpInactive;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _cursor.getInt(_cursorIndexOfInactive);
            }
            final Boolean _tmpSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            if (_tmp == null) {
              _tmpSelected = null;
            } else {
              _tmpSelected = _tmp != 0;
            }
            final Boolean _tmpNotify;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotify)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
            }
            if (_tmp_1 == null) {
              _tmpNotify = null;
            } else {
              _tmpNotify = _tmp_1 != 0;
            }
            final String _tmpMateriaContainer;
            _tmpMateriaContainer = _cursor.getString(_cursorIndexOfMateriaContainer);
            final String _tmpRemove;
            _tmpRemove = _cursor.getString(_cursorIndexOfRemove);
            final String _tmpChangeAttr;
            _tmpChangeAttr = _cursor.getString(_cursorIndexOfChangeAttr);
            final String _tmpReplace;
            _tmpReplace = _cursor.getString(_cursorIndexOfReplace);
            final Integer _tmpMedal;
            if (_cursor.isNull(_cursorIndexOfMedal)) {
              _tmpMedal = null;
            } else {
              _tmpMedal = _cursor.getInt(_cursorIndexOfMedal);
            }
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpNextLink;
            _tmpNextLink = _cursor.getString(_cursorIndexOfNextLink);
            final String _tmpTagNextLink;
            _tmpTagNextLink = _cursor.getString(_cursorIndexOfTagNextLink);
            final Integer _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getInt(_cursorIndexOfImg);
            }
            _item = new Blog(_tmpId,_tmpName,_tmpSite,_tmpContainer,_tmpTitle,_tmpLink,_tmpDate,_tmpAuthor,_tmpStart,_tmpSkip,_tmpInactive,_tmpSelected,_tmpNotify,_tmpMateriaContainer,_tmpRemove,_tmpChangeAttr,_tmpReplace,_tmpMedal,_tmpTags,_tmpType,_tmpNextLink,_tmpTagNextLink,_tmpImg);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each refresh. The statement is kept for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same reason as in getAllLive: the statement lives as long as the callable that re-runs
        // it.
        _statement.release();
      }
    });
  }

  // Changes only notificar, so it affects which rows getToNotify returns and leaves
  // selecionado, and with it getSelected and getSelectedLive, unchanged.
  @Override
  public Object setNotify(final int id, final boolean notify,
      Continuation<? super Unit> continuation) {
    // Runs on Room's transaction dispatcher, like setSelected, but writes only notificar.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateNotifyStatement.acquire();
        int _argIndex = 1;
        // true is stored as 1 and false as 0. Only a stored 1 makes getToNotify return the row.
        _stmt.bindLong(_argIndex, notify ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // A failed UPDATE rolls back, and the finally block still returns the statement to its
        // shared slot.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateNotifyStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  // Suspends until the number of active, selected rows is known. The filter is the same as in
  // getSelected, but count(id) skips rows whose id is NULL.
  @Override
  public Object countSelected(Continuation<? super Integer> continuation) {
    // For example, three matching rows with ids 1, 2 and NULL give 2 here, while getSelected
    // returns three Blogs.
    final String _sql = "SELECT count(id) FROM blog WHERE selecionado = 1 and inativo = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // The aggregate returns one row. Column 0 holds the count and is read with an isNull
          // check before getInt.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released in the finally block, so it is freed even if the query
          // throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getToNotify(Continuation<? super List<Blog>> continuation) {
    // Selects active rows flagged notificar = 1, the column set by setNotify and setSelected. There
    // is no ORDER BY, so the row order is whatever SQLite produces. Callers must not rely on medal
    // order here, unlike getSelected.
    final String _sql = "SELECT `Blog`.`id` AS `id`, `Blog`.`nome` AS `nome`, `Blog`.`site` AS `site`, `Blog`.`container` AS `container`, `Blog`.`titulo` AS `titulo`, `Blog`.`link` AS `link`, `Blog`.`data` AS `data`, `Blog`.`autor` AS `autor`, `Blog`.`inicio` AS `inicio`, `Blog`.`salto` AS `salto`, `Blog`.`inativo` AS `inativo`, `Blog`.`selecionado` AS `selecionado`, `Blog`.`notificar` AS `notificar`, `Blog`.`containerMateria` AS `containerMateria`, `Blog`.`remove` AS `remove`, `Blog`.`changeAttr` AS `changeAttr`, `Blog`.`replace` AS `replace`, `Blog`.`medal` AS `medal`, `Blog`.`tags` AS `tags`, `Blog`.`tipo` AS `tipo`, `Blog`.`nextLink` AS `nextLink`, `Blog`.`tagNextLink` AS `tagNextLink`, `Blog`.`img` AS `img` FROM blog WHERE notificar = 1 and inativo = 0";
    // No arguments, so 0 slots. The statement is released after this single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<Blog>>() {
      @Override
      public List<Blog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
          final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
          final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "container");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "autor");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "inicio");
          final int _cursorIndexOfSkip = CursorUtil.getColumnIndexOrThrow(_cursor, "salto");
          final int _cursorIndexOfInactive = CursorUtil.getColumnIndexOrThrow(_cursor, "inativo");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selecionado");
          final int _cursorIndexOfNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "notificar");
          final int _cursorIndexOfMateriaContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "containerMateria");
          final int _cursorIndexOfRemove = CursorUtil.getColumnIndexOrThrow(_cursor, "remove");
          final int _cursorIndexOfChangeAttr = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAttr");
          final int _cursorIndexOfReplace = CursorUtil.getColumnIndexOrThrow(_cursor, "replace");
          final int _cursorIndexOfMedal = CursorUtil.getColumnIndexOrThrow(_cursor, "medal");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "nextLink");
          final int _cursorIndexOfTagNextLink = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNextLink");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          // An empty result, meaning no active rows with notificar = 1, gives an empty list.
          final List<Blog> _result = new ArrayList<Blog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Blog _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSite;
            _tmpSite = _cursor.getString(_cursorIndexOfSite);
            final String _tmpContainer;
            _tmpContainer = _cursor.getString(_cursorIndexOfContainer);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final Integer _tmpStart;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmpStart = null;
            } else {
              _tmpStart = _cursor.getInt(_cursorIndexOfStart);
            }
            final Integer _tmpSkip;
            if (_cursor.isNull(_cursorIndexOfSkip)) {
              _tmpSkip = null;
            } else {
              _tmpSkip = _cursor.getInt(_cursorIndexOfSkip);
            }
            final Integer _tmpInactive;
            if (_cursor.isNull(_cursorIndexOfInactive)) {
              _tmpInactive = null;
            } else {
              _tmpInactive = _cursor.getInt(_cursorIndexOfInactive);
            }
            final Boolean _tmpSelected;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSelected)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSelected);
            }
            if (_tmp == null) {
              _tmpSelected = null;
            } else {
              _tmpSelected = _tmp != 0;
            }
            final Boolean _tmpNotify;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNotify)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNotify);
            }
            if (_tmp_1 == null) {
              _tmpNotify = null;
            } else {
              _tmpNotify = _tmp_1 != 0;
            }
            final String _tmpMateriaContainer;
            _tmpMateriaContainer = _cursor.getString(_cursorIndexOfMateriaContainer);
            final String _tmpRemove;
            _tmpRemove = _cursor.getString(_cursorIndexOfRemove);
            final String _tmpChangeAttr;
            _tmpChangeAttr = _cursor.getString(_cursorIndexOfChangeAttr);
            final String _tmpReplace;
            _tmpReplace = _cursor.getString(_cursorIndexOfReplace);
            final Integer _tmpMedal;
            if (_cursor.isNull(_cursorIndexOfMedal)) {
              _tmpMedal = null;
            } else {
              _tmpMedal = _cursor.getInt(_cursorIndexOfMedal);
            }
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpNextLink;
            _tmpNextLink = _cursor.getString(_cursorIndexOfNextLink);
            final String _tmpTagNextLink;
            _tmpTagNextLink = _cursor.getString(_cursorIndexOfTagNextLink);
            final Integer _tmpImg;
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _tmpImg = null;
            } else {
              _tmpImg = _cursor.getInt(_cursorIndexOfImg);
            }
            // Same positional mapping as the other reads. The Blog keeps its notify flag, which is
            // true for every row this filter returns.
            _item = new Blog(_tmpId,_tmpName,_tmpSite,_tmpContainer,_tmpTitle,_tmpLink,_tmpDate,_tmpAuthor,_tmpStart,_tmpSkip,_tmpInactive,_tmpSelected,_tmpNotify,_tmpMateriaContainer,_tmpRemove,_tmpChangeAttr,_tmpReplace,_tmpMedal,_tmpTags,_tmpType,_tmpNextLink,_tmpTagNextLink,_tmpImg);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the statement here ends its use. A new call acquires a fresh statement.
          _statement.release();
        }
      }
    }, continuation);
  }
}
