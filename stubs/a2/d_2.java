// Stand-in for Play services base's ClientSettings (not served); nothing reads it here.
package a2;

public final class d_2 {
}
