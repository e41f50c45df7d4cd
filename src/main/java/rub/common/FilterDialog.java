/*
 * Keeps its filters in one list that outlives the dialog view: setFilters fills it, each Add
 * button appends one and redraws the text, and Apply reads the list when pressed. Apply passes a
 * copy, so the listener and the dialog never share a list. Clear passes an empty list but leaves
 * the dialog's own list as it was. filterList exists only after onCreateDialog, which is why only
 * creation and the Add buttons redraw it.
 */
package rub.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calderex.phonepossdktest.R;
import com.calderex.transactionhistory.facade.ThsFacade$ThsFilter;
import com.calderex.transactionhistory.facade.ThsFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the history filters: value filters (field equals value) and range filters (field
 * between two limits, an empty limit leaving that side open). Apply hands the whole list to the
 * listener, Clear an empty one.
 */
public class FilterDialog extends DialogFragment {

    private final FilterListener listener;
    private final List<ThsFacade$ThsFilter> filters = new ArrayList<>();
    private TextView filterList;

    public FilterDialog(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given elements, so later changes to the caller's list do not reach the dialog.
     * Nothing is redrawn here, so the text shows the new list only when the dialog is next created
     * or a filter is added.
     */
    public void setFilters(List<ThsFacade$ThsFilter> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_ths_filter, null);
        filterList = view.findViewById(R.id.uFilterList);
        EditText dataId = view.findViewById(R.id.uFilterDataId);
        EditText value = view.findViewById(R.id.uFilterValue);
        EditText lowerLimit = view.findViewById(R.id.uFilterLowerLimit);
        EditText upperLimit = view.findViewById(R.id.uFilterUpperLimit);
        // The fields are read when the button is pressed and are not cleared afterwards, so
        // pressing twice adds the same filter twice.
        view.findViewById(R.id.uAddValueFilter).setOnClickListener(v ->
                addFilter(ThsFactory.FilterFactory.getFilterWithValue(text(dataId), text(value))));
        view.findViewById(R.id.uAddRangeFilter).setOnClickListener(v ->
                addFilter(ThsFactory.FilterFactory.getFilterWithRange(text(dataId), text(lowerLimit), text(upperLimit))));
        // Shows filters set before creation, or the placeholder text when there are none.
        showFilters();
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ths_filter_title)
                .setView(view)
                .setPositiveButton(R.string.ths_filter_apply, (dialog, which) -> listener.onFiltersBuilt(new ArrayList<>(filters)))
                .setNeutralButton(R.string.ths_filter_clear, (dialog, which) -> listener.onFiltersBuilt(Collections.emptyList()))
                .create();
    }

    private void addFilter(ThsFacade$ThsFilter filter) {
        filters.add(filter);
        showFilters();
    }

    private void showFilters() {
        StringBuilder text = new StringBuilder();
        for (ThsFacade$ThsFilter filter : filters) {
            // A newline goes before every entry but the first, so two filters show as two lines
            // with no blank line at either end; each entry is its toString.
            text.append(text.length() == 0 ? "" : "\n").append(filter);
        }
        filterList.setText(filters.isEmpty() ? getString(R.string.ths_no_filters) : text);
    }

    /**
     * An empty field gives null, which the server reads as "no limit".
     */
    private static String text(EditText field) {
        // Surrounding spaces are trimmed first: " 12 " gives "12", and a field of spaces only
        // gives null.
        String text = field.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }

    public interface FilterListener {
        void onFiltersBuilt(List<ThsFacade$ThsFilter> filters);
    }
}
