/*
 * Broadcasts a message to every registered Handler, and each Handler receives its own Message from
 * obtainMessage on its own looper. Handlers are held weakly, so an unreferenced handler drops out
 * without unregistering. Registering the same handler twice keeps only one entry.
 */
package com.elmevia.model;

import android.os.Handler;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 页面之间的事件：消息发给所有登记的 Handler
 */
public class EventManager {

    private static EventManager mInstance;

    // 页面销毁后其 Handler 随之释放
    private final Set<Handler> mHandlers = Collections.newSetFromMap(new WeakHashMap<Handler, Boolean>());

    public static synchronized EventManager getInstance() {
        if (mInstance == null) {
            mInstance = new EventManager();
        }
        return mInstance;
    }

    public synchronized void setHandlerListenner(Handler handler) {
        mHandlers.add(handler);
    }

    public synchronized void sendMessage(int what, Object obj) {
        for (Handler handler : mHandlers) {
            handler.obtainMessage(what, obj).sendToTarget();
        }
    }
}
