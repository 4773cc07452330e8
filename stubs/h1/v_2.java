// Stand-in for androidx GridLayoutManager.SpanSizeLookup (obfuscated as h1.v_2): how many spans an item takes.
package h1;

public abstract class v_2 {
    public abstract int c(int position);
}
