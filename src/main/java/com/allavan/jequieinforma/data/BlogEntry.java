/*
 * Pairs a blog id with the BlogTab fragment that shows it. BlogPagerAdapter reads the id as a
 * stable page id and the fragment as the page content.
 */
package com.allavan.jequieinforma.data;

import com.allavan.jequieinforma.db.model.Blog;
import com.allavan.jequieinforma.fragment.BlogTab;

public final class BlogEntry {

    private BlogTab fragment;
    private long blogId;

    public final BlogTab getFragment() {
        return this.fragment;
    }

    public final long getBlogId() {
        return this.blogId;
    }

    public BlogEntry(Blog blog, BlogTab fragment, long blogId) {
        this.fragment = fragment;
        this.blogId = blogId;
    }
}
