/*
 * Abstract base with just a public no-argument constructor and no members.
 */
package com.calderex.phoneposapi.transactionapi.factory;

public abstract class ConstructorMarker {
  public ConstructorMarker() {}
}
