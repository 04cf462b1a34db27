// Stand-in for Firebase's DatabaseError: why a read was cancelled.
package database;

public class DatabaseError {
    public DatabaseError(String message) {
    }
}
