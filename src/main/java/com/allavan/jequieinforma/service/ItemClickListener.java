package com.allavan.jequieinforma.service;

/**
 * Receives the number of favourites the list holds.
 */
public interface ItemClickListener {
    void onFavoriteCount(int count);
}
