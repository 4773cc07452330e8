// Stand-in for kotlin.Unit under a guessed name; hands on the real Unit.
package values;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
