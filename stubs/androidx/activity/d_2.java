// Stand-in for the R8 string-concatenation outline androidx.activity.d_2.l: the three strings joined.
package androidx.activity;

public final class d_2 {
    public static String l(String a, String b, String c) {
        return a + b + c;
    }
}
