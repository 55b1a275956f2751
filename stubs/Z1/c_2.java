package Z1;

/** Stand-in for Play services base's ConnectionCallbacks (not served); nothing calls it here. */
public interface c_2 {
}
