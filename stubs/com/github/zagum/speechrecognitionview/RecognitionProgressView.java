// Stand-in for the speech-recognition-view library's RecognitionProgressView: round bars, one per colour, whose
// heights follow the recognizer's RMS level while playing; every recognizer event is handed on to the listener; see README.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Each bar's height comes straight from the last RMS level, with nothing animated between redraws,
 * so this stub does not show the library's idle bounce while playing or the rotating and
 * transforming motion the library runs after speech ends.
 */
public class RecognitionProgressView extends View implements RecognitionListener {
    private static final float RMS_MIN_DB = -2f;
    private static final float RMS_MAX_DB = 10f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    private RecognitionListener listener;
    private int[] colors = new int[0];
    private int[] barMaxHeightsDp = new int[0];
    private int circleRadiusDp = 5;
    private int spacingDp = 10;
    private int idleAmplitudeDp = 3;
    private boolean playing;
    /** Last RMS level scaled to 0..1. */
    private float level;

    public RecognitionProgressView(Context context) {
        super(context);
    }

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Listens to this recognizer from now on. */
    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    /** Receives every recognizer event after this view has seen it. */
    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors.clone();
        invalidate();
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        barMaxHeightsDp = heights.clone();
        invalidate();
    }

    public void setCircleRadiusInDp(int radius) {
        circleRadiusDp = radius;
        invalidate();
    }

    public void setSpacingInDp(int spacing) {
        spacingDp = spacing;
        invalidate();
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitudeDp = amplitude;
        invalidate();
    }

    /** Kept for callers; this simple view does not rotate. */
    public void setRotationRadiusInDp(int radius) {
    }

    /** The bars start following the sound level. */
    public void play() {
        playing = true;
        invalidate();
    }

    /** Back to resting dots. */
    public void stop() {
        playing = false;
        level = 0f;
        invalidate();
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = colors.length;
        if (count == 0) {
            return;
        }
        float radius = dp(circleRadiusDp);
        float spacing = dp(spacingDp);
        float total = count * 2 * radius + (count - 1) * spacing;
        float left = (getWidth() - total) / 2f;
        float centerY = getHeight() / 2f;
        for (int n = 0; n < count; n++) {
            float height = 2 * radius;
            if (playing) {
                float max = n < barMaxHeightsDp.length ? dp(barMaxHeightsDp[n]) : 2 * radius;
                float idle = 2 * radius + dp(idleAmplitudeDp);
                height = Math.max(idle, idle + level * (max - idle));
            }
            float x = left + n * (2 * radius + spacing);
            bar.set(x, centerY - height / 2f, x + 2 * radius, centerY + height / 2f);
            paint.setColor(colors[n]);
            canvas.drawRoundRect(bar, radius, radius, paint);
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) {
            listener.onReadyForSpeech(params);
        }
    }

    @Override
    public void onBeginningOfSpeech() {
        if (listener != null) {
            listener.onBeginningOfSpeech();
        }
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        level = Math.max(0f, Math.min(1f, (rmsdB - RMS_MIN_DB) / (RMS_MAX_DB - RMS_MIN_DB)));
        if (playing) {
            invalidate();
        }
        if (listener != null) {
            listener.onRmsChanged(rmsdB);
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) {
            listener.onBufferReceived(buffer);
        }
    }

    @Override
    public void onEndOfSpeech() {
        if (listener != null) {
            listener.onEndOfSpeech();
        }
    }

    @Override
    public void onError(int error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onResults(Bundle results) {
        if (listener != null) {
            listener.onResults(results);
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) {
            listener.onPartialResults(partialResults);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) {
            listener.onEvent(eventType, params);
        }
    }
}
