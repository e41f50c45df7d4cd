package eu.elnerex.mapi.hardware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.pax.dal.IComm;
import com.pax.dal.StandInDal;
import com.pax.dal.entity.EUartPort;

import eu.elnerex.mapi.core.api.response.result.Error;
import eu.elnerex.mapi.hardware.implementations.ModuleManager;
import eu.elnerex.mapi.hardware.implementations.issuer.EIssuerInfo;
import eu.elnerex.mapi.hardware.implementations.printer.PrinterStatusListener;
import eu.elnerex.mapi.hardware.implementations.twostep.ETransactionResult;
import eu.elnerex.mapi.hardware.implementations.twostep.ETransactionType;
import eu.elnerex.mapi.hardware.implementations.twostep.TransactionRequest;
import eu.elnerex.mapi.hardware.interfaces.barcodeScanner.BarcodeScannerDelegate;
import eu.elnerex.mapi.hardware.interfaces.printer.EPrinterStatus;
import eu.elnerex.mapi.hardware.interfaces.serial.ESerialPort;
import eu.elnerex.mapi.hardware.interfaces.serial.ISerialPortModule;
import eu.elnerex.mapi.hardware.interfaces.twostep.ITwoStep;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaxServiceTest {

    private final StandInDal device = StandInDal.get();
    private final List<Object> heard = Collections.synchronizedList(new ArrayList<>());
    private Activity activity;

    @Before
    public void onPaxDevice() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo neptune = new PackageInfo();
        neptune.packageName = "com.pax.ipp.neptune";
        shadowOf(activity.getPackageManager()).installPackage(neptune);
    }

    @Test
    public void printsBitmapAndScansBarcode() {
        PaxService service = new PaxService();
        // Stopping before any scan, and after a hardware scan (no camera codec), must not throw
        service.stopScanBarcode();
        service.printBitmap(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888), new PrinterStatusListener() {
            public void onFailed(EPrinterStatus status) { heard.add(status); }
            public void onSuccess(EPrinterStatus status) { heard.add(status); }
        }, activity);
        Bitmap paper = device.printed().get(device.printed().size() - 1);
        assertEquals(List.of(EPrinterStatus.Success), heard);
        assertEquals(480, paper.getWidth());
        assertEquals(500, paper.getHeight());

        heard.clear();
        device.putBarcode("4006381333931");
        service.scanBarcode(2000, new BarcodeScannerDelegate() {
            public void onSuccess(String barcode) { heard.add(barcode); }
            public void onError(Error error) { heard.add(error); }
        }, activity);
        await(() -> !heard.isEmpty());
        assertEquals(List.of("4006381333931"), heard);
        service.stopScanBarcode();
    }

    @Test
    public void twoStepTakesRequestAndDeliversResponseOverSerial() throws Exception {
        IComm ecr = device.uartPeer(EUartPort.COM1);
        ITwoStep twoStep = openTwoStep();
        TransactionRequest sale = new TransactionRequest();
        sale.TerminalNumber = 1234;
        sale.AmountInCents = 1250;
        sale.AmountCurrency = Currency.getInstance("EUR");
        sale.TransactionType = ETransactionType.Sale;
        // The serializer writes the same request, currency field included
        assertEquals(request("00000001250"), new String(TransactionRequest.serialize(sale), StandardCharsets.US_ASCII));
        ecr.send(frame(request("00000001250")));
        assertArrayEquals(new byte[]{0x06}, receive(ecr, 1));
        await(() -> !heard.isEmpty());
        assertEquals(List.of(123L, Currency.getInstance("EUR"), 1250L, ETransactionType.Sale), heard.get(0));

        twoStep.sendResponse(123, 1250, EIssuerInfo.Visa, true);
        assertArrayEquals(frame("00D100000123000000001250VI0"), receive(ecr, 30));
        ecr.send(new byte[]{0x06});
        await(() -> heard.size() == 2);
        assertEquals("delivered", heard.get(1));
        twoStep.close();
    }

    @Test
    public void twoStepAnswersInvalidRequestWithErrorResponse() throws Exception {
        IComm ecr = device.uartPeer(EUartPort.COM1);
        ITwoStep twoStep = openTwoStep();
        ecr.send(frame(request("00000000000")));
        // ACK for the frame, then the error response: no terminal, no amount, no card, code 7
        assertArrayEquals(concat(new byte[]{0x06}, frame("00D100000000000000000000007")), receive(ecr, 31));
        await(() -> !heard.isEmpty());
        assertEquals(ETransactionResult.AmountNotAllowed, heard.get(0));
        twoStep.close();
    }

    @Test
    public void twoStepAnswersFieldLengthBelowItsTagWithSyntaxError() throws Exception {
        IComm ecr = device.uartPeer(EUartPort.COM1);
        ITwoStep twoStep = openTwoStep();
        ecr.send(frame(request("00000001250").replace("00501EUR", "00101")));
        assertArrayEquals(concat(new byte[]{0x06}, frame("00D100000000000000000000006")), receive(ecr, 31));
        await(() -> !heard.isEmpty());
        assertEquals(ETransactionResult.SyntaxError, heard.get(0));
        twoStep.close();
    }

    private ITwoStep openTwoStep() throws Exception {
        ModuleManager manager = new ModuleManager(activity);
        ISerialPortModule serial = manager.serialModule();
        serial.initialize();
        ITwoStep twoStep = manager.twoStep();
        twoStep.listener(new ITwoStep.ITwoStepListener() {
            public void onTransactionRequestReceived(long terminal, Currency currency, long amount, ETransactionType type) {
                heard.add(List.of(terminal, currency, amount, type));
            }
            public void onTransactionRequestErrorResponseSent(ETransactionResult result) { heard.add(result); }
            public void onTransactionResponseDelivered() { heard.add("delivered"); }
            public void onTransactionResponseDeliveryError() { heard.add("delivery error"); }
        });
        twoStep.initialize();
        twoStep.open(serial, ESerialPort.COM);
        return twoStep;
    }

    /** Terminal 123 (check digit 4), version 1, amount, filler, tickets, sale, currency field. */
    private static String request(String amount) {
        return "00C1" + "0000123" + "4" + "1" + amount + " ".repeat(20) + "000000" + "00" + "00501EUR";
    }

    private static byte[] frame(String data) {
        byte[] message = (data + "\u0003").getBytes(StandardCharsets.US_ASCII);
        byte lrc = 0;
        for (byte b : message) {
            lrc ^= b;
        }
        return concat(new byte[]{0x02}, message, new byte[]{lrc});
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static byte[] receive(IComm ecr, int count) throws Exception {
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        long deadline = System.currentTimeMillis() + 5000;
        while (got.size() < count && System.currentTimeMillis() < deadline) {
            got.write(ecr.recvNonBlocking());
        }
        return got.toByteArray();
    }

    private static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
