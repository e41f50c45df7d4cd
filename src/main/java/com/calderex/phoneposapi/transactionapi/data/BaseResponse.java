/*
 * Lombok generates accessors, an all-arguments constructor and a builder with with-prefixed
 * methods. Only transactionStatus has a setter, because both receipts are final.
 */
package com.calderex.phoneposapi.transactionapi.data;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder(builderClassName = "BaseResponseBuilder", builderMethodName = "builder",
        toBuilder = false,
        setterPrefix = "with")
public class BaseResponse {
    private TransactionStatus transactionStatus;
    private final TransactionReceipt merchantReceipt;
    private final TransactionReceipt customerReceipt;
}
