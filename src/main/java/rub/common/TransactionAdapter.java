/*
 * Callers hand in whole lists through setItems; ListAdapter diffs each one against the shown list
 * with DiffCallback and rebinds only changed rows. Each bind writes the record's fields into one
 * text view and points both button listeners at the row's current item.
 */
package rub.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.calderex.phonepossdktest.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Rows of the transaction history: each record's fields, one per line, with a refund and a
 * reversal button that hand the row's item to the ClickListener.
 */
public class TransactionAdapter extends ListAdapter<TransactionItem, TransactionAdapter.ViewHolder> {

    private final ClickListener clickListener;

    public TransactionAdapter(ClickListener clickListener, DiffCallback diffCallback) {
        super(diffCallback);
        this.clickListener = clickListener;
    }

    public void setItems(List<TransactionItem> items) {
        // ListAdapter ignores a submit of the list it already holds, so the copy makes a changed
        // caller list get diffed and keeps the caller's later edits out of the diff.
        submitList(new ArrayList<>(items));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ths_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransactionItem item = getItem(position);
        StringBuilder text = new StringBuilder();
        // Lines follow the map's iteration order; for a map iterating as {traceNumber=12,
        // amount=5.00}, the view shows "traceNumber: 12" and then "amount: 5.00" on the next line.
        for (Map.Entry<String, String> field : item.data.entrySet()) {
            text.append(text.length() == 0 ? "" : "\n").append(field.getKey()).append(": ").append(field.getValue());
        }
        holder.dataView.setText(text);
        // Listeners are replaced on every bind, so a recycled holder reports the item it shows
        // now, not an earlier one.
        holder.refundButton.setOnClickListener(v -> clickListener.onRefundClicked(item));
        holder.reversalButton.setOnClickListener(v -> clickListener.onReverseClicked(item));
    }

    public interface ClickListener {
        void onReverseClicked(TransactionItem item);

        void onRefundClicked(TransactionItem item);
    }

    /**
     * Items are the same transaction when their traceNumbers match.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<TransactionItem> {
        @Override
        public boolean areItemsTheSame(@NonNull TransactionItem oldItem, @NonNull TransactionItem newItem) {
            // Compares traceNumbers as strings; two rows that both lack a traceNumber count as
            // different items, since the old one becomes the string "null", which never equals a
            // missing new value.
            return String.valueOf(oldItem.data.get("traceNumber")).equals(newItem.data.get("traceNumber"));
        }

        @Override
        public boolean areContentsTheSame(@NonNull TransactionItem oldItem, @NonNull TransactionItem newItem) {
            // Map equality compares every entry regardless of order; when it is true, DiffUtil
            // dispatches no change for the row.
            return oldItem.data.equals(newItem.data);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView dataView;
        final View refundButton;
        final View reversalButton;

        ViewHolder(View itemView) {
            super(itemView);
            dataView = itemView.findViewById(R.id.uTransactionData);
            refundButton = itemView.findViewById(R.id.uTransactionRefund);
            reversalButton = itemView.findViewById(R.id.uTransactionReversal);
        }
    }
}
