// Stand-in for Kotlin's IntProgression (obfuscated p3.a): its last value i.
package p3;

public class a_2 {
    public final int i;

    public a_2(int first, int last, int step) {
        i = last;
    }
}
