// Stand-in for the asset path helper under its shrunk name: joins the parts with "/".
package j4;

public final class a_2 {
    public static String T(String... parts) { return String.join("/", parts); }
}
