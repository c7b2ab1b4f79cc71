/*
 * Subclass of FileProvider that adds no behaviour, with lint's registration warning suppressed.
 */
package com.allavan.jequieinforma.util;

import android.annotation.SuppressLint;

import androidx.core.content.FileProvider;

@SuppressLint("Registered")
public final class GenericFileProvider extends FileProvider {
}
