/*
 * Exposes two LiveData lists of Blog rows, from the DAO's selected query and its all query,
 * through one lazily created repository. Each MediatorLiveData forwards its DAO source only while
 * the database's invalidated LiveData holds a non-null value. Lists emitted before then are
 * dropped, and because that LiveData is not itself a source, setting it later resends nothing
 * until the DAO emits again.
 */
package com.allavan.jequieinforma.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.allavan.jequieinforma.db.model.Blog;

import java.util.List;

public final class SiteRepository {

    public static final Companion Companion = new Companion();

    private static SiteRepository instance;
    private final AppDatabase database;
    private final MediatorLiveData<List<Blog>> selectedBlogs;
    private final MediatorLiveData<List<Blog>> allBlogs;

    private SiteRepository(AppDatabase db) {
        this.database = db;
        this.selectedBlogs = new MediatorLiveData<>();
        // The DAO emits List<? extends Blog>, so the observer casts to List<Blog> before
        // forwarding; the cast is unchecked.
        this.selectedBlogs.addSource(this.database.getBlogDao().getSelectedLive(), new Observer<List<? extends Blog>>() {
            @Override
            public void onChanged(List<? extends Blog> list) {
                onListChanged((List<Blog>) list);
            }
            public final void onListChanged(List<Blog> blogs) {
                // Forward rows only once the database status value is set
                if (SiteRepository.this.database.getInvalidated().getValue() != null) {
                    SiteRepository.this.selectedBlogs.setValue(blogs);
                }
            }
        });
        this.allBlogs = new MediatorLiveData<>();
        this.allBlogs.addSource(this.database.getBlogDao().getAllLive(), new Observer<List<? extends Blog>>() {
            @Override
            public void onChanged(List<? extends Blog> list) {
                onListChanged((List<Blog>) list);
            }
            public final void onListChanged(List<Blog> blogs) {
                if (SiteRepository.this.database.getInvalidated().getValue() != null) {
                    SiteRepository.this.allBlogs.setValue(blogs);
                }
            }
        });
    }

    /**
     * Holds no value until the first forwarded emission, and the DAO source is observed only while
     * this has an active observer.
     */
    public final LiveData<List<Blog>> getSelectedBlogs() {
        return this.selectedBlogs;
    }

    public final LiveData<List<Blog>> getAllBlogs() {
        return this.allBlogs;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only the first call uses its database argument; later calls return that first repository
         * whatever database they pass.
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
