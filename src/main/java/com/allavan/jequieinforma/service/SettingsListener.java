package com.allavan.jequieinforma.service;

/**
 * Callbacks for a blog checked or unchecked, with its id, and for the number of blogs listed.
 */
public interface SettingsListener {


    void onBlogChecked(int blogId,boolean checked );

    void onBlogCount(int count);
}
