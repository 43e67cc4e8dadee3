package com.calrarex.pay;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.calrarex.pay.core.PrefUtil;
import com.calrarex.pay.pa.dto.AccountUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

/** Shared steps of the tests: fresh SDK singletons, picture files, waiting for a loaded picture. */
public final class TestSupport {

    private TestSupport() {
    }

    /** The SDK keeps its account and preference helpers in statics; each test starts a new app. */
    public static void resetSdk() throws Exception {
        for (Class<?> c : new Class<?>[] {AccountUtil.class, PrefUtil.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** Writes a width x height PNG into the file and returns it. */
    public static File png(File file, int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Runs the main looper until the view shows a loaded bitmap (not a resource), and returns it. */
    public static Bitmap awaitBitmap(ImageView view) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Drawable d = view.getDrawable();
            if (d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() <= 0) {
                return ((BitmapDrawable) d).getBitmap();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no picture loaded");
    }

    public static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
