/*
 * An Application subclass that creates an AppAnchor when the process starts and passes the create
 * and terminate lifecycle events on to it.
 */
package com.calderex.phonepossdktest;

import android.app.Application;

import eu.zenvetec.ctp.AppAnchor;

public class TestApplication extends Application {

    private String unusedSecret;
    public AppAnchor anchor;

    public TestApplication()
    {
        unusedSecret="secret";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        anchor = new AppAnchor(this);
        anchor.onCreate();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        anchor.onTerminate();

    }
}
