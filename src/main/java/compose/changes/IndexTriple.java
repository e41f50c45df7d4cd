/*
 * Mutable holder for three int indices, read and written through paired getters and setters.
 */
package compose.changes;

public final class IndexTriple {
    public static final int PACK_SIZE = 8;

    private int third;

    private int second;

    private int first;

    /**
     * The field names run opposite to the parameters, but getFirst and setFirst use the
     * constructor's first argument and getThird and setThird its third; for example, new
     * IndexTriple(1, 2, 3).getFirst() is 1 and getThird() is 3.
     */
    public IndexTriple(int third, int second, int first) {
        this.third = third;
        this.second = second;
        this.first = first;
    }

    public final int getThird() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.third;
    }

    public final void setThird(int value) {
        this.first = value;
    }

    public final void setSecond(int value) {
        this.second = value;
    }

    public final void setFirst(int value) {
        this.third = value;
    }
}
