package com.allavan.jequieinforma.service;

/**
 * A click is reported only by its position in the list.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
