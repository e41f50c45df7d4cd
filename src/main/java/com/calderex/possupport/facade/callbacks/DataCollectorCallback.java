/*
 * Receives the collected PhoneData once a check finishes.
 */
package com.calderex.possupport.facade.callbacks;

import com.calderex.possupport.facade.data.PhoneData;

public interface DataCollectorCallback {

    void onCheckFinished(PhoneData phoneData);
}
