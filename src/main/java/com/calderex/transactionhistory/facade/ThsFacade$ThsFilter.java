/*
 * Marker interface with no methods; ThsFactory.FilterFactory returns its range and value filters
 * as this type.
 */
package com.calderex.transactionhistory.facade;

public interface ThsFacade$ThsFilter {}
