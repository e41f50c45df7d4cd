/*
 * Immutable holder of two ints and a long. h, b and i return them in constructor order.
 */
package kotlinx.datetime;

public final class e_2 extends d_2 {

	public e_2(int h, int m, long s) {
		super(null);
		this.a = h;
		this.b = m;
		this.c = s;
	}

	private final int a;
	private final int b;
	private final long c;

	@Override
	public int b() {
		return b;
	}

	@Override
	public int h() {
		return a;
	}

	@Override
	public long i() {
		return c;
	}
}
