// Stand-in for the PAX device SDK entry point (com.pax.neptunelite, not served): hands out the
// single stand-in device of com.pax.dal.StandInDal.
package com.pax.neptunelite.api;

import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.dal.StandInDal;

public class NeptuneLiteUser {
    private static final NeptuneLiteUser INSTANCE = new NeptuneLiteUser();

    public static NeptuneLiteUser getInstance() {
        return INSTANCE;
    }

    public IDAL getDal(Context context) throws Exception {
        return StandInDal.get();
    }
}
