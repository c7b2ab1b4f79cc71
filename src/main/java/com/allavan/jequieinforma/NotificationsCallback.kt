package com.allavan.jequieinforma

import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.model.Notification2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NotificationsCallback(val activity: MainActivity) : Callback<List<Notification2>> {
    override fun onResponse(call: Call<List<Notification2>>, response: Response<List<Notification2>>) {
        // A null result ends the callback with no database work.
        val notifications = response.body() ?: return
        GlobalScope.launch {
            // Insert notifications not stored yet, otherwise update the stored ones
            for (notification2 in notifications) {
                val notificacaoDao = AppDatabase
                        .getInstance(activity.applicationContext, AppExecutors()).notificacaoDao
                // Every incoming notification needs a non-null id for this lookup.
                val notification = notificacaoDao.getById(notification2.id!!)
                if (notification == null) {
                    // New rows always start uncleared and unseen, whatever the server sent.
                    notification2.isCleared = false
                    notification2.isSeen = false
                    AppDatabase.getInstance(activity.applicationContext, AppExecutors()).notificacaoDao
                            .insert(notification2)
                } else {
                    // Existing rows take the incoming message and cleared/seen values, overwriting
                    // local ones.
                    AppDatabase.getInstance(activity.applicationContext, AppExecutors()).notificacaoDao
                            .update(notification2.id, notification2.message, notification2.isCleared, notification2.isSeen)
                }
            }
        }
    }

    /**
     * Failures are ignored; stored notifications stay unchanged.
     */
    override fun onFailure(call: Call<List<Notification2>>, t: Throwable) {

    }
}
