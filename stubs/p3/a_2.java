// Stand-in for Kotlin's IntProgression (obfuscated p3.a): first h, last i, step j.
package p3;

public class a_2 {
    public final int h;
    public final int i;
    public final int j;

    public a_2(int first, int last, int step) {
        h = first;
        i = last;
        j = step;
    }
}
