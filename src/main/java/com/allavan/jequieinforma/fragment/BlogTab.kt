package com.allavan.jequieinforma.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.allavan.jequieinforma.MainActivity
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.adapter.AdapterPostagens
import com.allavan.jequieinforma.scraper.SiteScraper
import com.allavan.jequieinforma.db.AppDatabase
import com.allavan.jequieinforma.db.AppExecutors
import com.allavan.jequieinforma.db.model.Blog
import com.allavan.jequieinforma.db.model.Post
import com.allavan.jequieinforma.service.ProgressListener
import com.allavan.jequieinforma.util.NetworkUtils
import com.allavan.jequieinforma.util.UiHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Tab that lists the posts of one blog, fetched page by page through SiteScraper and appended as
 * the user scrolls. The blog id comes from the arguments set in newInstance.
 */
class BlogTab : Fragment() {
    private var blogId: String? = null

    private var adapter : AdapterPostagens? = null
    private var loadMoreProgress: ProgressBar? = null
    private var initialProgress: ProgressBar? = null

    // Posts repository instance
    private var postRepository : SiteScraper? = null
    /**
     * Guards triggerLoadPosts against starting a second fetch. showMessage also sets it until its
     * animation ends, so scroll or retry events during the animation are ignored.
     */
    private var loading = false

    // Keep track if this is the first load of posts
    private var firstLoad = true
    private var mainLayout: View? = null
    private var loadButton: Button? = null
    private var errorLayout: ConstraintLayout? = null
    private var loadText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var swipeRefresh: SwipeRefreshLayout? = null

    // Keep track if we're loading more items or not
    private var loadingMore = false
    /**
     * Set when a load fails or there is no network. The next successful load then calls
     * showLoading on the listener to undo the earlier hideLoading.
     */
    var failed = false
    private var blog : Blog? = null

    /**
     * Stays null when the hosting activity does not implement ProgressListener, so every use goes
     * through a safe call.
     */
    private var progressListener: ProgressListener? = null
    override fun onDestroyView() {
        super.onDestroyView()
        // A view made again for this fragment gets its own scraper and list set-up in processPosts.
        postRepository = null
    }

    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            // Rebinds every row when the tab comes back, so state changed while it was paused is
            // redrawn.
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.tab, container, false)

        // Links the views
        loadMoreProgress = view.findViewById<ProgressBar>(R.id.pb_carregar_mais)
        initialProgress = view.findViewById<ProgressBar>(R.id.pb_inicial)
        mainLayout = view.findViewById<ConstraintLayout>(R.id.cl_main_tab)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_postagens)
        errorLayout = view.findViewById<ConstraintLayout>(R.id.ll_error)
        loadButton = view.findViewById<Button>(R.id.bt_carregar)
        loadText = view.findViewById<TextView>(R.id.tv_carregar)
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)

        // Enable swipe to reload
        swipeRefresh!!.setOnRefreshListener {
            // A refresh while a page is loading is dropped, since that load still uses the scraper.
            if (loading) { swipeRefresh!!.isRefreshing = false; return@setOnRefreshListener }
            // Marks this as a refresh, so the initial spinner stays hidden and the swipe indicator
            // shows the progress instead.
            loadingMore = true
            swipeRefresh!!.setColorSchemeResources(R.color.colorLidas)
            processPosts()
        }

        // Start process
        processPosts()

        // Retry button
        loadButton!!.setOnClickListener { triggerLoadPosts() }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            blogId = arguments!!.getString(ARG_BLOG_ID)
        }

        try {
            // The cast throws ClassCastException if the activity is not a ProgressListener. It is
            // logged and the tab works without the listener.
            progressListener = requireActivity() as ProgressListener
        } catch (e: Exception) {
            Log.i("Teste", e.toString())
        }

    }

    /**
     * Show a bar message to the user
     *
     * @param texto Message that will be shown
     */
    fun showMessage(texto: String) {
        // Packaging stuff before switch to the UI thread
        loading = true
        val activity = activity
        if (activity != null) {
            activity.runOnUiThread(Runnable {
                // Set error message text and hide all loading spinners
                loadText!!.text = texto
                initialProgress!!.setVisibility(View.GONE)
                loadMoreProgress!!.setVisibility(View.GONE)

                // Create a YoyoCompositor to animate things changing at the UI thread
                val yoyoTransition: YoYo.AnimationComposer
                val yoyoCallback: YoYo.AnimatorCallback
                // If a message is already showing, it slides out and back in, so a repeated
                // message still moves on screen.
                if (errorLayout!!.getVisibility() == View.VISIBLE) {
                    // Start by sliding the layout down
                    yoyoTransition = YoYo.with(Techniques.SlideOutDown).duration(300).onStart { errorLayout!!.setVisibility(View.VISIBLE) }
                    yoyoCallback = YoYo.AnimatorCallback { // After the layout finished sliding down
                        // Hide the message layout
                        errorLayout!!.setVisibility(View.GONE)

                        // Slide it in middle of screen again
                        YoYo.with(Techniques.SlideInUp).duration(300).onStart { errorLayout!!.setVisibility(View.VISIBLE) }.onEnd {
                            // Store that the animation has ended
                            loading = false

                            // Show again the layout immediately, overwriting the animation
                            errorLayout!!.setVisibility(View.VISIBLE)
                        }.playOn(errorLayout)
                    }
                } else {
                    // Slide it to middle of screen
                    yoyoTransition = YoYo.with(Techniques.SlideInUp).duration(300).onStart { errorLayout!!.setVisibility(View.VISIBLE) }
                    yoyoCallback = YoYo.AnimatorCallback { // Store the operation state and overwrite
                        // the hidden state of layout
                        loading = false
                        errorLayout!!.setVisibility(View.VISIBLE)
                    }
                }

                // Start the animation
                yoyoTransition.onEnd(yoyoCallback).playOn(errorLayout)
            })
        }
    }

    @SuppressLint("WrongConstant")
    private fun triggerLoadPosts() {
        // Check if there's another thread running
        if (loading) {
            // Nullify the process
            return
        }

        // The context is null once the fragment is detached, so there is nothing to load into.
        if (context == null ) return
        // Check if the target device does have access to internet
        if (NetworkUtils.isNetworkAvailable(context!!)) {
            // Start the thread for fetch another page of posts, marked as loading before it starts
            loading = true
            Thread(LoadPostsTask()).start()
        } else {
            // Show a message to the device as an error
            val activity = activity
            if (activity != null) {
                if (context != null) {
                    showMessage(UiHelper.instance.getStringResource(context!!, R.string.plug_internet_for_load_layouts))
                }
                // Stops the swipe indicator, since no fetch will run to stop it.
                activity.runOnUiThread { swipeRefresh!!.setRefreshing(false) }
            }
            try {
                progressListener?.hideLoading()
            } catch (ex: Exception) {
                Log.i("Teste", ex.toString())
            }
            failed = true
        }
    }

    /**
     * Activates the process of retrive new posts
     */
    private fun processPosts() {
        // Do everything inside a coroutine
        GlobalScope.launch {
            val context = context
            if (context != null) {
                val id = blogId
                // blogId must be a decimal integer string, because toInt throws on anything else.
                blog = if (id == null) {
                    null
                } else {
                    AppDatabase.getInstance(context, AppExecutors()).getBlogDao().getById(id.toInt())
                }
            }

            // Start the posts repository object
            if(postRepository!=null){
                // On a refresh the existing scraper is reset to start again from the first page.
                // The scroll listener is not added again, so there is only ever one.
                postRepository!!.reset()
            } else {
                // With no blog found, the repository stays null. fetchPage is then never called
                // and every load ends in the internal_problem message.
                postRepository = blog?.let { SiteScraper(it) }

                val recyclerView = recyclerView
                if (recyclerView != null) {
                    // Change the current thread to the UI one
                    activity?.runOnUiThread {
                        // Prepare the recycler view to handle the posts
                        recyclerView.setHasFixedSize(true)
                        recyclerView.layoutManager = LinearLayoutManager(activity)
                        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)

                                // Check if it can scroll more
                                if (!recyclerView.canScrollVertically(1)) {
                                    // If it can't scroll, call for new changes
                                    triggerLoadPosts()
                                }
                            }
                        })
                    }
                }
            }
            // Clearing the adapter makes the next PostsUiUpdater build a new list instead of
            // appending. This is how a refresh replaces the old posts.
            adapter = null
            // Change to the UI thread to show the loader
            activity?.runOnUiThread { // If not loading more items, it is the initial load
                if (!loadingMore) initialProgress!!.setVisibility(View.VISIBLE)
            }
            triggerLoadPosts()
        }
    }

    /**
     * Runs on a plain Thread because fetchPage blocks. Every view change is posted back with
     * runOnUiThread.
     */
    inner class LoadPostsTask : Runnable {
        override fun run() {
            // Before switching for another thread, prepare the UI
            var activity = this@BlogTab.activity
            if (activity != null) {
                // Change the current thread to the UI one
                activity.runOnUiThread { // Check if is not loading more items
                    // loadingMore is true only for a swipe refresh. Initial and scroll loads show
                    // their own spinners here: the full-screen one first, the bottom one
                    // afterwards.
                    if (!loadingMore) {
                        // Hide the error layout
                        errorLayout!!.visibility = View.GONE

                        // If not loading more items, it is the initial load
                        if (firstLoad) {
                            initialProgress!!.visibility = View.VISIBLE
                            loadMoreProgress!!.visibility = View.GONE
                        } else {
                            initialProgress!!.visibility = View.GONE
                            loadMoreProgress!!.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Start the loading process
            loading = true
            // Null both when there is no repository and when the page could not be fetched. Both
            // cases are handled as a failure.
            val newItems = postRepository?.fetchPage()
            // Cleared before the result is handled, so that on a failure the flag set by showMessage
            // holds until its animation ends.
            loading = false

            // Parse the results, checking if has new items loaded
            if (newItems != null) { // Has new items, set to load the rest of pages
                // From now on, further loads show the bottom spinner instead of the initial one.
                firstLoad = false

                activity = this@BlogTab.activity
                if (activity != null) {
                    // Submits the items to the adapter
                    activity.runOnUiThread(PostsUiUpdater(activity, newItems))
                }
                if (failed) {
                    try {
                        progressListener?.showLoading()
                    } catch (ex: Exception) {
                        Log.i("Teste", ex.toString())
                    }
                }
                failed = false
            } else { // It had an error to parse the layouts and can't process further
                activity = this@BlogTab.activity
                if (activity != null) {
                    if (context != null) {
                        showMessage(UiHelper.instance.getStringResource(context!!, R.string.internal_problem))
                    }
                    activity.runOnUiThread { swipeRefresh!!.setRefreshing(false) }
                }
                try {
                    progressListener?.hideLoading()
                } catch (ex: Exception) {
                    Log.i("Teste", ex.toString())
                }
                failed = true
            }
            activity = this@BlogTab.activity
            if (activity != null) {
                activity.runOnUiThread { // Hide the loading spinners
                    initialProgress!!.visibility = View.INVISIBLE
                    swipeRefresh!!.isRefreshing = false
                }
            }
            // Reset here too, because on failure PostsUiUpdater never runs to clear it.
            loadingMore = false
        }

        /**
         * Runs on the UI thread. The first batch after a reset creates the adapter, and later
         * batches are appended one by one. The hosting activity must be a MainActivity, or the
         * cast throws.
         */
        internal inner class PostsUiUpdater(private val activity: FragmentActivity, private val list: List<Post>) : Runnable {
            override fun run() {
                // If there's no loaded items, create the adapter
                    if (adapter == null) {
                        Log.i("configuracaoblogs", blog.toString())
                        adapter = blog?.let { AdapterPostagens(it, list.toMutableList(), activity, (activity as MainActivity)) }
                        recyclerView!!.adapter = adapter
                    } else {
                        // If there's previous items, add the news
                        for (i in list.indices) {
                            adapter!!.addPost(list[i])
                        }
                    }
                    // Hide the progress spinners
                    loadMoreProgress!!.visibility = View.GONE
                    errorLayout!!.visibility = View.GONE
                    initialProgress!!.visibility = View.GONE
                    swipeRefresh!!.isRefreshing = false
                    loadingMore = false // Reset the loading more items state for next calls

            }

        }
    }

        companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @param blogId The blog id.
         * *
         * @return A new instance of fragment BlogTab.
         */
        private const val ARG_BLOG_ID = "param1"
        /**
         * blogId is the blog id as a string. processPosts parses it to an Int to look up the Blog.
         */
        fun newInstance(blogId: String): BlogTab {
            val fragment = BlogTab()
            val args = Bundle()
            args.putString(ARG_BLOG_ID, blogId)
            fragment.arguments = args
            return fragment
        }
    }
}
