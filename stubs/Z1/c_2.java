// Stand-in for Play services base's ConnectionCallbacks (not served); nothing calls it here.
package Z1;

public interface c_2 {
}
