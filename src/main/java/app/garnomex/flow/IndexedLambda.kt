/*
 * Each invocation with index 1 builds a new SkbProvider; any other index throws
 * IllegalArgumentException naming that index.
 */
package app.garnomex.flow

import com.selrifen.skb.provider.SkbProvider

/**
 * A lambda chosen by index. Index 1 is SkbCryptoClient's initializer of the provider's lazy holder:
 * it makes the SkbProvider.
 */
class IndexedLambda(private val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        1 -> SkbProvider()
        else -> throw IllegalArgumentException("IndexedLambda $index")
    }
}
