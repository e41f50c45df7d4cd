/*
 * Converts between XML text and annotated objects through one Simple XML Persister, configured
 * with AnnotationStrategy and a UTF-8 XML prolog. Callers usually reach it through a lazily
 * created shared instance. Both directions wrap any checked failure in a RuntimeException, so
 * callers never handle checked exceptions.
 */
package eu.elnerex.mapi.opi.nl.xml;

import hidden.org.simpleframework.xml.convert.AnnotationStrategy;
import hidden.org.simpleframework.xml.core.Persister;
import hidden.org.simpleframework.xml.strategy.Strategy;
import hidden.org.simpleframework.xml.stream.Format;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class SimpleXmlMapper {

    private static SimpleXmlMapper instance;
    private final Strategy strategy = new AnnotationStrategy();
    private final Persister persister = new Persister(strategy, new Format("<?xml version='1.0' encoding='UTF-8'?>"));

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static SimpleXmlMapper instance() {
        if (instance == null) {
            instance = new SimpleXmlMapper();
        }
        return instance;
    }

    public SimpleXmlMapper() {
        // These are process-wide system properties that select Woodstox factory classes for the
        // hidden StAX API names, so they apply to every later lookup in the JVM, not just this
        // mapper.
        System.setProperty("hidden.javax.xml.stream.XMLInputFactory", "hidden.com.ctc.wstx.stax.WstxInputFactory");
        System.setProperty("hidden.javax.xml.stream.XMLOutputFactory", "hidden.com.ctc.wstx.stax.WstxOutputFactory");
        System.setProperty("hidden.javax.xml.stream.XMLEventFactory", "hidden.com.ctc.wstx.evt.WstxEventFactory");
    }

    public <T> T convertToInstance(String xml, Class<T> instanceClass) {
        try {
            // Passing false turns off strict mode, so XML elements or attributes with no matching
            // field are skipped instead of causing an error.
            return persister.read(instanceClass, xml, false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String convertToString(Object instance) {

        // The object is serialized into an in-memory buffer and then decoded as UTF-8, which
        // matches the encoding declared in the prolog.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            persister.write(instance, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            // Every JVM is required to support UTF-8, so this catch exists only to satisfy the
            // checked exception.
            return new String(out.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
