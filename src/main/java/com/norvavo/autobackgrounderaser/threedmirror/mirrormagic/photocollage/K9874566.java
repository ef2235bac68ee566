/*
 * Text field whose pre-IME key hook closes the input method window for key code 4, the back key,
 * and otherwise changes nothing; onKeyPreIme uses the Context saved by the constructor.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.photocollage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class K9874566 extends EditText {
    public Context context;

    public K9874566(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    // The back key also hides the soft keyboard
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            ((InputMethodManager) this.context.getSystemService("input_method")).hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // Returning false leaves the key unconsumed, so the back press still gets its normal
        // handling after the keyboard is hidden.
        return false;
    }
}
