/*
 * Application class that installs MultiDex when the base context attaches and creates the shared
 * AppExecutors in onCreate. It hands out the database singleton and a repository built on that
 * database. appExecutors stays null until onCreate runs, and getDatabase passes it on as it
 * stands.
 */
package com.allavan.jequieinforma;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.allavan.jequieinforma.db.AppDatabase;
import com.allavan.jequieinforma.db.AppExecutors;
import com.allavan.jequieinforma.db.SiteRepository;

public final class BasicApp extends MultiDexApplication {

    private AppExecutors appExecutors;

    public final AppDatabase getDatabase() {
        return AppDatabase.Companion.getInstance(this, appExecutors) ;
    }

    @Override
    protected void attachBaseContext( Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public final SiteRepository getRepository() {
        return SiteRepository.Companion.getOrCreate(this.getDatabase());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.appExecutors = new AppExecutors();
    }
}
