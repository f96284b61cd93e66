package com.melrazo.ArabicKeyboard.d;

import android.annotation.SuppressLint;
import android.content.Context;

import c.a.a.n;
import c.a.a.v.m;

/**
 * One instance per process, built by the first getInstance call.
 */
public class QueueManager {
    @SuppressLint("StaticFieldLeak")
    private static QueueManager instance;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private n requestQueue;
    private QueueManager(Context context) {
        // Only the first caller's context is ever stored.
        this.context = context;
        requestQueue = getQueue();
    }

    public static synchronized QueueManager getInstance(Context context){
        if(instance == null){
            instance = new QueueManager(context);
        }
        return instance;
    }

    public n getQueue(){
        if(requestQueue == null){
            // The queue is built once, from the application context.
            requestQueue = m.a(context.getApplicationContext());
        }
        return requestQueue;
    }
}
