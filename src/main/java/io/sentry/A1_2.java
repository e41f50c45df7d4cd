/*
 * Declares one method taking a Breadcrumb and returning an RRWebEvent.
 */
package io.sentry;

public interface A1_2 {
  io.sentry.rrweb.RRWebEvent a(Breadcrumb input);
}
