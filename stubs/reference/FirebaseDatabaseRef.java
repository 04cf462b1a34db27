// Stand-in for a folded library holder: a listen's completion (kind 6) and a native ad image (payload).
package reference;

public class FirebaseDatabaseRef {
    public final Object target;
    public final int kind;
    public Object payload;

    public FirebaseDatabaseRef(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }
}
