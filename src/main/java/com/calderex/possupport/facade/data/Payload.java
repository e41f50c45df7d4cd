/*
 * Abstract base whose native toString serves every subclass that does not override it.
 */
package com.calderex.possupport.facade.data;

import calderex_supportcomponents.Loader;

public abstract class Payload {


    @Override
    public native String toString();

    static {
        System.loadLibrary("calderex_supportcomponents");
        Loader.l(-1538698575);
    }
}
