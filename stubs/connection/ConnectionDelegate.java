// Stand-in for a database library internal (role folded into TypedHolder; no TypedHolder method is left to it).
package connection;

public interface ConnectionDelegate {
}
