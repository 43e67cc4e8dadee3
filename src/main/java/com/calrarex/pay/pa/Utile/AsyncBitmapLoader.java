/*
 * Downloads bitmaps off the main thread and memoizes them. The cache, the three-thread pool and
 * the main-thread Handler are static, so every instance shares them. loadBitmap returns a cached
 * bitmap synchronously; otherwise it queues a download whose result is cached and delivered to the
 * callback on the main thread.
 */
package com.calrarex.pay.pa.Utile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按 URL 异步加载图片：内存缓存中有则直接返回，否则返回 null，
 * 在后台线程下载解码、放入缓存后回到主线程回调。
 */
public class AsyncBitmapLoader {

    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
            (int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ImageCallBack {
        void imageLoad(ImageView imageView, Bitmap bitmap);
    }

    public Bitmap loadBitmap(final ImageView imageView, final String url, final ImageCallBack imageCallBack) {
        Bitmap bitmap = cache.get(url);
        if (bitmap != null) {
            return bitmap;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap loaded;
                    try {
                        loaded = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    // An undecodable stream yields null; it is not cached and no callback fires.
                    if (loaded == null) {
                        return;
                    }
                    cache.put(url, loaded);
                    // Posting to the main looper lets the callback touch the ImageView, which only
                    // the UI thread may do.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageCallBack.imageLoad(imageView, loaded);
                        }
                    });
                } catch (IOException e) {
                    // A network or IO failure is printed and no callback fires.
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}
