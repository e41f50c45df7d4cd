// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal;

import android.graphics.Bitmap;

import com.pax.dal.exceptions.PrinterDevException;

public interface IPrinter {
    interface IPinterListener {
        void onSucc();

        void onError(int status);
    }

    void init() throws PrinterDevException;

    int getStatus() throws PrinterDevException;

    void setGray(int level) throws PrinterDevException;

    void print(Bitmap bitmap, int cutMode, IPinterListener listener);
}
