package com.allavan.jequieinforma.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allavan.jequieinforma.R;

import java.util.List;

/**
 * Shows each string as a chip-styled TextView, laid out in pixels.
 */
public final class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    private View lastView;
    private final List<String> tags;

    public TagAdapter(List<String> tags)
    {
        super();
        this.tags = tags;
    }

    @Override
    @SuppressLint("RecyclerView")
    public void onBindViewHolder( TagViewHolder holder, int position) {
        // Holders are kept out of recycling while bound, so each chip keeps the view it was bound
        // with.
        holder.setIsRecyclable(false);
        holder.getTextView().setVisibility(View.VISIBLE);
        holder.getTextView().setText(tags.get(position));
        // -2 is WRAP_CONTENT for both width and height; margins are raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        int margin = Math.round(10.0f);
        params.leftMargin = margin;
        margin = Math.round(10.0f);
        params.topMargin = margin;
        margin = Math.round(5.0f);
        params.bottomMargin = margin;

        // Chips after the first get left 10, top 10 and bottom 5 pixels.
        if(position>0){
            holder.getTextView().setLayoutParams((ViewGroup.LayoutParams)params);
        }
        else{
            // the first chip gets no left margin
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-2, -2);
            // The first chip gets left 0, top 10 and bottom 5 pixels.
            int topMargin = Math.round(10.0f);
            params1.topMargin = topMargin;
            topMargin = Math.round(5.0f);
            params1.bottomMargin = topMargin;
            holder.getTextView().setLayoutParams(params1);
        }

        // The size is in sp, the TextView default unit.
        holder.getTextView().setTextSize(11.0f);
        holder.getTextView().setBackgroundResource(R.drawable.chip);
        holder.getTextView().setTextColor(ContextCompat.getColor(holder.getTextView().getContext(), R.color.branco));

    }

    @Override
    @TargetApi(21)
    public TagViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        TextView v = new TextView(parent.getContext());
        TagViewHolder vh = new TagViewHolder(v);
        this.lastView = vh.getTextView();
        return vh;
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }

    /**
     * rootView and chipView refer to the same TextView.
     */
    public final class TagViewHolder extends RecyclerView.ViewHolder {

        private final TextView rootView;
        private TextView chipView;

        public TagViewHolder(TextView v) {
            super((View) v);
            this.rootView = v;
            this.chipView = (TextView) v;
        }

        public final TextView getTextView() {
            return this.chipView;
        }

    }
}
