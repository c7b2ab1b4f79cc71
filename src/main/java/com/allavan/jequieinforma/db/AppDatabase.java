/*
 * Room database for blogs, posts, configuration and notifications, built once per process by
 * Companion.getInstance with a populate callback and five schema migrations that chain version 1
 * up to 6. When the database file is first created, PopulateCallback queues work on the disk
 * executor. That work inserts the catalog's blogs and configuration in one transaction and then
 * posts true to the invalidated flag. If the file already exists when the singleton is built, the
 * flag is posted at once instead. Observers of getInvalidated therefore learn when the tables hold
 * data in either case.
 */
package com.allavan.jequieinforma.db;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.allavan.jequieinforma.db.blog.BlogDao;
import com.allavan.jequieinforma.db.blog.ConfiguracaoDao;
import com.allavan.jequieinforma.db.blog.NotificacaoDao;
import com.allavan.jequieinforma.db.blog.PostagemDao;
import com.allavan.jequieinforma.db.model.Blog;
import com.allavan.jequieinforma.db.model.Configuration;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Receives only the value true: once when an existing file is found, or after the first
     * population has committed.
     */
    private final MutableLiveData<Boolean> invalidated = new MutableLiveData<>();

    public abstract BlogDao getBlogDao();

    public abstract ConfiguracaoDao getConfiguracaoDao();

    public abstract NotificacaoDao getNotificacaoDao();

    public abstract PostagemDao getPostagemDao();

    public LiveData<Boolean> getInvalidated() {
        return invalidated;
    }

    public void invalidate() {
        // postValue may be called from any thread, including the disk executor; observers get the
        // value on the main thread, and several posts before delivery reach them as one.
        invalidated.postValue(true);
    }

    public void invalidateIfDatabaseExists(Context context) {
        // On a fresh install the file is normally not there yet when getInstance runs this, so the
        // true value comes later from PopulateCallback once the seed rows are written.
        if (context.getDatabasePath(DB_NAME).exists()) {
            invalidate();
        }
    }

    /**
     * Written by Companion.getInstance through setInstance while it holds the lock on
     * AppDatabase.class.
     */
    private static AppDatabase INSTANCE;

    /**
     * Used both as the Room file name and for the existence check in invalidateIfDatabaseExists.
     */
    private static String DB_NAME = "roboticnews.db";

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        /**
         * Each migration covers one step, so a version-3 file is brought up by running 3→4, 4→5
         * and 5→6 in turn until it reaches the version 6 that AppDatabase_Impl expects.
         */
        private final AppDatabase buildDatabase(Context context, AppExecutors appExecutors) {
            RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, getDbName());
            builder.addCallback(new PopulateCallback(appExecutors, context));
            builder.addMigrations(AppDatabase.getMigration1To2());
            builder.addMigrations(AppDatabase.getMigration2To3());
            builder.addMigrations(AppDatabase.getMigration3To4());
            builder.addMigrations(AppDatabase.getMigration4To5());
            builder.addMigrations(AppDatabase.getMigration5To6());
            return (AppDatabase) builder.build();
        }

        /**
         * Double-checked creation: the unlocked check serves callers once the instance exists, and
         * the second check inside the lock stops two threads that both saw null from building two
         * databases. The application context keeps the singleton from holding on to an activity.
         */
        public final AppDatabase getInstance(Context context, AppExecutors appExecutors) {
            if (AppDatabase.getInstance() == null) {
                synchronized (AppDatabase.class) {
                    if (AppDatabase.getInstance() == null) {
                        // A null executor fails here, before anything is built, because
                        // PopulateCallback needs it to queue the seed work.
                        if (appExecutors == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        AppDatabase.setInstance(buildDatabase(context.getApplicationContext(), appExecutors));
                        AppDatabase instance = AppDatabase.getInstance();
                        if (instance == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        // Run right after build, so it separates a database already on disk from
                        // one that the callback will create and fill.
                        Context applicationContext = context.getApplicationContext();
                        instance.invalidateIfDatabaseExists(applicationContext);
                    }
                }
            }
            AppDatabase instance2 = AppDatabase.getInstance();
            if (instance2 != null) {
                return instance2;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        public final String getDbName() {
            return AppDatabase.getDbName();
        }

        /**
         * Runs on the calling thread; runInTransaction makes the blog and configuration inserts
         * commit together, and an exception in either rolls both back.
         */
        public final void populateAsync(AppDatabase database, List<Blog> list, Configuration config) {
            database.runInTransaction(new PopulateRunnable(database, list, config));
        }

        static final class PopulateRunnable implements Runnable {

            final AppDatabase database;
            final List blogs;
            final Configuration config;

            PopulateRunnable(AppDatabase database, List list, Configuration config) {
                this.database = database;
                this.blogs = list;
                this.config = config;
            }

            @Override
            public final void run() {
                database.getBlogDao().insertAll(this.blogs);

                database.getConfiguracaoDao().insertBlocking(this.config);
            }
        }

        /**
         * Fills a newly created database with the catalog's blogs and configuration.
         */
        public static final class PopulateCallback extends RoomDatabase.Callback {

            final AppExecutors appExecutors;
            final Context context;

            PopulateCallback(AppExecutors appExecutors, Context context) {
                this.appExecutors = appExecutors;
                this.context = context;
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                super.onCreate(db);
                // The inserts are queued on the single disk thread, not run inside the open that
                // called this callback, and they fetch the singleton again through getInstance to
                // reach its DAOs.
                appExecutors.getDiskIO().execute(new Runnable() {
                    @Override
                    public final void run() {
                        AppDatabase database = Companion.getInstance(PopulateCallback.this.context, PopulateCallback.this.appExecutors);

                        Companion.populateAsync(database, SiteCatalog.instance.getSites(), SiteCatalog.instance.getConfiguration());

                        // Posted only after the transaction has returned, so observers read tables
                        // that already hold the seed data.
                        database.invalidate();
                    }
                });
            }
        }
    }

    public static AppDatabase getInstance(Context context, AppExecutors appExecutors) {
        return Companion.getInstance(context, appExecutors);
    }

    public static final AppDatabase getInstance() {
        return INSTANCE;
    }

    public static final void setInstance(AppDatabase appDatabase) {
        INSTANCE = appDatabase;
    }

    public static final String getDbName() {
        return DB_NAME;
    }

    /**
     * Version 1 had no Notificacao table; this creates a first form with only id and name.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `Notificacao` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))");
        }
    };

    public static final Migration getMigration1To2() {
        return MIGRATION_1_2;
    }

    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The table 1->2 created has other columns: it is made anew.
            database.execSQL("DROP TABLE IF EXISTS `Notificacao`");
            // Must match the Notificacao definition and the three not-null checks in
            // AppDatabase_Impl, or schema validation fails after upgrading.
            database.execSQL( "CREATE TABLE IF NOT EXISTS `Notificacao` (`id` INTEGER, `mensagem` TEXT, `vista` INTEGER NOT NULL, " +
                    "`limpo` INTEGER NOT NULL, `acao` INTEGER NOT NULL, `created_at` TEXT, PRIMARY KEY(`id`))" );
        }
    };

    public static final Migration getMigration2To3() {
        return MIGRATION_2_3;
    }

    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ADD COLUMN keeps existing rows, which receive 0 for medal and favorito and null for
            // tags.
            database.execSQL("ALTER TABLE `Blog` ADD COLUMN `medal` INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE `Blog` ADD COLUMN `tags` TEXT");
            database.execSQL("ALTER TABLE `Postagem` ADD COLUMN `favorito` INTEGER DEFAULT 0");
        }
    };

    public static final Migration getMigration3To4() {
        return MIGRATION_3_4;
    }

    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE `Postagem` ADD COLUMN `tempo` INTEGER DEFAULT 0");
        }
    };

    public static final Migration getMigration4To5() {
        return MIGRATION_4_5;
    }

    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing blogs get tipo 1 and img 0 while nextLink and tagNextLink stay null;
            // Blog.img is INTEGER whereas the Postagem.img added below is TEXT.
            database.execSQL("ALTER TABLE `Blog` ADD COLUMN `tipo` INTEGER DEFAULT 1");
            database.execSQL("ALTER TABLE `Blog` ADD COLUMN `nextLink` TEXT");
            database.execSQL("ALTER TABLE `Blog` ADD COLUMN `img` INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE `Blog` ADD COLUMN `tagNextLink` TEXT");

            database.execSQL("ALTER TABLE `Postagem` ADD COLUMN `img` TEXT");
        }
    };

    public static final Migration getMigration5To6() {
        return MIGRATION_5_6;
    }
}
