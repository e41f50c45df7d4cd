/*
 * Pages Transactions by limit and offset; being a fun interface, a lambda can implement it.
 */
package app.garnomex.flow

fun interface GarnoMexLoader {
    suspend fun fetch(limit: Int, offset: Long): List<Transaction>
}
