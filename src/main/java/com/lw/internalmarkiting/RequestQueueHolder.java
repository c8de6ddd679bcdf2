package com.lw.internalmarkiting;

import android.content.Context;

import c.a.a.o;

public class RequestQueueHolder {

    private static o requestQueue;

    /**
     * The queue is built on the first call from that call's context. Later context arguments are
     * ignored.
     */
    public static o getRequestQueue(Context context) {
        if(requestQueue == null) {
            requestQueue = c.a.a.w.o.a(context);
        }

        return requestQueue;
    }
}
