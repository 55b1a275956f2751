package a2;

/** Stand-in for Play services base's ClientSettings (not served); nothing reads it here. */
public final class d_2 {
}
