/*
 * Checks a text field against rules named in a pipe-separated string and shows the first failure
 * on its layout. validate runs each rule in order through the private checks for required, email
 * and cellPhone. A failing rule sets its error text, focuses the field and stops the run. A
 * passing rule clears the error and moves focus down. validate returns true unless some named rule
 * failed.
 */
package com.allavan.jequieinforma.validation;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.allavan.jequieinforma.R;
import com.allavan.jequieinforma.util.UiHelper;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.List;

public final class FormValidator {
    public static final FormValidator INSTANCE = new FormValidator();

    private FormValidator() {
    }

    /**
     * Validate phone number.
     *
     * @param til the input layout to check
     * @return true = valid, false = invalid
     */
    private boolean validatePhone(TextInputLayout til) {
        CharSequence text;
        EditText editText = til.getEditText();
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        // Accepts a two-digit area code with a nine-digit number starting with 9, or an area code
        // from 12 to 99 with an eight-digit number starting 5 to 9. For example, (73) 98765-4321
        // and (73) 5123-4567 pass, while (73) 3123-4567 fails.
        Regex regex = new Regex("^(\\([0-9]{2}\\) (9\\d{4})-\\d{4})|((\\(1[2-9]\\)|\\([2-9]\\d\\)) [5-9]\\d{3}-\\d{4})$");
        // A layout with no EditText throws NullPointerException instead of failing the check.
        if (text == null) {
            throw new NullPointerException();
        }
        return regex.matches(text);
    }

    /**
     * Validate e-mail address.
     *
     * @param til the input layout to check
     * @return true = valid, false = invalid
     */
    private boolean validateEmail(TextInputLayout til) {
        // With no EditText, String.valueOf yields the text "null", which is not an address, so the
        // check fails; empty text fails too.
        String value = String.valueOf(til.getEditText() != null ? til.getEditText().getText() : null);
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * Validate required.
     *
     * @param til the input layout to check
     * @return true = valid, false = invalid
     */
    private boolean validateRequired(TextInputLayout til) {
        CharSequence text;
        EditText editText = til.getEditText();
        if (editText != null) {
            text = editText.getText();
        } else {
            text = null;
        }
        if (text != null) {
            // Only empty text fails, so text of spaces alone passes.
            if (text.length() <= 0) {
                return false;
            }
            return true;
        } else {
            throw new NullPointerException();
        }
    }


    public final boolean validate(Context c, String expressions, TextInputLayout til) {
        boolean isValid = true;
        // split with limit 0 keeps every piece, so "required|email" gives required and then email.
        // An empty string gives one empty rule, which matches no case.
        for (String expression : StringsKt.split(expressions, new String[]{"|"}, false, 0)) {
            EditText editText = til.getEditText();
            // An unknown rule name matches no case and keeps the previous result, initially true.
            switch (expression) {
                case "required":
                    isValid = validateRequired(til);
                    if (!isValid) {
                        til.setError(UiHelper.instance.getStringResource(c, R.string.required_field));
                    }
                    break;
                case "email":
                    isValid = validateEmail(til);
                    if (!isValid) {
                        til.setError(UiHelper.instance.getStringResource(c, R.string.email_valid));
                    }
                    break;
                case "cellPhone":
                    isValid = validatePhone(til);
                    if (!isValid) {
                        til.setError(UiHelper.instance.getStringResource(c, R.string.phone_valid));
                    }
                    break;
            }
            // Each passing rule clears the error and asks the view below this field to take focus.
            if (isValid) {
                til.setErrorEnabled(false);
                // move focus on to the next field
                if ((editText != null ? editText.focusSearch(View.FOCUS_DOWN) : null) != null) {
                    editText.focusSearch(View.FOCUS_DOWN).requestFocus();
                }
            } else {
                if (editText != null) {
                    editText.requestFocus();
                }
                // Stops at the first failing rule, so its error message is the one left shown.
                return isValid;
            }
        }
        return true;
    }
}
