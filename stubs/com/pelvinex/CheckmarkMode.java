// Stand-in for the card brand's sensory-branding SDK (com.pelvinex, not served): only the members the engine calls.
package com.pelvinex;

/** Whether the branding animation ends with a checkmark. */
public enum CheckmarkMode {
    NONE,
    CHECKMARK
}
