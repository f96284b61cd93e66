/*
 * Builds and shows a popup anchored to the bottom of the window with two buttons: clear_all
 * empties the keyboard's stored clips through SoftKeyboard_st.clearClips and then dismisses, and
 * action_cancel only dismisses. Callers set the static appContext, then call prepare, setSize and
 * show in that order. Each prepare call inflates a new view and replaces the content.
 */
package com.melrazo.ArabicKeyboard.New_Acts;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.melrazo.ArabicKeyboard.SoftKeyboard_st;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

/**
 * The clipboard panel's actions, shown over the keyboard: clear every clip, or cancel.
 */
public class ActionPopup extends PopupWindow {
    /**
     * Must be set before prepare, because the layout is inflated from it rather than from the
     * constructor's context.
     */
    public static Context appContext;
    private final View rootView;

    public ActionPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
    }

    public void prepare() {
        View view = LayoutInflater.from(appContext).inflate(R.layout.action_popup, null);
        view.findViewById(R.id.clear_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyboard_st.clearClips();
                dismiss();
            }
        });
        view.findViewById(R.id.action_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void show() {
        // Pinned to the bottom of the window that holds rootView, with no offset.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }
}
