/*
 * Labels the tabs of a tab layout from a list of blogs and gives each named blog tab a long-press
 * menu for unfollowing it. Unfollowing marks the blog as unselected in the database on a
 * background coroutine, then asks the activity to check its selected blog again.
 */
package com.allavan.jequieinforma

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.model.Blog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class TabConfigListener(private val activity: MainActivity, private val blogs:List<Blog>):
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, index: Int) {
        // Only indexes below blogs.size - 1 get a blog name and the menu. With 3 blogs, indexes 0
        // and 1 are named, and index 2 gets the fixed label below.
        if(index < blogs.size-1){
            tab.setText(blogs[index].name)
            tab.view.setOnLongClickListener(object: View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {

                    //creating a popup menu
                    val popup = PopupMenu(activity, tab.view)
                    //inflating menu from xml resource
                    popup.inflate(R.menu.menu_deixar_de_seguir)
                    //adding click listener
                    popup.setOnMenuItemClickListener { item: MenuItem ->
                        when (item.itemId) {
                            R.id.action_deixar_de_seguir -> {
                                GlobalScope.launch {
                                    val blogDao = AppDatabase.getInstance(activity.applicationContext, AppExecutors()).getBlogDao()
                                    // The blog is picked by the index captured when the tab was
                                    // configured, not when the menu item is clicked.
                                    blogDao.setSelected(blogs[index].id!!, false)
                                    activity.checkSelectedBlog()
                                }
                                true
                            }
                            else -> false
                        }
                    }
                    //displaying the popup
                    popup.show()
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true
                }
            })
        } else {
            tab.setText("Sample Studio")
        }
    }
}
