package com.melrazo.ArabicKeyboard;

import android.content.Context;
import android.view.View;

/**
 * The candidates strip the keyboard puts into its candidates area; the suggestions themselves are
 * listed in the input view's prediction bar.
 */
public class CandidateView extends View {
    private SoftKeyboard_st service;

    public CandidateView(Context context) {
        super(context);
    }

    public void setService(SoftKeyboard_st listener) {
        service = listener;
    }

    public void clear() {
        invalidate();
    }
}
