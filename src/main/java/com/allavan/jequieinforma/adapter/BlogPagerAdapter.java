/*
 * Feeds a ViewPager2 with one fragment per BlogEntry, using each entry's blog id as the stable
 * item id so the state adapter can match existing fragments to pages. setBlogs computes a DiffUtil
 * diff against the old list before replacing it. containsItem searches the same list, so ids of
 * blogs no longer present are reported as gone.
 */
package com.allavan.jequieinforma.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.allavan.jequieinforma.data.BlogEntry;
import com.allavan.jequieinforma.fragment.ContactFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BlogPagerAdapter extends FragmentStateAdapter {

    private List<BlogEntry> blogs = new ArrayList<>();

    @Override
    public long getItemId(int position) {
        // Blog ids double as stable ids, and containsItem must agree with this for
        // FragmentStateAdapter to keep or drop fragments.
        return this.blogs.get(position).getBlogId();
    }

    public final void setBlogs(final List<BlogEntry> blogs) {
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getNewListSize() {
                return blogs.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPos, int newPos) {
                // Items match only when both lists hold the very same BlogEntry object, not merely
                // entries with equal ids.
                return blogs.get(newPos) == BlogPagerAdapter.this.blogs.get(oldPos);
            }

            @Override
            public int getOldListSize() {
                return BlogPagerAdapter.this.blogs.size();
            }

            @Override
            public boolean areContentsTheSame(int oldPos, int newPos) {
                return Objects.equals(BlogPagerAdapter.this.blogs.get(oldPos), blogs.get(newPos));
            }
        });
        // The diff above was computed while the field still pointed at the old list, which is why
        // the swap comes after it.
        this.blogs = blogs;
        this.notifyDataSetChanged();
        diff.dispatchUpdatesTo(this);
    }

    public BlogPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan over the current blogs: returns true as soon as an entry with the given id
        // turns up, and false for an empty list.
        Iterator<BlogEntry> iterator = this.blogs.iterator();

        boolean flag = false;
        BlogEntry found;
        while(true) {
            if (iterator.hasNext()) {
                BlogEntry entry = iterator.next();
                if (entry.getBlogId() == itemId) {
                    found = entry;
                    break;
                }

                continue;
            }

            found = null;
            break;
        }

        if (found != null) {
            flag = true;
        }

        return flag;
    }

    @Override
    public int getItemCount() {
        return this.blogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so no two pages share one.
        return position;
    }

    @Override
    public Fragment createFragment(int position) {
        // the last page shows the contact screen
        return (position < (this.blogs.size() - 1)) ? this.blogs.get(position).getFragment() : new ContactFragment();
    }
}
