/*
 * Binds to an AIDL service in the app's own package and exposes it as an IScmCommunicationChannel.
 * The constructor stores the endpoint class name and precomputes a descriptor. The AidlClient base
 * then uses createIntent to address the service, createStub to wrap the returned binder, and
 * getEndpointDescriptor to identify the endpoint. translateWindowOperatingMode turns the integer
 * the channel reports back into the service's enum.
 */
package eu.zenvetec.ctp.system;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import eu.zenvetec.ctp.AidlClient;

import org.slf4j.LoggerFactory;

public class ScmCommunicationClient extends AidlClient<IScmCommunicationChannel> {
    /**
     * @param context                  Context the aidl-client is installed into
     * @param endpointClassName        Full classname of remote endpoint
     */
    public ScmCommunicationClient(@NonNull Context context,
                                  @NonNull String endpointClassName) {
        super(context);

        this.endpointClassName = endpointClassName;
        // Built only after endpointClassName is assigned, because the descriptor reads that field.
        this.epDescriptor = buildEndpointDescriptor();

        logger = LoggerFactory.getLogger(ScmCommunicationClient.class);
    }


    private final String endpointClassName;
    private final String epDescriptor;

    /**
     * For endpoint "a.b.Endpoint" this gives "a.b.Endpoint
     * [eu.zenvetec.ctp.system.IScmCommunicationChannel]".
     */
    private String buildEndpointDescriptor() {
        return endpointClassName + " [" + IScmCommunicationChannel.class.getName() + "]";
    }

    /**
     * Codes are matched explicitly and do not follow the enum's declaration order; for example 2
     * becomes Immersive and 4 becomes NavigationBarGone. Any other value, including -1 for
     * unknown, falls back to Default.
     */
    @NonNull
    public static ScmCommunicationService.WindowOperatingMode translateWindowOperatingMode(int windowOperatingMode) {
        // numeric values as delivered by IScmCommunicationChannel.getWindowOperatingMode(), -1 is unknown
        switch (windowOperatingMode) {
            case 1:
                return ScmCommunicationService.WindowOperatingMode.Default;

            case 2:
                return ScmCommunicationService.WindowOperatingMode.Immersive;

            case 3:
                return ScmCommunicationService.WindowOperatingMode.NativeFullscreen;

            case 4:
                return ScmCommunicationService.WindowOperatingMode.NavigationBarGone;

            default:
                return ScmCommunicationService.WindowOperatingMode.Default;
        }
    }


    @NonNull
    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(context, endpointClassName);
        intent.setComponent(componentName);
        // The component already names this package; setting the package as well keeps the intent
        // limited to this app.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @Override
    public IScmCommunicationChannel createStub(IBinder binder) {
        return IScmCommunicationChannel.Stub.asInterface(binder);
    }

    @Override
    public String getEndpointDescriptor() {
        return epDescriptor;
    }
}
