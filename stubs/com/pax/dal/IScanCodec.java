// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal;

import android.content.Context;

import com.pax.dal.entity.DecodeResult;

public interface IScanCodec {
    void init(Context context, int width, int height);

    void enableFormat(int format);

    DecodeResult decode(byte[] frame);

    void release();
}
