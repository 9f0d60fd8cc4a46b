/* Stand-in for Clipper (de.lighti:Clipper), which is not served here: a point of a clipping path. */
package de.lighti.clipper;

public abstract class Point<T extends Number> {

    protected final T x;
    protected final T y;

    protected Point(T x, T y) {
        this.x = x;
        this.y = y;
    }

    public T getX() {
        return x;
    }

    public T getY() {
        return y;
    }

    /** A point with whole-number coordinates, such as screen pixels. */
    public static class LongPoint extends Point<Long> {
        public LongPoint(long x, long y) {
            super(x, y);
        }
    }
}
