/*
 * Builds the database file by hand at schema version 2, then at 5, and writes one blog and one
 * post each time. It then lets the app open the file, so the migrations bring it to version 6.
 * Each pass checks that the rows kept their data and took the new columns' values. It then drops
 * the singletons and deletes the file, so the next pass starts empty.
 */
package com.allavan.jequieinforma

import android.database.sqlite.SQLiteDatabase
import com.allavan.jequieinforma.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test

class MigrationTest : AppTest() {
    // The tables as the migrations imply them at version 2; 3->5 add the Notificacao of today,
    // Blog.medal and tags, Postagem.favorito and tempo.
    private val version2 = listOf(
        "CREATE TABLE `Postagem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `titulo` TEXT, `link` TEXT, `autor` TEXT, `data` TEXT, `blog_id` INTEGER, `aberto` INTEGER, `notificou` INTEGER)",
        "CREATE TABLE `Blog` (`id` INTEGER, `nome` TEXT, `site` TEXT, `container` TEXT, `titulo` TEXT, `link` TEXT, `data` TEXT, `autor` TEXT, `inicio` INTEGER, `salto` INTEGER, `inativo` INTEGER, `selecionado` INTEGER, `notificar` INTEGER, `containerMateria` TEXT, `remove` TEXT, `changeAttr` TEXT, `replace` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE `Configuracao` (`id` INTEGER, `versao_blogs` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE `Notificacao` (`id` INTEGER, `name` TEXT, PRIMARY KEY(`id`))")
    private val version5 = version2.dropLast(1) + listOf(
        "CREATE TABLE `Notificacao` (`id` INTEGER, `mensagem` TEXT, `vista` INTEGER NOT NULL, `limpo` INTEGER NOT NULL, `acao` INTEGER NOT NULL, `created_at` TEXT, PRIMARY KEY(`id`))",
        "ALTER TABLE `Blog` ADD COLUMN `medal` INTEGER DEFAULT 0", "ALTER TABLE `Blog` ADD COLUMN `tags` TEXT",
        "ALTER TABLE `Postagem` ADD COLUMN `favorito` INTEGER DEFAULT 0", "ALTER TABLE `Postagem` ADD COLUMN `tempo` INTEGER DEFAULT 0")

    @Test
    fun anOlderDatabaseIsUpgradedWithItsData() {
        for ((version, schema) in listOf(2 to version2, 5 to version5)) {
            val file = app.getDatabasePath(AppDatabase.getDbName())
            file.parentFile!!.mkdirs()
            SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
                schema.forEach { old.execSQL(it) }
                // Only columns that exist at version 2 are filled. The asserted type 1 and img 0
                // must therefore come from the upgrade.
                old.execSQL("INSERT INTO Blog (id, nome, site, inicio, salto, inativo, selecionado, notificar) VALUES (7, 'Blog antigo', 'http://antigo.example/page/\$inicio', 1, 1, 0, 1, 1)")
                old.execSQL("INSERT INTO Postagem (titulo, link, blog_id, aberto, notificou) VALUES ('Postagem antiga', 'http://antigo.example/p/1', 7, 1, 0)")
                // The SQLite user version is what the app reads as the old schema number to
                // migrate from.
                old.version = version
            }

            // This first access through db opens the file and runs the upgrade, as the version 6
            // check below confirms.
            val blog = io { db.blogDao.getById(7) }!!
            assertEquals(6, db.openHelper.readableDatabase.version)
            assertEquals("Blog antigo", blog.name)
            assertEquals(1, blog.type)
            assertEquals(0, blog.img)
            assertEquals(true, blog.selected)
            val post = io { db.postagemDao.findLatest("Postagem antiga", 7) }!!
            assertEquals(false, post.isFavorite)
            assertEquals(true, post.isOpen)

            // Called by hand so that the next pass opens a fresh AppDatabase instead of the one
            // already open. The @After runs it again at the end.
            reset()
            app.deleteDatabase(AppDatabase.getDbName())
        }
    }
}
