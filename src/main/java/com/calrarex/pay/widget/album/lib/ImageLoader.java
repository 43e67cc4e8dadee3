/*
 * Decodes local image files off the main thread and hands each result to an ImageView through one
 * shared loader. loadImage tags the view and answers from the memory cache at once when it can;
 * otherwise it appends a decode job to the shared deque. The worker threads started by the
 * constructor loop in takeTasks, pulling jobs from one end of that deque. Each finished bitmap is
 * cached and then posted to the main looper through the handler, where the view's tag decides
 * whether it is still wanted.
 */
package com.calrarex.pay.widget.album.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * 相册本地图片加载：threadCount 个后台线程解码，LIFO 先取最新的请求，FIFO 先取最早的；
 * 解码结果放在内存缓存里，回到主线程时只在 ImageView 仍显示该路径时设置（网格会复用 View）。
 */
public class ImageLoader {

    public enum Type {
        FIFO, LIFO
    }

    private static ImageLoader instance;

    /**
     * Fixed at construction; loadImage always appends at the tail, so this choice alone decides
     * whether workers take the newest job (tail) or the oldest (head).
     */
    private final Type type;
    private final LinkedBlockingDeque<Runnable> tasks = new LinkedBlockingDeque<Runnable>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LruCache<String, Bitmap> cache;

    private ImageLoader(int threadCount, Type type) {
        this.type = type;
        // Budget is one eighth of the VM's maximum heap, in bytes; a 256 MB limit gives 32 MB.
        // sizeOf reports bytes too, so eviction starts once the decoded bitmaps together pass that
        // figure.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        for (int i = 0; i < threadCount; i++) {
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    takeTasks();
                }
            }, "album-image-loader-" + i);
            // Daemon workers spend most of their time blocked on the deque and must not keep the
            // process alive.
            worker.setDaemon(true);
            worker.start();
        }
    }

    /**
     * Synchronized so concurrent first callers still create only one loader; threadCount and type
     * take effect only on the first call and later arguments are ignored.
     */
    public static synchronized ImageLoader getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new ImageLoader(threadCount, type);
        }
        return instance;
    }

    private void takeTasks() {
        try {
            // Each worker stays in this loop for its lifetime; takeLast and takeFirst block while
            // the deque is empty.
            while (true) {
                (type == Type.LIFO ? tasks.takeLast() : tasks.takeFirst()).run();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before the worker returns and its thread ends.
            Thread.currentThread().interrupt();
        }
    }

    public void loadImage(final String path, final ImageView view) {
        // The tag records the latest path asked for this view, even when the cache answers, so a
        // job still running for an earlier path fails the check on delivery.
        view.setTag(path);
        Bitmap cached = cache.get(path);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        tasks.add(new Runnable() {
            @Override
            public void run() {
                // decodeFile gives null for a missing or undecodable file; then nothing is cached
                // or posted and the view keeps whatever it showed.
                final Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    return;
                }
                cache.put(path, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Compares against the current tag, so a grid cell rebound to another
                        // picture ignores the older result.
                        if (path.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
