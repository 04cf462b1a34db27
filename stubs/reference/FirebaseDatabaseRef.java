// Stand-in for a folded library holder: a listen's completion (kind 6) and a native ad image (payload).
package reference;

public class FirebaseDatabaseRef {
    public Object payload;

    public FirebaseDatabaseRef(Object target, int kind, Object payload) {
        this.payload = payload;
    }
}
