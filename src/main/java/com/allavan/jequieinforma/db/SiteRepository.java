package com.allavan.jequieinforma.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.allavan.jequieinforma.db.model.Blog;

import java.util.List;

/**
 * Exposes two Blog lists from the DAO through mediators, which hold rows back until the database
 * status value is set.
 */
public final class SiteRepository {

    public static final Companion Companion = new Companion();

    private static SiteRepository instance;
    private final AppDatabase database;
    private final MediatorLiveData<List<Blog>> primaryData;
    private final MediatorLiveData<List<Blog>> secondaryData;

    private SiteRepository(AppDatabase db) {
        this.database = db;
        this.primaryData = new MediatorLiveData<>();
        // The mediator observes the DAO query only while it has an active observer of its own.
        this.primaryData.addSource(this.database.getBlogDao().getLiveRecent(), new Observer<List<? extends Blog>>() {
            @Override
            public void onChanged(List<? extends Blog> list) {
                onListChanged((List<Blog>) list);
            }
            public final void onListChanged(List<Blog> productEntities) {
                // Forward rows only once the database status value is set
                if (SiteRepository.this.database.getInvalidated().getValue() != null) {
                    SiteRepository.this.primaryData.setValue(productEntities);
                }
            }
        });
        this.secondaryData = new MediatorLiveData<>();
        this.secondaryData.addSource(this.database.getBlogDao().getAllLive(), new Observer<List<? extends Blog>>() {
            @Override
            public void onChanged(List<? extends Blog> list) {
                onListChanged((List<Blog>) list);
            }
            public final void onListChanged(List<Blog> productEntities) {
                // A list that arrives while the status value is null is dropped, not queued. The
                // mediator keeps its earlier value, or none, until the DAO emits again.
                if (SiteRepository.this.database.getInvalidated().getValue() != null) {
                    SiteRepository.this.secondaryData.setValue(productEntities);
                }
            }
        });
    }

    /**
     * Returned as LiveData so callers can observe the list but not set it.
     */
    public final LiveData<List<Blog>> getPrimary() {
        return this.primaryData;
    }

    public final LiveData<List<Blog>> getSecondary() {
        return this.secondaryData;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only the database passed on the first call is used. Later calls return that same
         * instance and ignore their argument.
         */
        public final SiteRepository getOrCreate(AppDatabase database) {
            if (SiteRepository.instance == null) {
                synchronized (SiteRepository.class) {
                    if (SiteRepository.instance == null) {
                        SiteRepository.instance = new SiteRepository(database);
                    }
                }
            }
            return SiteRepository.instance;
        }
    }
}
