/*
 * Socket callbacks run on OkHttp's threads: a frame is converted there and its targets are picked
 * under the instance lock, and delivery is then posted to the main thread, where each target is
 * checked again. The lock guards mSubscribers, mCache and mWebSocket. Subclasses supply only the
 * cache file name. Connection changes are announced on EventBus as QuotationConnectEvent, on the
 * main thread.
 */
package com.bramerel.quotation;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.Utils;
import com.bramerel.quotation.event.QuotationConnectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The quotation WebSocket: connects to its URL on first use (and again after a disconnect or
 * destroy), reads {"type","data"} frames, converts each through every converter that takes its
 * type, and hands the result on the main thread to the @Subscribe methods of each subscriber whose
 * filter holds that type. Subscribers are also registered on EventBus for the app's other events.
 * The last frame of each cacheable type is kept and written to getCacheFileName() by flushCache,
 * which each register calls, so a new subscriber gets the cached prices at once.
 */
public abstract class BramerelQuotationManager {

    private final String mUrl;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tried in insertion order; every converter whose handleAction accepts a frame's type handles
     * it, so one frame can produce several values.
     */
    private final List<IActionDispatch<?>> mConverters = new ArrayList<>();
    /**
     * Insertion order is the order in which targets receive a frame; registering an object again
     * replaces its filter.
     */
    private final Map<Object, QuotationFilter> mSubscribers = new LinkedHashMap<>();
    /**
     * Maps each type to the raw data text of its latest frame, so a newer frame overwrites the
     * older one; it is filled from the file on the first connect.
     */
    private final Map<String, String> mCache = new LinkedHashMap<>();
    /**
     * Null means no socket; connect creates one, and destroy or disconnected sets it back to null.
     */
    private WebSocket mWebSocket;

    public BramerelQuotationManager(String url) {
        mUrl = url;
    }

    public abstract String getCacheFileName();

    public void addDispatchMessage(IActionDispatch<?> converter) {
        mConverters.add(converter);
    }

    public synchronized void register(Object subscriber, QuotationFilter filter) {
        mSubscribers.put(subscriber, filter);
        // EventBus throws when an object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
        // Must come before flushCache: on a fresh start connect loads the file into mCache, while
        // flushing first would overwrite the file with an empty object.
        connect();
        flushCache();
    }

    public synchronized void unregister(Object subscriber) {
        // Only objects registered here are taken off EventBus; one that is not in mSubscribers
        // keeps its EventBus registration.
        if (mSubscribers.remove(subscriber) != null && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public synchronized void send(String text) {
        // connect only starts the socket; OkHttp queues the text until the connection is open.
        connect();
        mWebSocket.send(text);
    }

    /** Writes the last frame of each cacheable type to the cache file. */
    public synchronized void flushCache() {
        // Rewrites the whole file each time, and an empty cache writes an empty JSON object; a
        // failed write is only logged, and mCache is left as it was.
        try (FileOutputStream out = new FileOutputStream(cacheFile())) {
            out.write(new JSONObject(mCache).toString().getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtils.e("QuotationWebSocket", "缓存写入失败：" + e);
        }
    }

    /** Closes the socket; the next register or send connects again. */
    public synchronized void destroy() {
        if (mWebSocket != null) {
            // 1000 is the WebSocket normal-closure code. Clearing the field at once lets the next
            // connect build a new socket; the old socket's late onClosed then leaves the new one
            // alone.
            mWebSocket.close(1000, null);
            mWebSocket = null;
        }
    }

    private File cacheFile() {
        return new File(Utils.getContext().getCacheDir(), getCacheFileName());
    }

    private void connect() {
        if (mWebSocket != null) {
            return;
        }
        // Only an empty in-memory cache is filled from the file; later connects keep what is
        // already held.
        if (mCache.isEmpty()) {
            loadCache();
        }
        // newWebSocket returns at once and connects in the background; the listener's methods run
        // on OkHttp threads, not the main thread.
        mWebSocket = mClient.newWebSocket(new Request.Builder().url(mUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                postConnect(true);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                onTextMessage(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with a normal close, so the socket goes on to
                // onClosed.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Clean closes and failures both end in disconnected; OkHttp sends no onClosed
                // after onFailure.
                disconnected(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LogUtils.e("QuotationWebSocket", "连接失败：" + t);
                disconnected(webSocket);
            }
        });
    }

    private void disconnected(WebSocket webSocket) {
        synchronized (this) {
            // Only clears the field while it still holds this socket, so a stale socket never
            // clears its successor.
            if (mWebSocket == webSocket) {
                mWebSocket = null;
            }
        }
        postConnect(false);
    }

    private void postConnect(final boolean connected) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Posted from the main thread, so EventBus subscribers using the default POSTING
                // mode receive it there.
                EventBus.getDefault().post(new QuotationConnectEvent(connected));
            }
        });
    }

    private void loadCache() {
        File file = cacheFile();
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The buffer is sized to the file and filled by readFully, so the whole file is parsed
            // as one JSON object.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            JSONObject json = new JSONObject(new String(bytes, "UTF-8"));
            // Each key is a frame type and each value the data text it came with; replaying them
            // through onFrame rebuilds mCache and delivers the cached values to matching
            // subscribers.
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                String type = it.next();
                onFrame(type, json.getString(type));
            }
        } catch (Exception e) {
            // Any failure stops the replay at that point and is only logged; the keys already
            // replayed stay in mCache.
            LogUtils.e("QuotationWebSocket", "缓存读取失败：" + e);
        }
    }

    private void onTextMessage(String text) {
        try {
            JSONObject json = new JSONObject(text);
            // The data member can be an object, an array or a primitive, and toString gives the
            // converters and the cache plain text either way; a frame missing type or data throws
            // and is dropped with a log.
            onFrame(json.getString("type"), json.get("data").toString());
        } catch (Exception e) {
            LogUtils.e("QuotationWebSocket", "消息解析失败：" + e);
        }
    }

    private void onFrame(String type, String data) throws Exception {
        for (IActionDispatch<?> converter : mConverters) {
            if (!converter.handleAction(type)) {
                continue;
            }
            // A convert failure propagates, so converters after this one never see the frame.
            final Object value = converter.convert(data);
            if (converter.canCache()) {
                synchronized (this) {
                    // The raw data, not the converted value, is cached, so the file can later be
                    // replayed through convert.
                    mCache.put(type, data);
                }
            }
            // Targets are collected under the lock but delivered later on the main thread, so
            // @Subscribe methods never run while the lock is held.
            final List<Object> targets = new ArrayList<>();
            synchronized (this) {
                for (Map.Entry<Object, QuotationFilter> entry : mSubscribers.entrySet()) {
                    // A subscriber gets the value only when its filter lists the type and the
                    // converter's dispatch also accepts it for that filter.
                    if (entry.getValue().hasAction(type) && converter.dispatch(entry.getValue(), value)) {
                        targets.add(entry.getKey());
                    }
                }
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Object target : targets) {
                        deliver(target, value);
                    }
                }
            });
        }
    }

    private void deliver(Object target, Object value) {
        synchronized (this) {
            // Checked again on the main thread, so a subscriber removed after the frame was posted
            // gets nothing.
            if (!mSubscribers.containsKey(target)) {
                return;
            }
        }
        // getMethods returns only public methods, inherited ones included, so a handler must be
        // public. Every @Subscribe method with one parameter that accepts the value's class is
        // invoked, so one value can reach several methods.
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.isAnnotationPresent(Subscribe.class) && types.length == 1 && types[0].isInstance(value)) {
                try {
                    method.invoke(target, value);
                } catch (Exception e) {
                    // A failing method is logged, and the remaining methods still run.
                    LogUtils.e("QuotationWebSocket", "分发失败：" + e);
                }
            }
        }
    }
}
