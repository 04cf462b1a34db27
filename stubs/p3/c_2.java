// Stand-in for Kotlin's IntRange (obfuscated p3.c).
package p3;

public class c_2 extends a_2 {
    public c_2(int first, int last, int step) {
        super(first, last, step);
    }
}
