package standin;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in: the one store of the transactions that the payment-engine stand-in has processed,
 * read by the transaction-history server stand-in. In memory, for the life of the process.
 */
public final class TransactionStore {

    /** One processed transaction; {@code reverses} is the STAN a reversal reversed, else null. */
    public record Entry(int stan, String type, BigDecimal amount, String currency,
                        LocalDateTime time, String receipt, Integer reverses) {
    }

    private static final List<Entry> entries = new ArrayList<>();
    private static int lastStan;

    private TransactionStore() {
    }

    /** Records a transaction under the next trace number and returns it. */
    public static synchronized Entry add(String type, BigDecimal amount, String currency, String receipt) {
        Entry entry = new Entry(++lastStan, type, amount, currency, LocalDateTime.now(), receipt, null);
        entries.add(entry);
        return entry;
    }

    /**
     * Records the reversal of the transaction with the STAN, with its amount and currency; null
     * when the store holds no such transaction or it is already reversed.
     */
    public static synchronized Entry reverse(int stan, String receipt) {
        Entry original = entries.stream().filter(e -> e.stan() == stan).findFirst().orElse(null);
        if (original == null || isReversed(stan)) {
            return null;
        }
        Entry entry = new Entry(++lastStan, "REVERSAL", original.amount(), original.currency(), LocalDateTime.now(),
                receipt, stan);
        entries.add(entry);
        return entry;
    }

    /** Whether a reversal in the store names the STAN. */
    public static synchronized boolean isReversed(int stan) {
        return entries.stream().anyMatch(e -> e.reverses() != null && e.reverses() == stan);
    }

    public static synchronized List<Entry> all() {
        return new ArrayList<>(entries);
    }

    public static synchronized Entry last() {
        return entries.isEmpty() ? null : entries.get(entries.size() - 1);
    }

    public static synchronized void clear() {
        entries.clear();
    }
}
