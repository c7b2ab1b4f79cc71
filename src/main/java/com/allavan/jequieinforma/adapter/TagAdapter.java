/*
 * Shows a list of strings as small chip-style TextViews in a RecyclerView. onCreateViewHolder
 * makes a bare TextView for each holder. onBindViewHolder does all the styling each time a
 * position is bound: text, margins, size, chip background and colour. The holder keeps that
 * TextView and hands it out through getTextView.
 */
package com.allavan.jequieinforma.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allavan.jequieinforma.R;

import java.util.List;

public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    private final List<String> tags;

    public TagAdapter(List<String> tags)
    {
        super();
        this.tags = tags;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder( TagViewHolder holder, int position) {
        // Marks every bound holder as not recyclable, so the RecyclerView creates new holders
        // instead of reusing these.
        holder.setIsRecyclable(false);
        holder.getTextView().setVisibility(View.VISIBLE);
        holder.getTextView().setText(tags.get(position));
        // Margins are raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.topMargin = 10;
        params.bottomMargin = 5;

        // Position 0 takes the else branch, and every later chip gets the 10 px left margin, so
        // neighbouring chips are spaced apart.
        if(position>0){
            holder.getTextView().setLayoutParams(params);
        }
        else{
            // the first chip gets no left margin
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.topMargin = 10;
            params1.bottomMargin = 5;
            holder.getTextView().setLayoutParams(params1);
        }

        // The float overload reads the size as scaled pixels, so 11 follows the user's font scale.
        holder.getTextView().setTextSize(11.0f);
        holder.getTextView().setBackgroundResource(R.drawable.chip);
        holder.getTextView().setTextColor(ContextCompat.getColor(holder.getTextView().getContext(), R.color.branco));

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TagViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        // The new TextView has no layout params yet; onBindViewHolder gives it LinearLayout params
        // on every bind.
        return new TagViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    public final class TagViewHolder extends RecyclerView.ViewHolder {

        /**
         * rootView and chipView both refer to the TextView passed to the constructor.
         */
        private final TextView rootView;
        private TextView chipView;

        public TagViewHolder(TextView v) {
            super(v);
            this.rootView = v;
            this.chipView = v;
        }

        public final TextView getTextView() {
            return this.chipView;
        }

    }
}
