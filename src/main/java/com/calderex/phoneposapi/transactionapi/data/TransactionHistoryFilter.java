/*
 * Describes one filter of a transaction-history query, which Gson serialises as the strings
 * filterName, value, from and to. The Lombok builder is extended so that the filter name comes
 * from the TransactionHistoryFilterName enum. The value, from and to fields can each be given as a
 * String, an int or a LocalDateTime, and every overload converts its argument to a string at once.
 */
package com.calderex.phoneposapi.transactionapi.data;

import com.google.gson.annotations.SerializedName;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder(builderClassName = "TransactionHistoryFilterBuilder", builderMethodName = "builder",
        buildMethodName = "build", toBuilder = false, setterPrefix = "with")
@AllArgsConstructor
public class TransactionHistoryFilter {
    @SerializedName("filterName")
    private String filterName;
    @SerializedName("value")
    private String value;
    @SerializedName("from")
    private String from;
    @SerializedName("to")
    private String to;

    public static class TransactionHistoryFilterBuilder {
        /**
         * Every date overload shares this formatter, so dates are sent with a four-digit year, a
         * 24-hour clock and whole seconds with no fraction.
         */
        private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        /**
         * Lombok generates no builder method whose name already exists, so the String setter for
         * filterName is not generated and only enum values can be set. A null argument throws
         * NullPointerException.
         */
        public TransactionHistoryFilterBuilder withFilterName(final TransactionHistoryFilterName filterName) {
            this.filterName = filterName.getValue();
            return this;
        }

        /**
         * Because these hand-written String versions exist, Lombok adds no setters of its own for
         * from, to or value.
         */
        public TransactionHistoryFilterBuilder withFrom(final String from) {
            this.from = from;
            return this;
        }

        public TransactionHistoryFilterBuilder withTo(final String to) {
            this.to = to;
            return this;
        }

        public TransactionHistoryFilterBuilder withValue(final String value) {
            this.value = value;
            return this;
        }

        /**
         * Int overloads store the decimal text, so 1500 becomes "1500".
         */
        public TransactionHistoryFilterBuilder withFrom(final int from) {
            this.from = Integer.toString(from);
            return this;
        }

        public TransactionHistoryFilterBuilder withTo(final int to) {
            this.to = Integer.toString(to);
            return this;
        }

        public TransactionHistoryFilterBuilder withValue(final int value) {
            this.value = Integer.toString(value);
            return this;
        }

        /**
         * A null date throws NullPointerException from format. Each call overwrites the field, so
         * the last call to withFrom or withTo wins.
         */
        public TransactionHistoryFilterBuilder withFrom(final LocalDateTime from) {
            this.from = from.format(formatter);
            return this;
        }

        public TransactionHistoryFilterBuilder withTo(final LocalDateTime to) {
            this.to = to.format(formatter);
            return this;
        }

        public TransactionHistoryFilterBuilder withValue(final LocalDateTime value) {
            this.value = value.format(formatter);
            return this;
        }
    }
}
