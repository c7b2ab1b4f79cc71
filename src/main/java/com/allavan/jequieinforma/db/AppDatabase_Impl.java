/*
 * Concrete Room database behind AppDatabase: it supplies the SQLite open helper, the invalidation
 * tracker and lazily created DAO implementations. RoomOpenHelper calls the delegate to create the
 * four tables for a new file, to check their columns against the expected schema, and to drop them
 * when Room performs a destructive migration. Creation, opening and destructive drops are passed
 * on to the registered callbacks, which is how PopulateCallback learns that a database is new.
 * clearAllTables empties every table inside one transaction and then compacts the file.
 */
package com.allavan.jequieinforma.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.allavan.jequieinforma.db.blog.BlogDao;
import com.allavan.jequieinforma.db.blog.BlogDaoImpl;
import com.allavan.jequieinforma.db.blog.ConfiguracaoDao;
import com.allavan.jequieinforma.db.blog.ConfiguracaoDaoImpl;
import com.allavan.jequieinforma.db.blog.NotificacaoDao;
import com.allavan.jequieinforma.db.blog.NotificacaoDaoImpl;
import com.allavan.jequieinforma.db.blog.PostagemDao;
import com.allavan.jequieinforma.db.blog.PostagemDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 6 must equal the last migration target in AppDatabase; the two hash arguments
        // are the schema identities that RoomOpenHelper compares with the one stored in
        // room_master_table, and if an existing file matches neither, the open throws.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // A fresh install gets every table in its version-6 form directly, with no
                // migrations run, so these definitions must agree with what the migration chain
                // produces and with onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Postagem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `titulo` TEXT, `link` TEXT, `autor` TEXT, `data` TEXT, `blog_id` INTEGER, `aberto` INTEGER, `notificou` INTEGER, `favorito` INTEGER, `tempo` INTEGER, `img` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Blog` (`id` INTEGER, `nome` TEXT, `site` TEXT, `container` TEXT, `titulo` TEXT, `link` TEXT, `data` TEXT, `autor` TEXT, `inicio` INTEGER, `salto` INTEGER, `inativo` INTEGER, `selecionado` INTEGER, `notificar` INTEGER, `containerMateria` TEXT, `remove` TEXT, `changeAttr` TEXT, `replace` TEXT, `medal` INTEGER, `tags` TEXT, `tipo` INTEGER, `nextLink` TEXT, `tagNextLink` TEXT, `img` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuracao` (`id` INTEGER, `versao_blogs` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Notificacao` (`id` INTEGER, `mensagem` TEXT, `vista` INTEGER NOT NULL, `limpo` INTEGER NOT NULL, `acao` INTEGER NOT NULL, `created_at` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash under a fixed row id; INSERT OR REPLACE keeps exactly
                // one such row, which later opens read back and check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd146e7471485521ff166d64584aeaa4e')");

            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // All rows are lost here, including the seeded blogs and configuration, and
                // nothing in this class refills them.
                _db.execSQL("DROP TABLE IF EXISTS `Postagem`");
                _db.execSQL("DROP TABLE IF EXISTS `Blog`");
                _db.execSQL("DROP TABLE IF EXISTS `Configuracao`");
                _db.execSQL("DROP TABLE IF EXISTS `Notificacao`");

                // mCallbacks is null when the builder registered no callbacks; AppDatabase
                // registers PopulateCallback, so the list is normally present.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Called after createAllTables for a new file, so PopulateCallback.onCreate runs
                // when every table already exists.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size();
                            _i < _size;
                            _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database handle and invalidation tracker are set up before the callbacks
                // run, so writes that a callback starts from onOpen are tracked.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room removes its full-text sync triggers before migration statements run; the
                // tracker here is built with an empty shadow-table map.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table is checked the same way: build the expected TableInfo from a column
                // map, read the live one, and compare. The first mismatch returns a failure naming
                // the table with both forms, and later tables are not checked. Column arguments
                // are name, type, not-null flag, primary-key position (1 for id, 0 otherwise),
                // default value and origin.
                final HashMap<String, TableInfo.Column> _columnsPostagem = new HashMap<String, TableInfo.Column>(11);
                _columnsPostagem.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsPostagem.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0, null, 1));
                _columnsPostagem.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsPostagem.put("autor", new TableInfo.Column("autor", "TEXT", false, 0, null, 1));
                _columnsPostagem.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsPostagem.put("blog_id", new TableInfo.Column("blog_id", "INTEGER", false, 0, null, 1));
                _columnsPostagem.put("aberto", new TableInfo.Column("aberto", "INTEGER", false, 0, null, 1));
                _columnsPostagem.put("notificou", new TableInfo.Column("notificou", "INTEGER", false, 0, null, 1));
                // favorito, tempo and img were added to Postagem by migrations 3→4, 4→5 and 5→6,
                // so an upgraded file must end up with the same types as a fresh one.
                _columnsPostagem.put("favorito", new TableInfo.Column("favorito", "INTEGER", false, 0, null, 1));
                _columnsPostagem.put("tempo", new TableInfo.Column("tempo", "INTEGER", false, 0, null, 1));
                _columnsPostagem.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPostagem = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPostagem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPostagem = new TableInfo("Postagem", _columnsPostagem, _foreignKeysPostagem, _indicesPostagem);
                // TableInfo.read inspects the live table in SQLite, so a column that a migration
                // added with another type or nullability fails this comparison.
                final TableInfo _existingPostagem = TableInfo.read(_db, "Postagem");
                // A failed result makes RoomOpenHelper throw rather than hand out a database with
                // a mismatching table.
                if (!_infoPostagem.equals(_existingPostagem)) {
                    return new RoomOpenHelper.ValidationResult(false, "Postagem(com.allavan.jequieinforma.db.entity.Postagem).\n"
                            + " Expected:\n" + _infoPostagem + "\n"
                            + " Found:\n" + _existingPostagem);
                }
                // The 23 Blog columns include medal and tags from migration 3→4 and tipo,
                // nextLink, tagNextLink and img from 5→6.
                final HashMap<String, TableInfo.Column> _columnsBlog = new HashMap<String, TableInfo.Column>(23);
                _columnsBlog.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsBlog.put("nome", new TableInfo.Column("nome", "TEXT", false, 0, null, 1));
                _columnsBlog.put("site", new TableInfo.Column("site", "TEXT", false, 0, null, 1));
                _columnsBlog.put("container", new TableInfo.Column("container", "TEXT", false, 0, null, 1));
                _columnsBlog.put("titulo", new TableInfo.Column("titulo", "TEXT", false, 0, null, 1));
                _columnsBlog.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
                _columnsBlog.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
                _columnsBlog.put("autor", new TableInfo.Column("autor", "TEXT", false, 0, null, 1));
                _columnsBlog.put("inicio", new TableInfo.Column("inicio", "INTEGER", false, 0, null, 1));
                _columnsBlog.put("salto", new TableInfo.Column("salto", "INTEGER", false, 0, null, 1));
                _columnsBlog.put("inativo", new TableInfo.Column("inativo", "INTEGER", false, 0, null, 1));
                _columnsBlog.put("selecionado", new TableInfo.Column("selecionado", "INTEGER", false, 0, null, 1));
                _columnsBlog.put("notificar", new TableInfo.Column("notificar", "INTEGER", false, 0, null, 1));
                _columnsBlog.put("containerMateria", new TableInfo.Column("containerMateria", "TEXT", false, 0, null, 1));
                _columnsBlog.put("remove", new TableInfo.Column("remove", "TEXT", false, 0, null, 1));
                _columnsBlog.put("changeAttr", new TableInfo.Column("changeAttr", "TEXT", false, 0, null, 1));
                _columnsBlog.put("replace", new TableInfo.Column("replace", "TEXT", false, 0, null, 1));
                _columnsBlog.put("medal", new TableInfo.Column("medal", "INTEGER", false, 0, null, 1));
                _columnsBlog.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsBlog.put("tipo", new TableInfo.Column("tipo", "INTEGER", false, 0, null, 1));
                _columnsBlog.put("nextLink", new TableInfo.Column("nextLink", "TEXT", false, 0, null, 1));
                _columnsBlog.put("tagNextLink", new TableInfo.Column("tagNextLink", "TEXT", false, 0, null, 1));
                _columnsBlog.put("img", new TableInfo.Column("img", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBlog = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBlog = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBlog = new TableInfo("Blog", _columnsBlog, _foreignKeysBlog, _indicesBlog);
                final TableInfo _existingBlog = TableInfo.read(_db, "Blog");
                if (!_infoBlog.equals(_existingBlog)) {
                    return new RoomOpenHelper.ValidationResult(false, "Blog(com.allavan.jequieinforma.db.entity.Blog).\n"
                            + " Expected:\n" + _infoBlog + "\n"
                            + " Found:\n" + _existingBlog);
                }
                final HashMap<String, TableInfo.Column> _columnsConfiguracao = new HashMap<String, TableInfo.Column>(2);
                _columnsConfiguracao.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsConfiguracao.put("versao_blogs", new TableInfo.Column("versao_blogs", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguracao = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesConfiguracao = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoConfiguracao = new TableInfo("Configuracao", _columnsConfiguracao, _foreignKeysConfiguracao, _indicesConfiguracao);
                final TableInfo _existingConfiguracao = TableInfo.read(_db, "Configuracao");
                if (!_infoConfiguracao.equals(_existingConfiguracao)) {
                    return new RoomOpenHelper.ValidationResult(false, "Configuracao(com.allavan.jequieinforma.db.entity.Configuracao).\n"
                            + " Expected:\n" + _infoConfiguracao + "\n"
                            + " Found:\n" + _existingConfiguracao);
                }
                final HashMap<String, TableInfo.Column> _columnsNotificacao = new HashMap<String, TableInfo.Column>(6);
                _columnsNotificacao.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsNotificacao.put("mensagem", new TableInfo.Column("mensagem", "TEXT", false, 0, null, 1));
                // vista, limpo and acao are the only not-null columns in the whole schema,
                // matching the NOT NULL clauses here in createAllTables and in migration 2→3.
                _columnsNotificacao.put("vista", new TableInfo.Column("vista", "INTEGER", true, 0, null, 1));
                _columnsNotificacao.put("limpo", new TableInfo.Column("limpo", "INTEGER", true, 0, null, 1));
                _columnsNotificacao.put("acao", new TableInfo.Column("acao", "INTEGER", true, 0, null, 1));
                _columnsNotificacao.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotificacao = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotificacao = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotificacao = new TableInfo("Notificacao", _columnsNotificacao, _foreignKeysNotificacao, _indicesNotificacao);
                final TableInfo _existingNotificacao = TableInfo.read(_db, "Notificacao");
                if (!_infoNotificacao.equals(_existingNotificacao)) {
                    return new RoomOpenHelper.ValidationResult(false, "Notificacao(com.allavan.jequieinforma.db.entity.Notificacao).\n"
                            + " Expected:\n" + _infoNotificacao + "\n"
                            + " Found:\n" + _existingNotificacao);
                }
                // Reached only when all four tables match their expected form.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d146e7471485521ff166d64584aeaa4e", "655f6ea73c7436bc280dc0294bd6e4ed");
        // The SQLite helper opens the same file name with RoomOpenHelper as its callback, so
        // create, upgrade and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(openHelper);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The four deletes commit together, so a failure part-way leaves every table as it
            // was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Postagem`");
            _db.execSQL("DELETE FROM `Blog`");
            _db.execSQL("DELETE FROM `Configuracao`");
            _db.execSQL("DELETE FROM `Notificacao`");
            super.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is always ended; if setTransactionSuccessful was not
            // reached, the deletes are rolled back.
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file before VACUUM rebuilds
            // it to release the freed pages; the cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call was
            // nested in an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The tracker watches exactly these four tables, with no shadow tables or views; observed
        // queries on them are notified after writes through this database.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Postagem", "Blog", "Configuracao", "Notificacao");
    }

    /**
     * volatile lets the unlocked read in each getter see a DAO that another thread fully
     * published.
     */
    private volatile PostagemDao postagemDao;
    private volatile BlogDao blogDao;
    private volatile ConfiguracaoDao configuracaoDao;
    private volatile NotificacaoDao notificacaoDao;

    @Override
    public BlogDao getBlogDao() {
        // Double-checked lazy creation: one DAO per database instance, built on first use and
        // shared afterwards; the lock is this database object.
        if (blogDao != null) {
            return blogDao;
        } else {
            synchronized(this) {
                if(blogDao == null) {
                    blogDao = new BlogDaoImpl(this);
                }
                return blogDao;
            }
        }
    }

    @Override
    public ConfiguracaoDao getConfiguracaoDao() {
        // Same lazy, locked pattern as getBlogDao.
        if (configuracaoDao != null) {
            return configuracaoDao;
        } else {
            synchronized(this) {
                if(configuracaoDao == null) {
                    configuracaoDao = new ConfiguracaoDaoImpl(this);
                }
                return configuracaoDao;
            }
        }
    }

    @Override
    public NotificacaoDao getNotificacaoDao() {
        // Same lazy, locked pattern as getBlogDao.
        if (notificacaoDao != null) {
            return notificacaoDao;
        } else {
            synchronized(this) {
                if(notificacaoDao == null) {
                    notificacaoDao = new NotificacaoDaoImpl(this);
                }
                return notificacaoDao;
            }
        }
    }

    @Override
    public PostagemDao getPostagemDao() {
        // Same lazy, locked pattern as getBlogDao.
        if (postagemDao != null) {
            return postagemDao;
        } else {
            synchronized(this) {
                if(postagemDao == null) {
                    postagemDao = new PostagemDaoImpl(this);
                }
                return postagemDao;
            }
        }
    }
}
