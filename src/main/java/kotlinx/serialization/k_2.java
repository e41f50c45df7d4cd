/*
 * Zero-argument supplier over a captured list. It returns l_2.c of the list for index 0 and l_2.f
 * for any other index.
 */
package kotlinx.serialization;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class k_2 implements Function0 {

	public k_2(List list, int index) {
		super();
		this.a = index;
		this.b = list;
	}

	@Override
	public final Object invoke() {
		switch (this.a) {
			case 0:
				return l_2.c(this.b);
			default:
				return l_2.f(this.b);
		}
	}

	public final int a;
	public final List b;
}
