/*
 * Backs a list of named entries, each shown with a chip for its kind, and filters them by typed
 * text. The filter searches the full cidades list without regard to accents or case and sorts the
 * hits by shortest name first. publishResults stores the hits in visibleCities, which getCount,
 * getItem and getView all read. Clicking a row passes that entry's name to the ValueListener.
 */
package com.allavan.jequieinforma.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.allavan.jequieinforma.R
import com.allavan.jequieinforma.data.NamedCount
import com.allavan.jequieinforma.service.ValueListener
import com.allavan.jequieinforma.util.UiHelper
import java.text.Normalizer
import java.util.ArrayList
import java.util.Locale

class CityAdapter(context: Context, private val layoutResource: Int, val cidades: List<NamedCount>, private val listener: ValueListener) :
    ArrayAdapter<NamedCount>(context, layoutResource) {

    /**
     * Starts as the full list and is replaced by each filter result.
     */
    private var visibleCities: List<NamedCount> = cidades

    fun CharSequence.unaccent(): String {
        val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
        return diacriticsRegex.replace(temp, "")
    }

    /**
     * Count and items come from visibleCities, not ArrayAdapter's own list, which this constructor
     * leaves empty.
     */
    override fun getCount(): Int = visibleCities.size

    override fun getItem(position: Int): NamedCount = visibleCities[position]

    //Pode notificar major que a visibleList atualizou
    @SuppressLint("NotifyDataSetChanged")
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                val filterResults = FilterResults()
                // Locale.ROOT keeps lower-casing independent of the device locale; commas become
                // #$ as in the blog search.
                val search = charSequence.toString().unaccent().lowercase(Locale.ROOT).replace(",", "#$")
                val filtered = ArrayList<NamedCount>()
                // Each search runs over the full cidades list, so widening the query brings back
                // entries dropped earlier.
                filtered.addAll(cidades.filter {
                    it.name.unaccent().lowercase(Locale.ROOT).contains(search)
                })

                if (filtered.size > 1) filtered.sortWith(NameLengthComparator())

                filterResults.values = filtered
                filterResults.count = filtered.size

                return filterResults
            }

            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                // Null results give an empty list.
                visibleCities = if (results?.values != null) results.values as MutableList<NamedCount>
                else ArrayList()
                Log.i("cidadeEncontrada", visibleCities.toString())
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // Inflates only when no recycled view is passed in.
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(layoutResource, parent, false)
        }

        val city: NamedCount = visibleCities[position]

        //Preenche o layout
        val textViewItem: TextView = view!!.findViewById(R.id.tv_pesquisar_nome)
        textViewItem.text = city.name

        val textViewType: TextView = view.findViewById(R.id.tv_pesquisar_tipo)

        // The type picks the chip: 1 is a city, 2 a state, 3 a news site. Other values keep the
        // text and background from a reused view.
        when (city.type) {
            1 -> {
                textViewType.text = UiHelper.instance.getStringResource(context, R.string.city)
                textViewType.setBackgroundResource(R.drawable.chip)
            }

            2 -> {
                textViewType.text = UiHelper.instance.getStringResource(context, R.string.state)
                textViewType.setBackgroundResource(R.drawable.chip_red)
            }

            3 -> {
                textViewType.text = UiHelper.instance.getStringResource(context, R.string.news_site)
                textViewType.setBackgroundResource(R.drawable.chip_blue)
            }
        }

        // Set on every call, replacing a reused view's listener, so a click reports the name of
        // the entry bound now.
        view.setOnClickListener {
            listener.onValue(city.name)
        }

        return view
    }

    class NameLengthComparator : Comparator<NamedCount> {
        /**
         * Shorter names first: lengths 5 and 8 give -3. Equal lengths give 0, and the sort keeps
         * their filtered order.
         */
        override fun compare(o1: NamedCount?, o2: NamedCount?): Int = o1!!.name.length - o2!!.name.length
    }

    companion object {
        /**
         * Matches runs of combining accent marks left after NFD decomposition.
         */
        private val diacriticsRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()
    }
}
