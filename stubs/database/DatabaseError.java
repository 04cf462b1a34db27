// Stand-in for Firebase's DatabaseError: why a read was cancelled.
package database;

public class DatabaseError {
    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
