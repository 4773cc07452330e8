// Stand-in for kotlin.Unit under its shrunk name: the one value a callback without a result returns.
package t5;

public final class e_2 {
    public static final e_2 a = new e_2();

    private e_2() {
    }

    @Override
    public String toString() { return "kotlin.Unit"; }
}
