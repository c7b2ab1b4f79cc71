/*
 * Shows blogs in a RecyclerView, each row with a name, a horizontal tag list, a medal image and a
 * checkbox, and filters them by a search text. updateBlogs replaces both allBlogs and visibleBlogs
 * and animates the change with DiffUtil. getFilter narrows visibleBlogs to matching blogs, sorted
 * by medal. Checking a row reports the blog id to the SettingsListener and clears
 * _dispatchUpdates, so the next updateBlogs call is skipped once. The Blog objects are shared
 * between both lists, so a selection written through one shows in the other.
 */
package com.allavan.jequieinforma.adapter

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.service.SettingsListener
import java.text.Normalizer
import java.util.ArrayList
import java.util.Locale

class BlogAdapter(val selecionarBlogsActivityInterface: SettingsListener) : RecyclerView.Adapter<BlogAdapter.BlogViewHolder>(), Filterable {

    //Posição do toque inicial na TagView
    private var touchX = 0f
    private var touchY = 0f

    @Suppress("PrivatePropertyName")
    private var _dispatchUpdates: Boolean = true //Executa o diffUtil na próxima atualização da lista

    private var visibleBlogs: List<Blog> = emptyList()
    private var allBlogs = emptyList<Blog>()

    /**
     * The id comes from the blog's hashCode, so two blogs with equal hashes get the same id.
     */
    override fun getItemId(position: Int): Long = visibleBlogs[position].hashCode().toLong()

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the regex then
     * removes the marks, so é becomes e.
     */
    fun CharSequence.unaccent(): String {
        val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
        return diacriticsRegex.replace(temp, "")
    }

    override fun onBindViewHolder(holder: BlogViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.nameText.text = visibleBlogs[position].name

        visibleBlogs[position].tags?.let { tags ->
            holder.tagsList.adapter = TagAdapter(tags.split(",").toMutableList())
        }

        // Medal 0 clears the image and 1 to 3 load that level's drawable; any other value leaves
        // whatever image the reused holder already shows.
        when (visibleBlogs[position].medal) {
            0 -> holder.medalImage.setImageBitmap(null)
            1 -> Glide.with(holder.vi!!).load(R.drawable.ic_bronze).into(holder.medalImage)
            2 -> Glide.with(holder.vi!!).load(R.drawable.ic_prata).into(holder.medalImage)
            3 -> Glide.with(holder.vi!!).load(R.drawable.ic_ouro).into(holder.medalImage)
        }

        visibleBlogs[position].selected?.let { selected ->
            holder.checkBox.isChecked = selected
        }

        // Clicks on the card outside the tags toggle the checkbox, which in turn fires the
        // checked-change listener set below.
        holder.siteLayout.setOnClickListener(CheckToggleListener(holder))

        //Trava o scroll da TagView e se não rolar o suficiente clica no box
        // Added on the holder's first bind only, since the listener is the same on every bind
        if (!holder.tagsTouchAdded) holder.tagsList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Claims every touch on the tag list, so touches go to onTouchEvent below instead of
            // scrolling the tags.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchX = e.x
                        touchY = e.y
                    }

                    MotionEvent.ACTION_UP -> {
                        touchX -= e.x
                        touchY -= e.y
                        // Toggles only when the finger moved less than 10 px on each axis: down at
                        // (100, 40) and up at (105, 38) leaves (-5, 2), a tap; up at (130, 40)
                        // leaves -30, so nothing happens.
                        if (10f > touchX && touchX > -10f && 10f > touchY && touchY > -10f) holder.checkBox.toggle()
                    }
                }
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        holder.tagsTouchAdded = true

        // The flag is cleared before onBlogChecked runs, so an updateBlogs call that follows the
        // report is skipped and the list is not diffed again for a checkbox change.
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            _dispatchUpdates = false

            selecionarBlogsActivityInterface.onBlogChecked(visibleBlogs[position].id!!, isChecked)
            //Alterações em visibleBlogs são refletidas no allBlogs
            visibleBlogs[position].selected = isChecked
        }
    }

    fun updateBlogs(blogs: List<Blog>) {
        // One-shot skip set by a checkbox change; resetting the flag lets the call after this one
        // run normally.
        if (!_dispatchUpdates) {
            _dispatchUpdates = true
            return
        }

        // Diffs against allBlogs, not the filtered visibleBlogs. Both checks compare references,
        // so a list of new Blog objects counts as all removed and all inserted, even when their
        // fields are equal.
        val diffUtil = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = allBlogs.size

            override fun getNewListSize() = blogs.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return blogs[newItemPosition] === allBlogs[oldItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return allBlogs[oldItemPosition] === blogs[newItemPosition]
            }
        })

        allBlogs = blogs
        //Mantém referência para a mesma lista
        visibleBlogs = blogs
        selecionarBlogsActivityInterface.onBlogCount(blogs.size)
        // Dispatched after the lists are swapped, so rebinding reads the new list.
        diffUtil.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = visibleBlogs.size

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int) = position

    class MedalComparator : Comparator<Blog> {
        /**
         * The arguments are swapped so higher medals come first, e.g. 3, 1, 0.
         */
        override fun compare(o1: Blog, o2: Blog): Int = compareValues(o2.medal, o1.medal)
    }

    inner class BlogViewHolder(private val v: View) : RecyclerView.ViewHolder(v) {
        var vi: View? = v
        var tagsTouchAdded = false
        val nameText: TextView = v.findViewById(R.id.tv_blog_nome)
        val checkBox: CheckBox = v.findViewById(R.id.cb_blog_nome)
        val siteLayout: ConstraintLayout = v.findViewById(R.id.cl_blog_site)
        val medalImage: ImageView = v.findViewById(R.id.iv_blog_medalha)
        val tagsList: RecyclerView = v.findViewById<RecyclerView>(R.id.rv_tags).apply {
            layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_blogs, parent, false)
        return BlogViewHolder(view)
    }

    //Pode notificar major que a visibleList atualizou
    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matches the query as a substring of the accent-free, lower-cased name or tags, so an
             * empty query keeps every blog. Commas in the query become #$ before matching.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val filteredList = ArrayList<Blog>()
                val searchTag = charString.unaccent().lowercase(Locale.getDefault()).replace(",", "#$")

                for (blog: Blog in allBlogs) {
                    val name = blog.name.toString().unaccent().lowercase(Locale.getDefault())
                    // Null tags count as empty, so such a blog can match only by name.
                    val tag = blog.tags.orEmpty().unaccent().lowercase(Locale.getDefault())

                    if (name.contains(searchTag) || tag.contains(searchTag)) filteredList.add(blog)
                }

                if (filteredList.size > 1) filteredList.sortWith(MedalComparator())

                val filterResults = FilterResults()
                filterResults.values = filteredList
                filterResults.count = filteredList.size
                return filterResults
            }

            override fun publishResults(sequence: CharSequence?, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST", "KotlinConstantConditions")
                visibleBlogs = filterResults.values as MutableList<Blog>
                notifyDataSetChanged()
                selecionarBlogsActivityInterface.onBlogCount(visibleBlogs.size)
            }
        }
    }

    companion object {
        /**
         * Matches runs of the combining accent marks that NFD decomposition leaves.
         */
        private val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    }
}
