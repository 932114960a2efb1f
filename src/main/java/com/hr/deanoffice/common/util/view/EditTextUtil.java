package com.hr.deanoffice.common.util.view;

import android.widget.EditText;

/** Checks on input fields. */
public class EditTextUtil {

    private EditTextUtil() {
    }

    /** Whether the field holds nothing but spaces. */
    public static boolean isEmpty(EditText editText) {
        return editText == null || editText.getText() == null || editText.getText().toString().trim().isEmpty();
    }
}
