package com.melrazo.ArabicKeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the input method framework's part for SoftKeyboard_st: creates the service, starts it on
 * a text field, shows its input view and reports the field's selection after each key.
 */
class KeyboardHost {
    final SoftKeyboard_st service;
    final EditText field = new EditText(RuntimeEnvironment.getApplication());
    final EditorInfo info = new EditorInfo();
    private int selection, composingStart = -1, composingEnd = -1;

    KeyboardHost(int inputType, int imeOptions) {
        service = Robolectric.buildService(SoftKeyboard_st.class).create().get();
        service.onInitializeInterface();
        info.inputType = inputType;
        info.imeOptions = imeOptions;
        startInput();
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(info, false);
        idle();
    }

    /** The framework's start of input on the field, as after a focus change. */
    void startInput() {
        field.setInputType(info.inputType);
        field.setImeOptions(info.imeOptions);
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
    }

    LatinKeyboardView_st keyboardView() {
        return (LatinKeyboardView_st) service.inputView.findViewById(R.id.urduSimple);
    }

    void press(int... codes) {
        for (int code : codes) {
            service.onKey(code, null);
            idle();
            reportSelection();
        }
    }

    void type(String text) {
        for (int n = 0; n < text.length(); ) {
            int code = text.codePointAt(n);
            press(code);
            n += Character.charCount(code);
        }
    }

    String text() {
        return field.getText().toString();
    }

    /** What the framework tells the input method after the editor's text or cursor moved. */
    void reportSelection() {
        int newSelection = field.getSelectionEnd();
        int start = BaseInputConnection.getComposingSpanStart(field.getText());
        int end = BaseInputConnection.getComposingSpanEnd(field.getText());
        if (newSelection != selection || start != composingStart || end != composingEnd) {
            service.onUpdateSelection(selection, selection, newSelection, newSelection, start, end);
            selection = newSelection;
            composingStart = start;
            composingEnd = end;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
