package Z1;

/** Stand-in for Play services base's OnConnectionFailedListener (not served); nothing calls it here. */
public interface h_2 {
}
