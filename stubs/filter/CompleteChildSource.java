// Stand-in for a database library internal (no screen reaches it).
package filter;

public interface CompleteChildSource {
}
