package com.allavan.jequieinforma.db.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import com.allavan.jequieinforma.BasicApp;
import com.allavan.jequieinforma.db.SiteRepository;
import com.allavan.jequieinforma.db.model.Blog;

import java.util.List;

/**
 * View model serving the repository's two blog lists. The application must be a BasicApp, or the
 * constructor's cast throws ClassCastException.
 */
public final class BlogViewModel extends AndroidViewModel {

    private final SiteRepository repository;

    public BlogViewModel(Application application, SavedStateHandle mSavedStateHandler) {
        super(application);
        repository = ((BasicApp) application).getRepository();
    }

    public final LiveData<List<Blog>> getBlogs() {
        // Returns whatever LiveData getSelectedBlogs gives; observers receive its updates.
        return repository.getSelectedBlogs();
    }

    public final LiveData<List<Blog>> getAllBlogs() {
        // Every active blog, followed or not, for the blog selector.
        return repository.getAllBlogs();
    }
}
