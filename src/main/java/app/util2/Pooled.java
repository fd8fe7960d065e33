package app.util2;

/** A recyclable 8192-byte buffer segment kept in CommonUtils' pool. */
public class Pooled {
    public final byte[] data = new byte[8192];
    public int offset;
    public int limit;
    public boolean pooled;
    public Pooled next;
    public Pooled prev;
}
