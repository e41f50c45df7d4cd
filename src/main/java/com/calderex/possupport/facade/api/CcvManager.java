package com.calderex.possupport.facade.api;

import android.content.Context;
import android.content.Intent;

/**
 * Builds the Intent that opens the payment activity and stops related services for a context.
 */
public interface CcvManager {
    Intent getPaymentActivityIntent(Context context);

    void killServices(Context context);
}
