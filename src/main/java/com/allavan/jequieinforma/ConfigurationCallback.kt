/*
 * Handles the server's reply to a configuration request. A reply with a body is handled on a
 * background coroutine: the stored configuration is read and compared with the received one, and
 * the activity is asked to load blogs when an update is needed. A failed request is sent again
 * through the activity, and a counter kept on the activity limits how many times.
 */
package com.allavan.jequieinforma

import android.util.Log
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.PreferenceStore
import com.allavan.jequieinforma.db.model.Configuration
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigurationCallback(private val activity: MainActivity) : Callback<Configuration> {

    override fun onResponse(call: Call<Configuration>, response: Response<Configuration>) {
        // A null body ends handling here, so nothing is cleared and no blogs are loaded.
        val configuracao: Configuration = response.body() ?: return
        GlobalScope.launch {
            // Stored configuration is cleared while the "versao42" flag is not set
            if (!PreferenceStore(activity).getBoolean("versao42", false))
                AppDatabase.getInstance(activity.applicationContext, AppExecutors()).configuracaoDao.deleteAll()
            val configuracaoDao = AppDatabase
                    .getInstance(activity.applicationContext, AppExecutors()).configuracaoDao
            val configuracaoAtual = configuracaoDao.get()
            // Blogs reload when nothing is stored or the stored blogVersion is lower. For example,
            // stored 3 and received 5 reloads, while stored 5 and received 5 only logs.
            if (configuracaoAtual == null || configuracaoAtual.blogVersion!! < configuracao.blogVersion!!) {
                Log.i("information", if (configuracaoAtual == null) "É novo, faz a requisição2" else "É novo, faz a requisição1")
                activity.loadBlogs(configuracao)
            } else
                Log.i("information", "Atualização não necessaria")
        }

    }

    override fun onFailure(call: Call<Configuration>, t: Throwable) {
        // Each failure asks for the configuration again while configurationRetries is below 30, then
        // counts it, capping the retries.
        if (activity.configurationRetries < 30) {
            activity.loadConfiguration()
            activity.configurationRetries = activity.configurationRetries + 1
        }
    }

}
