package com.melrazo.ArabicKeyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

/**
 * A keyboard page from one of the R.xml layouts. It keeps its enter key (code 10) so that the key
 * can be labelled with the editor's action.
 */
public class LatinKeyboard extends Keyboard {
    private Key enterKey;
    private CharSequence enterLabel;

    public LatinKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        Key key = super.createKeyFromXml(res, parent, x, y, parser);
        if (key.codes[0] == 10) {
            enterKey = key;
            enterLabel = key.label;
        }
        return key;
    }

    /**
     * Labels the enter key after the editor's action (Go, Next, Search, Send, Done); without an
     * action it keeps the layout's own label.
     */
    public void setImeOptions(Resources res, int options) {
        if (enterKey == null) {
            return;
        }
        switch (options & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                enterKey.label = "Go";
                break;
            case EditorInfo.IME_ACTION_NEXT:
                enterKey.label = "Next";
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                enterKey.label = "Search";
                break;
            case EditorInfo.IME_ACTION_SEND:
                enterKey.label = "Send";
                break;
            case EditorInfo.IME_ACTION_DONE:
                enterKey.label = "Done";
                break;
            default:
                enterKey.label = enterLabel;
                break;
        }
        enterKey.icon = null;
    }
}
