/*
 * Puts images fetched by URL into ImageViews through one shared AsyncBitmapLoader. A cached bitmap
 * is set at once; otherwise the loader's later main-thread callback sets it.
 */
package com.calrarex.pay.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.calrarex.pay.pa.Utile.AsyncBitmapLoader;

/**
 * 按 URL 加载网络图片到 ImageView（头像、缩略图、视频封面、广告），经由 AsyncBitmapLoader
 */
public class ImageLoader {

    private static final AsyncBitmapLoader loader = new AsyncBitmapLoader();

    private static final AsyncBitmapLoader.ImageCallBack setOnView = new AsyncBitmapLoader.ImageCallBack() {
        @Override
        public void imageLoad(ImageView imageView, Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
        }
    };

    public static void load(ImageView view, String url) {
        // A null or empty URL returns early and leaves whatever image the view already shows.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Bitmap bitmap = loader.loadBitmap(view, url, setOnView);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void loadAsBitmap(ImageView view, String url) {
        load(view, url);
    }
}
