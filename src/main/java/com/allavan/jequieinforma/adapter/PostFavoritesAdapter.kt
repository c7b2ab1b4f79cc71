/*
 * Shows a list of favorite posts in a RecyclerView, with each row's title, date, container text
 * and an optional rounded image loaded through Glide. While binding, each row looks up the stored
 * copy of its post in the local database. The result colors the title as read or unread, and it
 * either shows the favorite marker or drops the row. A tap marks the post as open and starts
 * PostActivity, and a long press offers share and unfavorite actions. The backing list is shared
 * by binding, the coroutines and the menu actions, and each removal reports the new size through
 * countListener.
 */
package com.allavan.jequieinforma.adapter

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.activity.PostActivity
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.db.model.Post
import com.allavan.jequieinforma.service.ItemClickListener
import com.allavan.jequieinforma.service.RemoteDataSource
import com.allavan.jequieinforma.util.FontManager
import com.allavan.jequieinforma.util.UiHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * postagens is the live backing list and is changed in place by removals, so getItemCount and
 * positions follow its current contents. postActions performs sharing and unfavoriting, and
 * countListener receives the list size after each removal.
 */
class PostFavoritesAdapter(private var postagens: MutableList<Post>, var context: Context, private val postActions: RemoteDataSource, private val countListener: ItemClickListener) : RecyclerView.Adapter<PostFavoritesAdapter.PostViewHolder>() {

    @SuppressLint("DefaultLocale", "CheckResult")
    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // The long-press handler below reads this value. It stays null until the lookup in the
        // coroutine finishes, so a long press before then, or on a post that is not stored, hides
        // the favorite action.
        var postDatabase: Post? = null

        val post: Post = postagens[position]

        // This typeface is loaded on every bind and reused for the title, hour and container text.
        val semiBold: Typeface = FontManager.instance.loadTypeface(context.assets, FontManager.instance.openSansSemiBoldFont)
        holder.titleTxtView?.typeface = semiBold
        holder.titleTxtView?.text = post.title

        // A null or empty image sets the ImageView to GONE so the row collapses. Otherwise the
        // image is fetched through an endpoint, with the token string resource and the raw image
        // URL passed as query values.
        if (!postagens[position].image.isNullOrEmpty()) {
            holder.image!!.visibility = View.VISIBLE
            val uri = "https://news.example/imagens?token=" + UiHelper.instance.getStringResource(context, R.string.token) + "&url=" + postagens[position].image
            // The Glide request is tied to the row's root view and gives up after 10000 ms.
            val requestBuilder: RequestBuilder<Drawable> = Glide.with(holder.rootView!!).load(uri).timeout(10000)
            // Both callbacks return false, so Glide still hands the loaded drawable or the error
            // to the target in the normal way.
            requestBuilder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }
            })
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade())
            // A corner radius of 14 is applied as a bitmap transformation before the image is
            // loaded into the row's ImageView.
            requestBuilder.apply(RequestOptions.bitmapTransform(RoundedCorners(14)))
                    .into(holder.image!!)
        } else {
            holder.image!!.setVisibility(View.GONE)
        }

        CoroutineScope(Dispatchers.Main).launch {
            // The lookup key is the post's title plus its blog id, and both must be non-null or
            // this line throws.
            postDatabase = AppDatabase.getInstance(context, AppExecutors()).postagemDao.findLatest(post.title!!, post.blogId!!)
            if (postDatabase != null)  {
                // A post found in the database counts as read and gets the colorLidas title color,
                // while a post that is not found gets colorNaoLidas.
                holder.titleTxtView?.setTextColor(ContextCompat.getColor(context, R.color.colorLidas))
                if (postDatabase!!.isFavorite!!) {
                    holder.favoriteLayout!!.visibility = View.VISIBLE
                } else {
                    // The stored post is no longer a favorite, so it leaves this list
                    postagens.removeAt(position)
                    notifyDataSetChanged()
                    countListener.onFavoriteCount(postagens.size)
                    holder.favoriteLayout!!.visibility = View.GONE

                }
                // The stored favorite flag is copied onto the in-memory post because the
                // long-press menu reads it from there.
                post.isFavorite = postDatabase!!.isFavorite
            } else {
                holder.titleTxtView?.setTextColor(ContextCompat.getColor(context, R.color.colorNaoLidas))
            }

        }

        holder.hour?.text = post.date
        holder.hour?.typeface = semiBold

        holder.editorTxt?.text = post.container
        holder.editorTxt?.typeface = semiBold
        // A tap sets isOpen on the stored copy, or saves this post with isOpen true if none
        // exists. It then refreshes every row so the read color updates, and opens PostActivity
        // with the extras link and blog_id.
        holder.itemView.setOnClickListener {
            CoroutineScope(Dispatchers.Main).launch {
                val stored: Post? = AppDatabase.getInstance(context, AppExecutors()).postagemDao.findLatest(post.title!!, post.blogId!!)
                if (stored != null) {
                    stored.isOpen = true
                    AppDatabase.getInstance(context, AppExecutors()).postagemDao.update(stored)
                } else {
                    post.isOpen = true
                    AppDatabase.getInstance(context, AppExecutors()).postagemDao.save(post)
                }
                notifyDataSetChanged()
                val intent = Intent(context, PostActivity::class.java)
                intent.putExtra("link", post.link)
                intent.putExtra("blog_id", post.blogId!!)
                context.startActivity(intent)
            }
        }

        holder.itemView.setOnLongClickListener {
            // The popup is anchored to the row's title view.
            val popup = PopupMenu(context, holder.titleTxtView)
            popup.inflate(R.menu.menu_postagem)

            // post.isFavorite must be non-null here, or the long press throws.
            if (post.isFavorite!!) {
                popup.menu.findItem(R.id.action_favoritar_postagem).title = "Desfavoritar"
            } else {
                popup.menu.findItem(R.id.action_favoritar_postagem).title = "Favoritar"
            }

            // When no stored copy was found, the favorite action is removed and only sharing
            // remains.
            if (postDatabase == null) {
                popup.menu.removeItem(R.id.action_favoritar_postagem)
            }

            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_compartilhar_postagem -> {
                        // The blog is looked up on GlobalScope, and if the blog id has no stored
                        // blog, nothing is shared.
                        GlobalScope.launch {
                            val blog: Blog? = AppDatabase.getInstance(context, AppExecutors()).blogDao.getById(post.blogId!!)
                            if (blog != null) {
                                postActions.sharePost(blog, post.link!!)
                            }
                        }
                        // This returns true at once, before the share coroutine finishes.
                        true
                        }
                    R.id.action_favoritar_postagem -> {
                        // Only the unfavorite path acts: the post is dropped from this list at its
                        // current position, on the UI thread, and the remaining count is reported.
                        if (post.isFavorite!!) {
                            GlobalScope.launch(Dispatchers.Main) {
                                postActions.unfavoritePost(post.link!!, post.blogId!!)
                                post.isFavorite = false
                                // The index is searched again because earlier removals may have
                                // shifted rows. For example, with three posts where the first was
                                // removed, the post bound at 2 is now at index 1.
                                val current = postagens.indexOf(post)
                                postagens.removeAt(current)
                                // Only this one row is removed and animated, unlike the full
                                // refresh used on bind and on tap.
                                notifyItemRemoved(current)
                                countListener.onFavoriteCount(postagens.size)
                            }
                        }
                        true
                    }
                    else -> false
                }
            }
            popup.show()
            // Returning true consumes the long press, so no click is delivered after it.
            return@setOnLongClickListener true
        }
    }

    override fun getItemCount(): Int {
        return postagens.size
    }

    /**
     * Each position is its own view type, so a holder is only recycled for the same position
     * index.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {

        // viewType is not used here. Every row inflates my_text_view without attaching it to the
        // parent.
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.my_text_view, parent, false)
        return PostViewHolder(v)
    }

    /**
     * Each row's views are looked up once when the holder is created, and a cast throws if an id
     * is missing from the layout.
     */
    inner class PostViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * This is the inflated row, and Glide uses it as its lifecycle anchor.
         */
        var rootView: View? = v
        var titleTxtView: TextView? = itemView.findViewById<View>(R.id.tv_nome_post1) as TextView
        var hour: TextView? = itemView.findViewById<View>(R.id.tv_hora1) as TextView
        var editorTxt: TextView? = itemView.findViewById<View>(R.id.tv_editor1) as TextView
        var favoriteLayout: LinearLayout? = itemView.findViewById<View>(R.id.ll_favorito) as LinearLayout
        var image: ImageView? = itemView.findViewById<View>(R.id.iv_destaque) as ImageView
    }

}
