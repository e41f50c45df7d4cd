/*
 * Assembles a TransactionApi in three layers for one target package: a service connection built
 * from that package's environment and terminal connection, an executor given the device id, a
 * local history store and handlers for payment, recovery and screens, and a facade holding both.
 * Callers go through create, then build.
 */
package builder;

import android.content.Context;
import android.provider.Settings;

import api.TransactionApi;

import com.calderex.phoneposapi.personalisationapi.data.GarnoMexEnvironment;
import com.calderex.phoneposapi.serviceconnection.GarnoMexServiceConnection;
import com.calderex.phoneposapi.serviceconnection.TerminalServiceConnection;
import com.calderex.phoneposapi.transactionapi.impl.LocalHistoryStore;
import com.calderex.phoneposapi.transactionapi.impl.LowLevelTransactionApi;
import com.calderex.phoneposapi.transactionapi.impl.PaymentHandler;
import com.calderex.phoneposapi.transactionapi.impl.RecoveryHandler;
import com.calderex.phoneposapi.transactionapi.impl.TransactionApiImpl;
import com.calderex.phoneposapi.transactionapi.impl.TransactionScreenLauncher;

/**
 * Builds transaction API v2 for the SDK app of a package: the connection to that package's
 * TerminalHelperService, the low-level executor over OPI-DE, and the facade over both.
 */
public final class TransactionApiBuilder {
    private final String packageName;
    private final Context context;

    /**
     * Private so that instances come only from create.
     */
    private TransactionApiBuilder(String packageName, Context context) {
        this.packageName = packageName;
        this.context = context;
    }

    public static TransactionApiBuilder create(String packageName, Context context) {
        return new TransactionApiBuilder(packageName, context);
    }

    /**
     * Each call makes a new connection and executor, so two calls give two APIs that share only
     * the Context and the package name.
     */
    public TransactionApi build() {
        GarnoMexServiceConnection serviceConnection = new GarnoMexServiceConnection(
                new GarnoMexEnvironment(packageName), new TerminalServiceConnection(packageName), context);
        // ANDROID_ID is read afresh on every build and handed to the executor as its device id.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LowLevelTransactionApi executor = new LowLevelTransactionApi(deviceId, new LocalHistoryStore(context),
                new PaymentHandler(), new RecoveryHandler(), new TransactionScreenLauncher(packageName));
        return new TransactionApiImpl(packageName, serviceConnection, executor);
    }
}
