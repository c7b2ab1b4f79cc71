/*
 * Single callback that hands one String value to its receiver.
 */
package com.allavan.jequieinforma.service;

public interface ValueListener {
    void onValue(String value);
}
