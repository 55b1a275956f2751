// Stand-in for Play services base's OnConnectionFailedListener (not served); nothing calls it here.
package Z1;

public interface h_2 {
}
