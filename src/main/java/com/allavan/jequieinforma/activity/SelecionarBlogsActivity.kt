/*
 * Lets the user pick which blogs to follow. Checkbox changes arrive in onBlogChecked, which writes
 * the selected flag on a background coroutine, and onBlogCount updates the count label. Each
 * allBlogs emission refreshes the adapter and rebuilds the search suggestions. Choosing a
 * suggestion reaches onValue through CityAdapter, which fills the search box and filters the blog
 * list by that text.
 */
package com.allavan.jequieinforma.activity

import android.os.Bundle
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.adapter.BlogAdapter
import com.allavan.jequieinforma.adapter.CityAdapter
import com.allavan.jequieinforma.data.NamedCount
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.StateCatalog
import com.allavan.jequieinforma.db.viewmodel.BlogViewModel
import com.allavan.jequieinforma.service.SettingsListener
import com.allavan.jequieinforma.service.ValueListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Blog selection: every active blog with its checkbox, and a search over cities, states and blog
 * names that filters the list.
 */
class SelecionarBlogsActivity : AppCompatActivity(), SettingsListener, ValueListener {

    /**
     * Built when the activity is constructed, before onCreate, with the activity as its listener;
     * the observer below fills it.
     */
    private val adapter = BlogAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_selecionar_blogs)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_blogs)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val search = findViewById<AutoCompleteTextView>(R.id.actv_pesquisar)
        ViewModelProvider(this).get(BlogViewModel::class.java).allBlogs.observe(this) { blogs ->
            adapter.updateBlogs(blogs)
            // Cities from the blogs' tags (1), the states (2), the blog names (3)
            val cities = blogs.flatMap { it.tags?.split(",") ?: emptyList() }.map { it.trim() }.filter { it.isNotEmpty() }.distinct()
            // A blog with no name contributes an empty suggestion.
            val suggestions = cities.map { NamedCount(it, 1) } + StateCatalog.instance.states + blogs.map { NamedCount(it.name ?: "", 3) }
            search.setAdapter(CityAdapter(this, R.layout.item_pesquisa, suggestions, this))
        }
    }

    override fun onBlogChecked(blogId: Int, checked: Boolean) {
        GlobalScope.launch {
            AppDatabase.getInstance(applicationContext, AppExecutors()).blogDao.setSelected(blogId, checked)
        }
    }

    override fun onBlogCount(count: Int) {
        // Shown as, for example, "12 blogs".
        findViewById<TextView>(R.id.tv_quantidade).text = "$count blogs"
    }

    override fun onValue(value: String) {
        val search = findViewById<AutoCompleteTextView>(R.id.actv_pesquisar)
        // false keeps setText from filtering, so the dropdown is not reopened by the chosen text.
        search.setText(value, false)
        search.dismissDropDown()
        adapter.filter.filter(value)
    }
}
