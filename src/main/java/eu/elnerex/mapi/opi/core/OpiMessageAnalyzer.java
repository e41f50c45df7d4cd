/*
 * Parses OPI XML messages to pull out the first RequestID or RequestType attribute, and classifies
 * messages by tag name or request type. The constructor builds one DOM parser and compiles both
 * XPath expressions once, and every extract call reuses them. The parser refuses DOCTYPE
 * declarations where it supports that. The classification methods are plain lower-case substring
 * checks, except isAbortRequest, which parses the message through extractRequestType.
 * retrieveEJournalXml cuts the E-Journal element out of the raw text with a regular expression and
 * does no XML parsing.
 */
package eu.elnerex.mapi.opi.core;

import eu.elnerex.mapi.core.RequestType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class OpiMessageAnalyzer {

    /**
     * Set once by initialize and reused by every extract call.
     */
    private DocumentBuilder builder;
    private XPath xPath;
    private XPathExpression requestIdXpathExpression;
    private XPathExpression requestTypeXpathExpression;

    public OpiMessageAnalyzer() {
        initialize();
    }

    /**
     * Compiles the pattern on every call, with DOTALL so that a dot also matches line breaks, and
     * with case ignored. It returns the whole first match, tags included, not a captured group.
     */
    private Optional<String> findByPattern(String input, String patternString) {
        final Pattern pattern = Pattern.compile(
                patternString,
                Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return Optional.of(matcher.group());
        }
        return Optional.empty();
    }

    private void initialize() {
        try {
            final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            // If the parser does not support this feature, the exception is swallowed and the
            // builder is still created, with only entity-reference expansion turned off.
            try {
                // Refuse DOCTYPE declarations to keep external entities out
                documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // The parser does not support this feature
            }
            builder = documentBuilderFactory.newDocumentBuilder();
            xPath = XPathFactory.newInstance().newXPath();
            // The double slash matches the attribute on any element at any depth, so a RequestID
            // on a nested element is found as well.
            requestIdXpathExpression = xPath.compile("//@RequestID");
            requestTypeXpathExpression = xPath.compile("//@RequestType");
        } catch (Exception e) {
            // Any setup failure comes out of the constructor as an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    public Optional<String> extractRequestId(final String opiXmlMessage) {
        try {
            final Document parse = builder.parse(new ByteArrayInputStream(opiXmlMessage.getBytes("UTF-8")));
            final NodeList nodeSet = (NodeList) requestIdXpathExpression
                    .evaluate(
                            parse,
                            XPathConstants.NODESET);

            // Unlike extractRequestType, a message that cannot be read or parsed throws here,
            // wrapped in a RuntimeException. An empty result only means the document has no
            // RequestID attribute.
            if (nodeSet != null && nodeSet.getLength() >= 1) {
                return Optional.of(nodeSet.item(0).getNodeValue());
            }

        } catch (IOException | XPathExpressionException | SAXException e) {
            throw new RuntimeException("Failed to extract requestId from XML message", e);
        }
        return Optional.empty();
    }

    /**
     * The first RequestType attribute of the message. Used when logging a failed write, so a
     * message that does not parse gives empty instead of throwing.
     */
    public Optional<String> extractRequestType(final String opiXmlMessage) {
        try {
            final Document parse = builder.parse(new ByteArrayInputStream(opiXmlMessage.getBytes("UTF-8")));
            final NodeList nodeSet = (NodeList) requestTypeXpathExpression.evaluate(parse, XPathConstants.NODESET);
            if (nodeSet != null && nodeSet.getLength() >= 1) {
                return Optional.of(nodeSet.item(0).getNodeValue());
            }
        } catch (IOException | XPathExpressionException | SAXException e) {
            return Optional.empty();
        }
        return Optional.empty();
    }

    public boolean isAbortRequest(final String message) {
        // Matches the abort value without regard to case. A message that fails to parse, or has no
        // RequestType, gives false.
        return extractRequestType(message).filter(RequestType.ABORT_REQUEST.value()::equalsIgnoreCase).isPresent();
    }

    public boolean isCardServiceMessage(final String message) {
        // A null message gives false. Lower-casing lets any tag that begins with cardservice
        // match, such as "<CardServiceRequest" or "<cardserviceresponse".
        return message != null
                && message
                .toLowerCase()
                .contains("<cardservice");
    }

    public boolean isDeviceRequest(final String terminalResponse) {

        // The trailing space means a DeviceRequest tag only matches when something follows the
        // name inside the tag, so "<DeviceRequest>" does not match.
        return terminalResponse.toLowerCase().contains("<devicerequest ");
    }

    public String retrieveEJournalXml(final String xml) {
        try {
            // Both patterns are searched before the stream starts, and the first present result
            // wins, so a full element is preferred over the self-closing form. The greedy group
            // with DOTALL spans from the first opening tag to the last closing tag, across lines.
            return Stream.of(
                    findByPattern(xml, "<E-Journal>(.*)</E-Journal>"),
                    findByPattern(xml, "<E-Journal/>"))
                    .filter(Optional::isPresent)
                    .map(Optional::get)
                    .findFirst()
                    .orElseThrow(() -> new RuntimeException("No E-Journal element found"));
        } catch (final Exception e) {
            // The not-found exception is wrapped again here, so callers get a RuntimeException
            // whose cause carries "No E-Journal element found".
            throw new RuntimeException(e);
        }
    }

}
