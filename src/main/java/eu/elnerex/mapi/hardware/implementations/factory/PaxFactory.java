/*
 * Builds a map of hardware modules once at construction and returns them by ModuleType. Both
 * constructors try to get the DAL through NeptuneLiteUser; a failure is logged and leaves idal
 * null, and then init fills the map. Hardware, serial, camera and two-step modules are always
 * registered. Printer, keyboard and barcode scanner are registered only when the DAL loaded and
 * the device reports YES for their id. module returns null for any type that was not registered.
 */
package eu.elnerex.mapi.hardware.implementations.factory;

import android.app.Activity;
import android.content.Context;

import com.pax.dal.IDAL;
import com.pax.dal.IDeviceInfo;
import com.pax.neptunelite.api.NeptuneLiteUser;

import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.hardware.implementations.ModuleType;
import eu.elnerex.mapi.hardware.implementations.barcodeScanner.PaxBarcodeScannerModule;
import eu.elnerex.mapi.hardware.implementations.hardware.PaxHardwareModule;
import eu.elnerex.mapi.hardware.implementations.keyboard.PaxKeyboardModule;
import eu.elnerex.mapi.hardware.implementations.printer.PaxPrinterModule;
import eu.elnerex.mapi.hardware.implementations.serial.PaxSerialPortModule;
import eu.elnerex.mapi.hardware.implementations.twostep.TwoStep;
import eu.elnerex.mapi.hardware.interfaces.factory.Factory;
import eu.elnerex.mapi.hardware.interfaces.module.Module;

import java.util.HashMap;
import java.util.Map;

public class PaxFactory implements Factory {

    private Context context;
    private Activity activity;
    private IDAL idal;
    private Map<ModuleType, Module> modules;

    /**
     * Only this constructor stores an Activity. After the Context constructor, activity stays
     * null, and both scanner modules are built with a null activity.
     */
    public PaxFactory(Activity activity) {
        this.activity = activity;
        this.context = activity;
        this.setIDAL(activity);
        this.init();
    }

    public PaxFactory(Context context) {
        this.context = context;
        this.setIDAL(context);
        this.init();
    }

    private void init() {
        modules = new HashMap<ModuleType, Module>();
        modules.put(ModuleType.HARDWARE, new PaxHardwareModule(context));
        modules.put(ModuleType.SERIAL, new PaxSerialPortModule(context));

        // A null idal skips all three optional modules.
        if ((idal != null) && idal.getDeviceInfo().getModuleSupported(6).equals(IDeviceInfo.ESupported.YES)) {
            modules.put(ModuleType.PRINTER, new PaxPrinterModule(context));
        }
        if ((idal != null) && idal.getDeviceInfo().getModuleSupported(5).equals(IDeviceInfo.ESupported.YES)) {
            modules.put(ModuleType.KEYBOARD, new PaxKeyboardModule(context));
        }

        if ((idal != null) && idal.getDeviceInfo().getModuleSupported(17).equals(IDeviceInfo.ESupported.YES)) {
            modules.put(ModuleType.BARCODE_SCANNER, new PaxBarcodeScannerModule(activity));
        }
        // CAMERA always gets its own PaxBarcodeScannerModule, separate from the BARCODE_SCANNER
        // instance, so the two never share camera or decode state.
        modules.put(ModuleType.CAMERA, new PaxBarcodeScannerModule(activity));
        modules.put(ModuleType.TWOSTEP, new TwoStep(context));
    }

    private void setIDAL(Context context) {
        try {
            idal = NeptuneLiteUser.getInstance().getDal(context);
        } catch (Exception e) {
            MPALogging.log("PaxFactory: ", e);
        }
    }

    @Override
    public Module module(ModuleType moduleType) {
        // Returns null for a type that init did not register.
        return modules.get(moduleType);
    }
}
