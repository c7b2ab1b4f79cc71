package com.allavan.jequieinforma.adapter

import android.view.View

//Marca o botão ao clicar no restante do card fora da TagView
internal class CheckToggleListener(private val holder: BlogAdapter.BlogViewHolder) : View.OnClickListener {
    /**
     * toggle() fires the checkbox's change listener, the same path as tapping it.
     */
    override fun onClick(v: View?) {
        holder.checkBox.toggle()
    }
}
