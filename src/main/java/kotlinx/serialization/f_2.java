/*
 * One-argument function bound to a g_2. Index 0 passes the helper and the descriptor argument to
 * g_2.j, and any other index passes them to g_2.k.
 */
package kotlinx.serialization;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {

	public f_2(g_2 serialDescriptorsHelper, int index) {
		super();
		this.a = index;
		this.b = serialDescriptorsHelper;
	}

	@Override
	public final Object invoke(Object obj) {
		switch (this.a) {
			case 0:
				return g_2.j(b, (kotlinx.serialization.descriptors.a_2) obj);
			default:
				break;
		}
		return g_2.k(b, (kotlinx.serialization.descriptors.a_2) obj);
	}

	public final int a;
	public final g_2 b;
}
