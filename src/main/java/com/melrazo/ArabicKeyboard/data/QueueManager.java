/*
 * Provides one shared Volley request queue for the process. getInstance builds the single
 * QueueManager on its first call and keeps that first Context, so Context arguments passed later
 * are ignored. getQueue creates the queue lazily from the application context and hands the same
 * queue to every caller.
 */
package com.melrazo.ArabicKeyboard.data;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class QueueManager {
    @SuppressLint("StaticFieldLeak")
    private static QueueManager instance;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private RequestQueue requestQueue;
    private QueueManager(Context context) {
        this.context = context;
        requestQueue = getQueue();
    }

    public static synchronized QueueManager getInstance(Context context){
        if(instance == null){
            instance = new QueueManager(context);
        }
        return instance;
    }

    public RequestQueue getQueue(){
        if(requestQueue == null){
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
