/*
 * Merges the server's notification list into the local database on a background coroutine. Each
 * received notification is looked up by id. Unknown ones are inserted as new, and known ones have
 * their stored message and flags overwritten. A null body or a failed request leaves the database
 * unchanged.
 */
package com.allavan.jequieinforma

import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.model.Notification
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NotificationsCallback(val activity: MainActivity) : Callback<List<Notification>> {
    override fun onResponse(call: Call<List<Notification>>, response: Response<List<Notification>>) {
        val notifications = response.body() ?: return
        GlobalScope.launch {
            // Insert notifications not stored yet, otherwise update the stored ones
            for (received in notifications) {
                val notificacaoDao = AppDatabase
                        .getInstance(activity.applicationContext, AppExecutors()).notificacaoDao
                val notification = notificacaoDao.getById(received.id!!)
                if (notification == null) {
                    // New rows always start uncleared and unseen, whatever flags the server sent.
                    received.isCleared = false
                    received.isSeen = false
                    AppDatabase.getInstance(activity.applicationContext, AppExecutors()).notificacaoDao
                            .insert(received)
                } else {
                    // Existing rows take the received isCleared and isSeen values, so the server's
                    // flags replace the locally stored dismissed and seen state.
                    AppDatabase.getInstance(activity.applicationContext, AppExecutors()).notificacaoDao
                            .update(received.id, received.message, received.isCleared, received.isSeen)
                }
            }
        }
    }

    override fun onFailure(call: Call<List<Notification>>, t: Throwable) {

    }
}
