/*
 * Runs FormValidator on a bare TextInputLayout that holds one text field, then checks both the
 * result and the error text the layout shows. Rules are joined with a bar and checked in order. An
 * empty value fails required before cellPhone is tried, and "123" passes required but fails
 * cellPhone, so each failing case shows exactly one rule's message.
 */
package com.allavan.jequieinforma

import android.view.ContextThemeWrapper
import com.allavan.jequieinforma.validation.FormValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormValidatorTest {
    /**
     * The views are built in the app's theme rather than in the bare application context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** The result and the error text the field shows. */
    private fun validate(rules: String, text: String): Pair<Boolean, String?> {
        val field = TextInputLayout(context)
        field.addView(TextInputEditText(context))
        field.editText!!.setText(text)
        return FormValidator.INSTANCE.validate(context, rules, field) to field.error?.toString()
    }

    @Test
    fun theFirstFailingRuleSetsItsError() {
        assertEquals(true to null, validate("required|cellPhone", "(73) 99123-4567"))
        assertEquals(false to context.getString(R.string.required_field), validate("required|cellPhone", ""))
        assertEquals(false to context.getString(R.string.phone_valid), validate("required|cellPhone", "123"))
        assertEquals(true to null, validate("email", "a@b.com"))
        assertEquals(false to context.getString(R.string.email_valid), validate("email", "ab"))
    }
}
