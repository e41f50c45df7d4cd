/*
 * Checks how the AIDL parcelables and the status callback behave across a Parcel. roundTrip writes
 * a value, rewinds and reads it back through its creator; the tests use it for nested objects,
 * lists with null entries and null lists. The second test writes raw ints by hand to see how
 * readers treat a size header that is shorter or longer than the fields they know. The last test
 * sends callback calls through a Proxy into a local Stub.
 */
package com.calderex.sdkphonepos.aidl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.calderex.sdkphonepos.aidl.checkout.CheckoutStockResult;
import com.calderex.sdkphonepos.aidl.checkout.StockItem;
import com.calderex.sdkphonepos.aidl.info.GeneralInfo;
import com.calderex.sdkphonepos.aidl.info.GetInfoResult;
import com.calderex.sdkphonepos.aidl.info.PortInfo;
import com.calderex.sdkphonepos.aidl.info.SessionInfo;
import com.calderex.sdkphonepos.aidl.status.GetStatusError;
import com.calderex.sdkphonepos.aidl.status.GetStatusResult;
import com.calderex.sdkphonepos.aidl.status.IGetStatusCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AidlParcelTest {

    /**
     * Rewinding to position 0 is needed because writing leaves the position at the end, where the
     * creator would find no data; the parcel is recycled even when reading throws.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void infoResultCarriesItsNestedInfosAndStockItsItems() {
        GetInfoResult info = new GetInfoResult();
        info.terminalId = "T-1";
        info.generalInfo = new GeneralInfo("phone");
        info.sessionInfo = new SessionInfo(true, 1700000000123L);
        info.portInfo = new PortInfo(20002, 30);
        GetInfoResult read = roundTrip(info, GetInfoResult.CREATOR);
        assertEquals("T-1", read.terminalId);
        assertEquals("phone", read.generalInfo.name);
        // optionInfo was never set, so it comes back as null rather than as an empty object.
        assertNull(read.optionInfo);
        assertTrue(read.sessionInfo.enabled);
        assertEquals(1700000000123L, read.sessionInfo.timestamp);
        assertEquals(20002, read.portInfo.port);
        assertEquals(30, read.portInfo.timeout);

        StockItem item = new StockItem();
        item.eanCode = "4000000000001";
        item.price = 199;
        CheckoutStockResult stock = new CheckoutStockResult();
        // A null entry keeps its place: the list reads back with two elements, the second null,
        // and a list that was never set stays null.
        stock.stock = Arrays.asList(item, null);
        List<StockItem> readStock = roundTrip(stock, CheckoutStockResult.CREATOR).stock;
        assertEquals(2, readStock.size());
        assertEquals("4000000000001", readStock.get(0).eanCode);
        assertEquals(199, readStock.get(0).price);
        assertNull(readStock.get(1));
        assertNull(roundTrip(new CheckoutStockResult(), CheckoutStockResult.CREATOR).stock);
    }

    @Test
    public void aShorterBodyKeepsDefaultsAndALongerOneIsSkipped() {
        Parcel parcel = Parcel.obtain();
        try {
            // An older writer's PortInfo: the size header covers the port alone.
            parcel.writeInt(8);
            parcel.writeInt(443);
            // A newer writer's GetStatusResult: two fields this reader does not know.
            parcel.writeInt(12);
            parcel.writeInt(1);
            parcel.writeInt(2);
            parcel.writeInt(77);
            parcel.setDataPosition(0);

            // The size header counts its own four bytes, so 8 covers the header and the port, and
            // the reader stops before timeout, which keeps its default 0. Had the header counted
            // field bytes only, 8 would span port and timeout, and timeout would have read the
            // next header, 12.
            PortInfo port = PortInfo.CREATOR.createFromParcel(parcel);
            assertEquals(443, port.port);
            assertEquals(0, port.timeout);
            // This header starts at byte 8 and says 12, the header plus two ints; the reader knows
            // neither field and jumps to byte 8 + 12 = 20, so the next readInt finds 77.
            assertNotNull(GetStatusResult.CREATOR.createFromParcel(parcel));
            assertEquals(77, parcel.readInt());
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void statusCallbackProxyReachesTheLocalStub() throws Exception {
        List<Object> calls = new ArrayList<>();
        IGetStatusCallback.Stub local = new IGetStatusCallback.Stub() {
            @Override
            public void onSuccess(GetStatusResult result) {
                calls.add(result);
            }

            @Override
            public void onFailure(GetStatusError error) {
                calls.add(error);
            }
        };
        // asInterface finds the stub's local interface and returns the stub itself, with no proxy
        // around it.
        assertSame(local, IGetStatusCallback.Stub.asInterface(local));

        // Building the Proxy by hand forces every call through transact and the stub's onTransact,
        // so each argument, the null result included, is marshalled into a parcel and read back.
        IGetStatusCallback remote = new IGetStatusCallback.Stub.Proxy(local);
        remote.onSuccess(new GetStatusResult());
        remote.onFailure(new GetStatusError());
        remote.onSuccess(null);
        // The count is checked right after the calls, so each call must have reached the stub
        // before it returned.
        assertEquals(3, calls.size());
        assertTrue(calls.get(0) instanceof GetStatusResult);
        assertTrue(calls.get(1) instanceof GetStatusError);
        assertNull(calls.get(2));
    }
}
