/*
 * The callback handed to NetworkRepo.init: one method signals completion, the other receives the
 * failure's Throwable.
 */
package com.calderex.possupport.facade;

public interface InitCallback {
    void initCompleted();

    void initFailed(Throwable error);
}
