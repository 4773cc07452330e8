// Stand-in for kotlin.Pair under its shrunk name (first value j, second k).
package t5;

import java.util.Objects;

public final class a_2 {
    public final Object j;
    public final Object k;

    public a_2(Object j, Object k) {
        this.j = j;
        this.k = k;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof a_2 && Objects.equals(j, ((a_2) other).j) && Objects.equals(k, ((a_2) other).k);
    }

    @Override
    public int hashCode() { return Objects.hash(j, k); }

    @Override
    public String toString() { return "(" + j + ", " + k + ")"; }
}
