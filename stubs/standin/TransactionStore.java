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

    /** One processed transaction. */
    public record Entry(int stan, String type, BigDecimal amount, String currency,
                        LocalDateTime time, String receipt) {
    }

    private static final List<Entry> entries = new ArrayList<>();
    private static int lastStan;

    private TransactionStore() {
    }

    /** Records a transaction under the next trace number and returns it. */
    public static synchronized Entry add(String type, BigDecimal amount, String currency, String receipt) {
        Entry entry = new Entry(++lastStan, type, amount, currency, LocalDateTime.now(), receipt);
        entries.add(entry);
        return entry;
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
