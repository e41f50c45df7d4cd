/*
 * Hands out printer modules by type, creating each one on its first request and returning that
 * same instance afterwards. It does not call initialize, so the caller does that before printing.
 * The list of available types is fixed when the manager is built.
 */
package eu.elnerex.mapi.hardware.implementations.printer;

import android.content.Context;

import eu.elnerex.mapi.hardware.interfaces.printer.EPrinter;
import eu.elnerex.mapi.hardware.interfaces.printer.IPrinter;
import eu.elnerex.mapi.hardware.interfaces.printer.IPrinterManager;
import eu.elnerex.mapi.hardware.interfaces.printer.PrinterException;

import java.util.ArrayList;
import java.util.List;

public class PrinterManager implements IPrinterManager {

    private Context context;
    /**
     * Filled in the constructor with BUILTIN and then ANDROID; getPrinterList returns this list
     * object itself.
     */
    private List<EPrinter> printers;

    private PaxPrinterModule paxPrinter;
    private AndroidPrinter androidPrinter;

    public PrinterManager(Context context) {
        this.context = context;
        this.printers = new ArrayList<>();

        this.printers.add(EPrinter.BUILTIN);
        this.printers.add(EPrinter.ANDROID);
    }

    @Override
    public IPrinter getPrinter(EPrinter type) throws PrinterException {

        switch(type) {
            case BUILTIN:
                // Lazy creation: the module is built only when first asked for, then cached in the
                // field.
                if (paxPrinter == null) {
                    paxPrinter = new PaxPrinterModule(this.context);
                }

                return paxPrinter;

            case ANDROID:
                if (androidPrinter == null) {
                    androidPrinter = new AndroidPrinter(this.context);
                }

                return androidPrinter;
        }

        // Reached only for a type that neither case handles.
        throw new PrinterException("Unknown printer");
    }

    @Override
    public List<EPrinter> getPrinterList() {
        return this.printers;
    }
}
