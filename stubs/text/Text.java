// Stands in for kotlin.text.StringsKt (readable name): matches = contains(text, part, ignoreCase = false).
package text;

public final class Text {
    private Text() {}

    public static boolean matches(String text, String part) { return kotlin.text.StringsKt.contains(text, part, false); }
}
