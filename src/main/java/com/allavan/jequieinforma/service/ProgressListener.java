/*
 * Callback pair that a caller uses to show and then hide a loading indicator.
 */
package com.allavan.jequieinforma.service;

public interface ProgressListener {

    void showLoading();

    void hideLoading();
}
