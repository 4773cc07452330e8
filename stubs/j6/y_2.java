// Stand-in for kotlinx.coroutines.Dispatchers under its shrunk name (b: the IO dispatcher).
package j6;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class y_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
