// Stand-in for Play services base's RemoteCall (not served): the work of a call on a client (a
// accept).
package Z1;

public interface i_2 {
    void a(Object client, Object taskSource);
}
