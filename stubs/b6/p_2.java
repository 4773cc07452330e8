// Stand-in for kotlin.jvm.functions.Function2 under its shrunk name, whose invoke is written as c.
package b6;

public interface p_2 extends ClickListener {
    Object c(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) { return c(first, second); }
}
