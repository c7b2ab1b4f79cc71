/*
 * Binds a list of blog posts to RecyclerView rows, showing title, author, time and an optional
 * rounded thumbnail loaded through Glide. Each bind looks up the saved database copy of the post
 * by title and blog id to colour the title as read or unread and to show the favorite marker. A
 * click marks the post open in the database, refreshes the list and opens PostActivity. A long
 * click opens a menu whose share and favorite actions go through RemoteDataSource and exist only
 * when a saved copy was found.
 */
package com.allavan.jequieinforma.adapter

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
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
import com.allavan.jequieinforma.service.RemoteDataSource
import com.allavan.jequieinforma.util.FontManager
import com.allavan.jequieinforma.util.UiHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds the blog whose posts are listed, the mutable post list the rows index into, the context
 * used for resources, fonts and the database, and the RemoteDataSource that performs share and
 * favorite actions.
 */
class AdapterPostagens(
    var blog: Blog,
    private var postagens: MutableList<Post>,
    var context: Context,
    private val mainActivityInterface: RemoteDataSource) :
    RecyclerView.Adapter<AdapterPostagens.PostViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, and RecyclerView reuses a
        // holder only within its type, so a holder is only rebound at the same position.
        return position
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterPostagens.PostViewHolder {

        // The row is inflated against the parent without attaching it, since RecyclerView attaches
        // rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_text_view, parent, false)
        return PostViewHolder(view)


    }

    @SuppressLint("DefaultLocale", "CheckResult")
    override fun onBindViewHolder(
        holder: AdapterPostagens.PostViewHolder,
        position: Int) {

        // texto
        val typeface = FontManager.instance.loadTypeface(
            context.assets,
            FontManager.instance.openSansSemiBoldFont
        )
        holder.titleView?.typeface = typeface
        // A post with a null title throws here, and the same title is the database lookup key
        // below.
        holder.titleView?.text = postagens[position].title!!

        // editor
        holder.editorView?.typeface = typeface
        holder.editorView?.text = blog.author

        // destaque
        if (!postagens[position].image.isNullOrEmpty()) {

            // The image view is shown only for posts with a non-empty image, and is hidden in the
            // else branch.
            holder.highlightImage!!.visibility = View.VISIBLE

            // The request address carries the token string resource and the post's image address
            // as query parameters.
            val destaque =
                "https://thumbs.example/imagens?token=${UiHelper.instance.getStringResource(
                    context,
                    R.string.token)}&url=${postagens[position].image}"

            // Tying the request to the row view lets Glide cancel it when that view is detached.
            val requestManager = Glide.with(holder.vi!!)

            var requestBuilder: RequestBuilder<Drawable> =
                requestManager.load(destaque)
                    .timeout(20000)

            // Both callbacks return false, so Glide keeps its default handling and still sets the
            // loaded image or handles the failure itself.
            requestBuilder.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean): Boolean {

                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean): Boolean {
                    return false
                }
            })

            requestBuilder.transition(DrawableTransitionOptions.withCrossFade())

            // RoundedCorners(14) rounds the bitmap corners with a radius of 14 pixels.
            requestBuilder = requestBuilder.
                apply(RequestOptions.bitmapTransform(RoundedCorners(14)))

            requestBuilder.into(holder.highlightImage!!)
        }
        else
            holder.highlightImage!!.visibility = View.GONE


        // favoritos
        // saved copy of this post, also read by the long-click menu
        var favoritos: Post? = null
        // Runs on the main thread, so the views can be changed directly once the lookup returns.
        CoroutineScope(Dispatchers.Main).launch {

            val postagemDao = AppDatabase.getInstance(context, AppExecutors()).getPostagemDao()
            favoritos = postagemDao.findLatest(postagens[position].title!!, blog.id!!)

            // A saved copy means the post was opened before, so the title gets the read colour,
            // otherwise the unread colour.
            if(favoritos != null) {

                holder.titleView?.setTextColor(ContextCompat.getColor(context, R.color.colorLidas))
                holder.favoriteLayout!!.visibility = if (favoritos!!.isFavorite!!) View.VISIBLE else View.GONE
                // Copying the saved favorite flag into the list item keeps the long-click menu
                // label in step with the database.
                postagens[position].isFavorite = favoritos!!.isFavorite!!
            }
            else
                holder.titleView?.setTextColor(ContextCompat.getColor(context, R.color.colorNaoLidas))

        }

        // hora
        holder.timeView?.text = postagens[position].date
        holder.timeView?.typeface = typeface

        // The click handler updates the saved copy before it opens the post, so the row shows as
        // read when the list is rebound.
        holder.itemView.setOnClickListener {

            CoroutineScope(Dispatchers.Main).launch {

                val postsDao = AppDatabase.getInstance(context, AppExecutors()).getPostagemDao()
                val post = postsDao.findLatest(postagens[position].title!!, blog.id!!)

                // An existing copy is only flagged open, while a post never saved is flagged open,
                // tagged with the blog author as container and inserted.
                if(post != null) {
                    post.isOpen = true
                    AppDatabase.getInstance(context, AppExecutors()).getPostagemDao().update(post)
                }
                else {
                    postagens[position].isOpen = true
                    postagens[position].container = blog.author
                    AppDatabase.getInstance(context, AppExecutors()).getPostagemDao().save(postagens[position])
                }

                // Rebinding every row makes each re-query the database, which switches this title
                // to the read colour.
                notifyDataSetChanged()

                val intent = Intent(context, PostActivity::class.java)
                intent.putExtra("link", postagens[position].link)
                // PostActivity receives the post link and the blog id under the keys "link" and
                // "blog_id".
                intent.putExtra("blog_id", blog.id!!)

                context.startActivity(intent)
            }
        }

        holder.itemView.setOnLongClickListener {
            val popupMenu = PopupMenu(context, holder.titleView)
            popupMenu.inflate(R.menu.menu_postagem)

            // Requires isFavorite to be set on the list item; the double bang throws otherwise.
            val favorito = postagens[position].isFavorite!!
            if (favorito) popupMenu.menu.findItem(R.id.action_favoritar_postagem)
                .title = "Desfavoritar"
            else popupMenu.menu.findItem(R.id.action_favoritar_postagem).title = "Favoritar"

            // favoritos is only filled in by the bind coroutine, so it stays null when no saved
            // copy exists or the lookup has not returned yet, and then the share and favorite
            // items are removed.
            if (favoritos == null) {
                popupMenu.menu.removeItem(R.id.action_favoritar_postagem)
                popupMenu.menu.removeItem(R.id.action_compartilhar_postagem)
            }

            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.action_compartilhar_postagem -> {
                        // compartilhar
                        mainActivityInterface.sharePost(
                            blog, postagens[position].link!!)
                        // Returning true marks the menu item as handled.
                        true
                    }
                    R.id.action_favoritar_postagem -> {

                        val favorito = postagens[position].isFavorite!!
                        if (favorito) {
                            // The item is flipped and rebound on the UI thread, only after the
                            // remote call returns. Rebinding re-reads the saved copy to show or
                            // hide the favorite marker.
                            GlobalScope.launch(Dispatchers.Main) {

                                mainActivityInterface.unfavoritePost(
                                    postagens[position].link!!, blog.id!!)
                                postagens[position].isFavorite = false
                                notifyItemChanged(position)
                            }
                        } else {
                            // Mirrors the unfavorite branch: the remote call runs first, then the
                            // item is flagged and rebound.
                            GlobalScope.launch(Dispatchers.Main) {

                                mainActivityInterface.favoritePost(
                                    postagens[position].link!!, blog.id!!)
                                postagens[position].isFavorite = true
                                notifyItemChanged(position)
                            }
                        }
                        true
                    }
                    else -> false
                }
            }

            popupMenu.show()

            // Returning true consumes the long click, so the click listener does not also fire.
            true
        }
    }

    override fun getItemCount(): Int {
        return postagens.size
    }

    /**
     * Caches the row's views once per holder; each cast throws if the layout lacks the id.
     */
    inner class PostViewHolder(v: View) : RecyclerView.ViewHolder(v) {


        var vi: View? = v
        var titleView: TextView? = v.findViewById<View>(R.id.tv_nome_post1) as TextView
        var editorView: TextView? = v.findViewById<View>(R.id.tv_editor1) as TextView
        var timeView: TextView? = v.findViewById<View>(R.id.tv_hora1) as TextView
        var favoriteLayout: LinearLayout? = v.findViewById<View>(R.id.ll_favorito) as LinearLayout
        var highlightImage: ImageView? = v.findViewById<View>(R.id.iv_destaque) as ImageView
    }

    /**
     * Appends to the end and reports the new last index; with five posts, the added one is
     * reported as inserted at index 5.
     */
    fun addPost(post: Post) {
        postagens.add(post)
        this.notifyItemInserted(itemCount - 1)
    }
}
