/*
 * CLASS retention keeps the mark in class files but out of run-time reflection, and name must
 * always be given.
 */
package com.selrifen.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Names the group a native function belongs to (for example "speed" or "security").
 */
@Retention(RetentionPolicy.CLASS)
public @interface FunctionGroup {
    String name();
}
