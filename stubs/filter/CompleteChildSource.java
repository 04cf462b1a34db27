// Stand-in for a database library internal (no job reaches it).
package filter;

public interface CompleteChildSource {
}
