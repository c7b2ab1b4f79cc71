package com.allavan.jequieinforma.db.blog

import com.allavan.jequieinforma.db.model.Configuration

/**
 * Configuracao table access; ConfiguracaoDaoImpl implements it. It holds the version of the blog
 * list last stored.
 */
interface ConfiguracaoDao {
    suspend fun insert(configuration: Configuration)

    /** Blocking form of insert, for the first-run seed's transaction. */
    fun insertBlocking(configuration: Configuration)

    suspend fun deleteAll()

    suspend fun get(): Configuration?
}
