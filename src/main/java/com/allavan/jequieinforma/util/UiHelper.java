/*
 * Small UI helpers held in one shared instance: they style a string with a typeface, look up a
 * string resource and show a long toast.
 */
package com.allavan.jequieinforma.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.Toast;

public final class UiHelper {
    public static final UiHelper instance = new UiHelper();

    private UiHelper() {
    }

    public final SpannableStringBuilder createStyledText(String string, Typeface typeface) {
        SpannableStringBuilder title = new SpannableStringBuilder(string);
        // The span covers index 0 up to the length, and SPAN_EXCLUSIVE_INCLUSIVE makes text
        // appended later at the end take the same typeface.
        title.setSpan(new CustomTypefaceSpan("", typeface), 0, title.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return title;
    }

    public final String getStringResource(Context c, int id) {
        return c.getResources().getString(id);
    }

    public final void showToast(Context c, String text) {
        Toast.makeText(c, text, Toast.LENGTH_LONG).show();
    }
}
