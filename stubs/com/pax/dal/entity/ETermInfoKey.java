// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal.entity;

public enum ETermInfoKey { MODEL }
