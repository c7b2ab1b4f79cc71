package com.allavan.jequieinforma.service;

/**
 * Callbacks for a setting change, with its code and success flag, and for a selection.
 */
public interface SettingsListener {


    void onSettingChanged(int code,boolean ok );

    void onSettingSelected(int setting);
}
