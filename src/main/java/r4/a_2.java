/*
 * Stateless class with a shared instance b. equals is true for the same object, and true for
 * another a_2 only if five c_2.n calls on null pairs all return true. hashCode hashes a fixed
 * array, so every instance returns the same value.
 */
package r4;

import java.util.Arrays;

public final class a_2 implements c4.b_2 {
    public static final a_2 b = new a_2();

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof a_2)) return false;
        return
            com.bumptech.glide.c_2.n(null, null) &&
            com.bumptech.glide.c_2.n(null, null) &&
            com.bumptech.glide.c_2.n(null, null) &&
            com.bumptech.glide.c_2.n(null, null) &&
            com.bumptech.glide.c_2.n(null, null)
        ;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
            Boolean.FALSE,
            Boolean.FALSE,
            null,
            Boolean.FALSE,
            Boolean.FALSE,
            null,
            null,
            null,
            null
        });
    }
}
