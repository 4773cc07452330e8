/*
 * Wraps one value with an integer tag that decides how it is reported: 0 a Bitmap, 1 a byte array,
 * 2 an AnimatedImageDrawable, and any other tag an arbitrary object. c reports the class, get
 * returns the value, a returns a size figure, and e releases resources.
 */
package r2;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class z_2 implements k2.e0_2 {
    public final int j;
    public final Object k;

    /**
     * The byte-array and File constructors fix the tag at 1 and 3; the two-argument constructor
     * takes any tag without checking that it fits the value.
     */
    public z_2(byte[] arr) {
        j = 1;
        com.bumptech.glide.c_2.e(arr);
        this.k = arr;
    }

    public z_2(File file) {
        j = 3;
        com.bumptech.glide.c_2.e(file);
        this.k = file;
    }

    public z_2(int type, Object value) {
        this.j = type;
        this.k = value;
    }

    @Override
    public Class c() {
        switch (j) {
            case 0: return Bitmap.class;
            case 1: return byte[].class;
            case 2: return Drawable.class;
            // Tag 2 reports the general Drawable class even though get casts the value to
            // AnimatedImageDrawable.
            default: return k.getClass();
        }
    }

    @Override
    public Object get() {
        switch (j) {
            case 0: return (Bitmap) k;
            case 1: return (byte[]) k;
            case 2: return (AnimatedImageDrawable)k;
            default: return k;
        }
    }

    @Override
    public int a() {
        switch (j) {
            case 0: return b3.n_2.c((Bitmap)k);
            case 1: return ((byte[])k).length;
            case 2: {
                AnimatedImageDrawable aid = (AnimatedImageDrawable)k;
                int w = aid.getIntrinsicWidth(), h = aid.getIntrinsicHeight();
                char[] chars = b3.n_2.a;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                int bytesPerPixel;
                switch (config) {
                    case ALPHA_8: bytesPerPixel = 1; break;
                    case RGB_565:
                    case ARGB_4444: bytesPerPixel = 2; break;
                    case RGBA_F16: bytesPerPixel = 8; break;
                    default: bytesPerPixel = 4; break;
                }
                // ARGB_8888 takes the default branch, so a 100 by 50 drawable gives 100 × 50 × 4 ×
                // 2 = 40000.
                return w * h * bytesPerPixel * 2;
            }
        }
        // Tag 3 and any other unlisted tag report 1.
        return 1;
    }

    @Override
    public void e() {
        // Only tag 2 stops the animation and drops its callbacks; other tags do nothing here.
        switch (j) {
            case 2: {
                AnimatedImageDrawable aid = (AnimatedImageDrawable)k;
                aid.stop();
                aid.clearAnimationCallbacks();
            } break;
        }
    }
}
