// Stand-in for kotlin.jvm.functions.Function2 under a guessed name (a view click with its value).
package functions;

public interface ClickListener extends b6.ClickListener {
}
