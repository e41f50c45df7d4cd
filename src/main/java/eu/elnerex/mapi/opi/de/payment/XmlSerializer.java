/*
 * Turns message objects into XML text and back with the Simple XML Persister. The constructor
 * binds custom converters for the two private-data classes and installs a Matcher that gives five
 * enum types a Transform mapping each constant to its toString() text; other types get no custom
 * transform. serialize writes with a UTF-8 declaration and then strips empty self-closing
 * elements, and both directions log the input and rethrow any failure as RuntimeException.
 * instance() hands out one shared object, though the public constructor allows more.
 */
package eu.elnerex.mapi.opi.de.payment;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.requests.ResultState;
import eu.elnerex.mapi.core.serializers.Serializer;
import eu.elnerex.mapi.opi.core.terminal.DeviceTarget;
import eu.elnerex.mapi.opi.de.payment.convert.DefaultPrivateDataConverter;
import eu.elnerex.mapi.opi.de.payment.convert.PrivateDataResponseConverter;

import hidden.org.simpleframework.xml.convert.Registry;
import hidden.org.simpleframework.xml.convert.RegistryStrategy;
import hidden.org.simpleframework.xml.core.Persister;
import hidden.org.simpleframework.xml.stream.Format;
import hidden.org.simpleframework.xml.transform.Matcher;
import hidden.org.simpleframework.xml.transform.Transform;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class XmlSerializer implements Serializer {
    /**
     * Shared object handed out by instance(), built on its first call.
     */
    private static XmlSerializer instance;

    private final Persister persister;
    private Matcher matcher;

    public XmlSerializer() {
        final Registry registry = new Registry();
        final RegistryStrategy strategy = new RegistryStrategy(registry);

        // A failed binding is rethrown unchecked, so construction fails rather than yielding a
        // serializer without these converters.
        try {
            registry.bind(PrivateDataResponse.class, PrivateDataResponseConverter.class);
            registry.bind(DefaultPrivateData.class, DefaultPrivateDataConverter.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Returning null means no custom transform for that type; the enum check comes first so
        // non-enum classes skip the comparisons.
        matcher = new Matcher() {
            @Override
            public final Transform match(Class type) {
                if (type.isEnum()) {
                    if (type.equals(RequestType.class)) {
                        return new RequestTypeTransform(type);
                    } else if (type.equals(ResultState.class)) {
                        return new StatusTransform(type);
                    } else if (type.equals(Result.class)) {
                        return new StateTransformer(type);
                    } else if (type.equals(CardCircuit.class)) {
                        return new CardCircuitTransform(type);
                    } else if (type.equals(DeviceTarget.class)) {
                        return new OutDeviceTargetTransform(type);
                    }
                }
                return null;
            }
        };

        // The Format prolog puts this declaration at the top of every written document.
        persister = new Persister(strategy, matcher, new Format("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"));
    }

    public static XmlSerializer instance() {
        if (instance == null) {
            instance = new XmlSerializer();
        }
        return instance;
    }

    @Override
    public <T> T deserialize(String data, Class<T> objectType) {
        try {
            // The false flag turns off strict reading, so elements and attributes with no matching
            // field are ignored instead of failing the read.
            return persister.read(objectType, data, false);
        } catch (Exception e) {
            MPALogging.log("Unable to deserialize input: " + data + " to type " + objectType.getSimpleName());
            throw new RuntimeException(e);
        }
    }

    public Matcher matcher() {
        return matcher;
    }

    @Override
    public String serialize(Object data) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            persister.write(data, output);
        } catch (Exception e) {
            MPALogging.log("Unable to serialize input: " + data);
            throw new RuntimeException(e);
        }
        try {
            // The regex removes every empty self-closing element whose name is only letters and
            // digits, with optional space before the slash: "<Amount/>" and "<QRCode />" vanish,
            // while "<Total Currency="EUR"/>" stays because the name must be followed by nothing
            // but space and "/>", and "<E-ReceiptServer/>" stays because of the hyphen.
            return new String(output.toByteArray(), "UTF-8").replaceAll("<[A-Za-z0-9]+?\\s*?\\/>", "");
        } catch (UnsupportedEncodingException e) {
            MPALogging.log("Unable to encode input " + data + " using UTF-8");
            throw new RuntimeException(e);
        }
    }

    /**
     * Maps Result constants to and from their toString() text; read returns null when no
     * constant's text equals the input exactly, case included.
     */
    public final class StateTransformer implements Transform {

        private final Class type;

        public StateTransformer(Class toType) {
            this.type = toType;
        }

        @Override
        public final Object read(String name) {
            // Linear scan over the enum's constants; the first exact match wins.
            for (Object o : type.getEnumConstants()) {
                if (o.toString().equals(name)) {
                    return (Result) o;
                }
            }
            return null;
        }

        @Override
        public final String write(Object status) {
            return ((Result) status).toString();
        }
    }

    /**
     * Unlike DeviceTarget.from, read here is case-sensitive, so "printer" gives null while
     * "Printer" gives PRINTER.
     */
    public final class OutDeviceTargetTransform implements Transform {

        private final Class type;

        public OutDeviceTargetTransform(Class toType) {
            this.type = toType;
        }

        @Override
        public final Object read(String name) {
            for (Object o : type.getEnumConstants()) {
                if (o.toString().equals(name)) {
                    return (DeviceTarget) o;
                }
            }
            return null;
        }

        @Override
        public final String write(Object status) {
            return ((DeviceTarget) status).toString();
        }
    }

    /**
     * Same exact-text mapping as the other transforms, applied to CardCircuit.
     */
    public final class CardCircuitTransform implements Transform {

        private final Class type;

        public CardCircuitTransform(Class toType) {
            this.type = toType;
        }

        @Override
        public final Object read(String name) {
            for (Object o : type.getEnumConstants()) {
                if (o.toString().equals(name)) {
                    return (CardCircuit) o;
                }
            }
            return null;
        }

        @Override
        public final String write(Object status) {
            return ((CardCircuit) status).toString();
        }
    }

    /**
     * Same exact-text mapping, applied to ResultState; unknown text reads as null.
     */
    public final class StatusTransform implements Transform {

        private final Class type;

        public StatusTransform(Class toType) {
            this.type = toType;
        }

        @Override
        public final Object read(String name) {
            for (Object o : type.getEnumConstants()) {
                if (o.toString().equals(name)) {
                    return (ResultState) o;
                }
            }
            return null;
        }

        @Override
        public final String write(Object status) {
            return ((ResultState) status).toString();
        }
    }

    /**
     * Same exact-text mapping, applied to RequestType.
     */
    public final class RequestTypeTransform implements Transform {

        private final Class type;

        public RequestTypeTransform(Class toType) {
            this.type = toType;
        }

        @Override
        public final Object read(String requestType) {
            for (Object o : type.getEnumConstants()) {
                if (o.toString().equals(requestType)) {
                    return (RequestType) o;
                }
            }
            return null;
        }

        @Override
        public final String write(Object requestType) {
            return ((RequestType) requestType).toString();
        }
    }
}
