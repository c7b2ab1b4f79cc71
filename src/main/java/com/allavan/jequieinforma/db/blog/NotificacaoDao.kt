package com.allavan.jequieinforma.db.blog

import com.allavan.jequieinforma.db.model.Notification

/**
 * Notificacao table access, the messages from the app's server; NotificacaoDaoImpl implements it.
 */
interface NotificacaoDao {
    suspend fun getById(id: Int): Notification?

    suspend fun insert(notification: Notification)

    suspend fun update(id: Int, message: String?, cleared: Boolean, seen: Boolean)

    /** Marks the message cleared; it runs on the calling thread. */
    fun dismiss(id: Int)

    /** The messages not cleared yet, oldest first. */
    suspend fun getNotCleared(): List<Notification>
}
