/*
 * A KeyboardView that adds no behaviour of its own; its two constructors pass the XML attributes
 * and default style on, so layouts can inflate it by class name.
 */
package com.melrazo.ArabicKeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard view of the input_N layouts (id urduSimple).
 */
public class LatinKeyboardView_st extends KeyboardView {

    public LatinKeyboardView_st(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatinKeyboardView_st(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
