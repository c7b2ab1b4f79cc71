/*
 * Marks a stored notification as dismissed by its id, then asks the activity to refresh its info
 * UI.
 */
package com.allavan.jequieinforma

import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors

fun dismissNotification(activity: MainActivity, id: Int?) {
    val notificacaoDao = AppDatabase
            .getInstance(activity.applicationContext, AppExecutors()).notificacaoDao

    notificacaoDao.dismiss(id!!)
    activity.refreshInfoUi()
}
