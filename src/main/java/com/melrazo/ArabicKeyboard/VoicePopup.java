/*
 * Holds the voice typing panel as a PopupWindow anchored to the bottom of the keyboard's window.
 * prepare inflates voice_popup from the static appContext once and wires each button to forward
 * its tap to its listener field. show reports onOpen with the popup height, and every dismiss
 * reports onClose through the dismiss listener set in the constructor. reset, setStatus,
 * showRetry, showListening and setMessage use views that exist only after prepare, so they must
 * come after it.
 */
package com.melrazo.ArabicKeyboard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

/**
 * The voice typing panel shown over the keyboard: the speech bars, a status line, a message, a
 * retry hint and the space, dot, comma, backspace and mic buttons, whose taps go to the listeners
 * the keyboard sets.
 */
public class VoicePopup extends PopupWindow {
    /**
     * Must be set before prepare, which inflates the panel from it.
     */
    public static Context appContext;
    /**
     * False while the panel is open and listening; it starts true.
     */
    public static boolean stopped = true;

    /**
     * Public so the keyboard can drive the speech bars directly; it stays null until prepare runs.
     */
    public RecognitionProgressView progressView;
    private final View rootView;
    private View contentView;
    private TextView statusView, messageView, retryView;

    private OnSpaceClickListener onSpaceClickListener;
    private OnDotClickListener onDotClickListener;
    private OnCommaClickListener onCommaClickListener;
    private OnBackspaceClickListener onBackspaceClickListener;
    private OnMicClickListener onMicClickListener;
    private OnOpenCloseListener onOpenCloseListener;

    public VoicePopup(View rootView, Context context, int themeIndex, String language) {
        super(context);
        this.rootView = rootView;
        // Registered here, so onClose fires on every dismiss, whichever code causes it.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onOpenCloseListener != null) {
                    onOpenCloseListener.onClose();
                }
            }
        });
    }

    /**
     * Builds the panel once; later calls keep it.
     */
    public void prepare() {
        // This guard keeps the same views, with any text and visibility already set on them,
        // across later openings.
        if (contentView != null) {
            return;
        }
        contentView = LayoutInflater.from(appContext).inflate(R.layout.voice_popup, null);
        progressView = (RecognitionProgressView) contentView.findViewById(R.id.progress_view);
        statusView = (TextView) contentView.findViewById(R.id.voice_status);
        messageView = (TextView) contentView.findViewById(R.id.voice_message);
        retryView = (TextView) contentView.findViewById(R.id.voice_retry);
        // Each handler reads its listener field at tap time, not at wiring time, so a listener set
        // after prepare still gets the taps; while the field is null the tap does nothing.
        contentView.findViewById(R.id.voice_space).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSpaceClickListener != null) {
                    onSpaceClickListener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.voice_dot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDotClickListener != null) {
                    onDotClickListener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.voice_comma).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommaClickListener != null) {
                    onCommaClickListener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.voice_backspace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackspaceClickListener != null) {
                    onBackspaceClickListener.onClick(v);
                }
            }
        });
        contentView.findViewById(R.id.voice_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMicClickListener != null) {
                    onMicClickListener.onClick(v);
                }
            }
        });
        setContentView(contentView);
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void show() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        // onOpen gets the height last passed to setSize, not a measured one.
        if (onOpenCloseListener != null) {
            onOpenCloseListener.onOpen(getHeight());
        }
    }

    /**
     * Back to the state before listening: no status, no retry hint.
     */
    public void reset() {
        // Both views come from prepare, so calling reset before it throws a NullPointerException.
        statusView.setText("");
        retryView.setVisibility(View.GONE);
    }

    public void setStatus(boolean error, String status) {
        // Errors show in red, and any other status takes the message line's current colour, so a
        // red status turns back once a non-error status follows.
        statusView.setTextColor(error ? Color.RED : messageView.getCurrentTextColor());
        statusView.setText(status);
    }

    public void showRetry(boolean show) {
        retryView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Only hides the retry hint; the status and message text stay as they were.
     */
    public void showListening() {
        retryView.setVisibility(View.GONE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setOnSpaceClickListener(OnSpaceClickListener listener) {
        onSpaceClickListener = listener;
    }

    public void setOnDotClickListener(OnDotClickListener listener) {
        onDotClickListener = listener;
    }

    public void setOnCommaClickListener(OnCommaClickListener listener) {
        onCommaClickListener = listener;
    }

    public void setOnBackspaceClickListener(OnBackspaceClickListener listener) {
        onBackspaceClickListener = listener;
    }

    public void setOnMicClickListener(OnMicClickListener listener) {
        onMicClickListener = listener;
    }

    public void setOnPopupEventListener(OnPopupEventListener listener) {
    }

    public void setOnOpenCloseListener(OnOpenCloseListener listener) {
        onOpenCloseListener = listener;
    }

    public interface OnSpaceClickListener {
        void onClick(View view);
    }

    public interface OnDotClickListener {
        void onClick(View view);
    }

    public interface OnCommaClickListener {
        void onClick(View view);
    }

    public interface OnBackspaceClickListener {
        void onClick(View view);
    }

    public interface OnMicClickListener {
        void onClick(View view);
    }

    /**
     * Popup events beyond open and close; the keyboard listens to none.
     */
    public interface OnPopupEventListener {
    }

    /**
     * onOpen comes from show with the popup height, and onClose comes from the dismiss listener.
     */
    public interface OnOpenCloseListener {
        void onClose();

        void onOpen(int height);
    }
}
