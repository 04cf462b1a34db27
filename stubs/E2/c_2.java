// Stand-in for the camera view's callback bridge (E2.c_2); the app adds no camera callbacks to it.
package E2;

public class c_2 {
}
