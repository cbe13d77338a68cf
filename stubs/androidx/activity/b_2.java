// Short name for new StringBuilder(text), as compiled string templates build it.
package androidx.activity;

public final class b_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
