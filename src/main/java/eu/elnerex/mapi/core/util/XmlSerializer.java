/*
 * Converts objects to and from XML through a single Simple XML Persister configured with custom
 * converters and enum transforms. The constructor sets the StAX factory system properties, binds
 * converters for the two private-data types in a RegistryStrategy, and installs a Matcher that
 * gives five specific enum types a toString-based Transform. serialize writes UTF-8 XML with a
 * declaration prolog and then removes empty self-closing elements, while deserialize reads
 * non-strictly. Both log the input through MPALogging and wrap any failure in a RuntimeException.
 */
package eu.elnerex.mapi.core.util;

import eu.elnerex.mapi.core.RequestType;
import eu.elnerex.mapi.core.Result;
import eu.elnerex.mapi.core.api.response.result.DeviceTarget;
import eu.elnerex.mapi.core.api.response.result.privateData.DefaultPrivateData;
import eu.elnerex.mapi.core.api.response.result.privateData.PrivateDataResponse;
import eu.elnerex.mapi.core.api.response.result.privateData.convert.DefaultPrivateDataConverter;
import eu.elnerex.mapi.core.api.response.result.privateData.convert.PrivateDataResponseConverter;
import eu.elnerex.mapi.core.logging.MPALogging;
import eu.elnerex.mapi.core.payment.CardCircuit;
import eu.elnerex.mapi.core.requests.ResultState;

import hidden.org.simpleframework.xml.convert.Registry;
import hidden.org.simpleframework.xml.convert.RegistryStrategy;
import hidden.org.simpleframework.xml.core.Persister;
import hidden.org.simpleframework.xml.stream.Format;
import hidden.org.simpleframework.xml.transform.Matcher;
import hidden.org.simpleframework.xml.transform.Transform;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class XmlSerializer {

    /**
     * Shared instance created on the first instance() call; the public constructor still allows
     * separate instances.
     */
    private static XmlSerializer instance;

    private final Persister persister;

    /**
     * Kept in a field so matcher() can hand out the same enum transforms the Persister uses.
     */
    private Matcher matcher ;

    public XmlSerializer() {
        Registry registry = new Registry();
        RegistryStrategy strategy = new RegistryStrategy(registry);
        // Runs before the Persister is created, so the properties are in place before any read or
        // write.
        setupParsers();
        try {
            // Registry.bind declares a checked exception, so a binding failure aborts construction
            // with a RuntimeException.
            registry.bind(PrivateDataResponse.class, PrivateDataResponseConverter.class);
            registry.bind(DefaultPrivateData.class, DefaultPrivateDataConverter.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        matcher = new Matcher(){
            @Override
            public Transform match(Class type) {
                // Returning null for non-enum types and for enums not listed below leaves them to
                // the Persister's default handling.
                if (!type.isEnum()) {
                    return null;
                }
                if (type.equals(RequestType.class))
                    return new RequestTypeTransform(type);
                if (type.equals(ResultState.class))
                    return new StatusTransform(type);
                if (type.equals(Result.class))
                    return new StateTransformer(type);
                if (type.equals(CardCircuit.class))
                    return new CardCircuitTransform(type);
                if (type.equals(DeviceTarget.class))
                    return new OutDeviceTargetTransform(type);

                return null;
            }
        };

        // The Format string is written as the prolog of every serialized document.
        persister =  new Persister(strategy, matcher, new Format("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"));
    }

    // Points the bundled StAX factories at the shaded Woodstox implementation
    private void setupParsers() {
        // These are JVM-wide system properties, so they apply to every lookup of these factory
        // keys in the process, not only this serializer.
        System.setProperty(
                "hidden.javax.xml.stream.XMLInputFactory",
                "hidden.com.ctc.wstx.stax.WstxInputFactory");
        System.setProperty(
                "hidden.javax.xml.stream.XMLOutputFactory",
                "hidden.com.ctc.wstx.stax.WstxOutputFactory");
        System.setProperty(
                "hidden.javax.xml.stream.XMLEventFactory",
                "hidden.com.ctc.wstx.evt.WstxEventFactory");
    }

    public static XmlSerializer instance() {
        // Creates the serializer on first use and returns that same object on later calls.
        if (instance == null) {
            instance = new XmlSerializer();
        }
        return instance;
    }

    public <T> T deserialize(String input, Class<T> clazz) {
        try {
            // strict=false lets the input carry elements and attributes the target class does not
            // map, instead of failing the read.
            return persister.read(clazz, input, false);
        } catch (Exception e) {
            // The whole input is logged before rethrowing, so a parse failure leaves the raw XML
            // in the log.
            MPALogging.log("Unable to deserialize input: " + input + " to type " + clazz.getSimpleName());
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the matcher this Persister uses, so another Persister can be given identical enum
     * handling.
     */
    public Matcher matcher(){
        return matcher;

    }
    /**
     * Writes into memory first so the whole document can be post-processed as a string before it
     * is returned.
     */
    public String serialize(Object input) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            persister.write(input, baos);
        } catch (Exception e) {
            MPALogging.log("Unable to serialize input: " + input);
            throw new RuntimeException(e);
        }

        // The pattern matches only bare names of letters and digits with optional whitespace
        // before "/>". So <a><b/><c>1</c></a> becomes <a><c>1</c></a>, while empty elements with
        // attributes, prefixes or hyphens stay.
        try {
            // Strips empty self-closing elements from the output
            return new String(baos.toByteArray(), "UTF-8").replaceAll("<[A-Za-z0-9]+?\\s*?\\/>","");
        } catch (UnsupportedEncodingException e) {
            MPALogging.log("Unable to encode input " + input + " using UTF-8");
            throw new RuntimeException(e);
        }
    }
    /**
     * Maps RequestType values to and from their toString text rather than name(), so XML text must
     * equal toString exactly.
     */
    public class RequestTypeTransform implements Transform<RequestType> {

        private final Class type;

        public RequestTypeTransform(Class type) {
            this.type = type;
        }

        @Override
        public RequestType read(String value) {
            // Linear scan over the enum constants; text matching no constant returns null rather
            // than throwing.
            Object[] enumConstants = this.type.getEnumConstants();
            for (Object enumConstant : enumConstants) {
                if (enumConstant.toString().equals(value)) {
                    return (RequestType) enumConstant;
                }
            }
            return null;
        }

        @Override
        public String write(RequestType value) {
            return value.toString();
        }
    }

    /**
     * Same exact toString matching as RequestTypeTransform, applied to ResultState.
     */
    public class StatusTransform implements Transform<ResultState> {

        private final Class type;

        public StatusTransform(Class type) {
            this.type = type;
        }

        @Override
        public ResultState read(String value) {
            Object[] enumConstants = this.type.getEnumConstants();
            for (Object enumConstant : enumConstants) {
                if (enumConstant.toString().equals(value)) {
                    return (ResultState) enumConstant;
                }
            }
            return null;
        }

        @Override
        public String write(ResultState value) {
            return value.toString();
        }
    }


    /**
     * Unlike the other transforms, read ignores case, so abc and ABC both resolve to the constant
     * whose toString equals either. write still emits the exact toString.
     */
    public class CardCircuitTransform implements Transform<CardCircuit> {

        private final Class type;

        public CardCircuitTransform(Class type) {
            this.type = type;
        }

        @Override
        public CardCircuit read(String value) {
            Object[] enumConstants = this.type.getEnumConstants();
            for (Object enumConstant : enumConstants) {
                if (enumConstant.toString().equalsIgnoreCase(value)) {
                    return (CardCircuit) enumConstant;
                }
            }
            return null;
        }

        @Override
        public String write(CardCircuit value) {
            return value.toString();
        }
    }


    /**
     * Exact toString matching for Result; unmatched text returns null.
     */
    public class StateTransformer implements Transform<Result> {

        private final Class type;

        public StateTransformer(Class type) {
            this.type = type;
        }

        @Override
        public Result read(String value) {
            Object[] enumConstants = this.type.getEnumConstants();
            for (Object enumConstant : enumConstants) {
                if (enumConstant.toString().equals(value)) {
                    return (Result) enumConstant;
                }
            }
            return null;
        }

        @Override
        public String write(Result value) {
            return value.toString();
        }
    }
    /**
     * Exact toString matching for DeviceTarget. Like the other transforms it is a non-static inner
     * class, so each instance holds a reference to the enclosing serializer.
     */
    public class OutDeviceTargetTransform  implements Transform<DeviceTarget> {

        private final Class type;

        public OutDeviceTargetTransform(Class type) {
            this.type = type;
        }

        @Override
        public DeviceTarget read(String value) {
            Object[] enumConstants = this.type.getEnumConstants();
            for (Object enumConstant : enumConstants) {
                if (enumConstant.toString().equals(value)) {
                    return (DeviceTarget) enumConstant;
                }
            }
            return null;
        }

        @Override
        public String write(DeviceTarget value) {
            return value.toString();
        }
    }
}
