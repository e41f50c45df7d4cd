/*
 * Holds the optional private-data block of a message and maps it for both Simple XML (@Attribute,
 * @Element, @ElementList) and Jakarta XML Binding, so the same fields can be read or written by
 * either library. Lombok generates fluent getters (for example type() rather than getType()), both
 * constructors and a builder. The hand-written builder methods let e-receipt texts and German
 * Eichrecht data be appended to one shared additionalText list, in the order they are called.
 * preAuthReferenceRequest() turns the nested PreAuthReference into the core request type.
 */
package eu.elnerex.mapi.opi.core.shared_transfer_objects;

import static eu.elnerex.mapi.opi.nl.transfer_objects.AdditionalTextType.PUBLIC_KEY;
import static eu.elnerex.mapi.opi.nl.transfer_objects.AdditionalTextType.SIGNED_METER_VALUE;

import eu.elnerex.mapi.core.api.request.TokenItem;
import eu.elnerex.mapi.core.api.response.result.DeviceTarget;
import eu.elnerex.mapi.core.payment.GermanEichrecht;
import eu.elnerex.mapi.core.payment.eReceipt.EReceiptAdditionalTextRequest;
import eu.elnerex.mapi.core.payment.preAuthorisation.PreAuthReferenceRequest;
import eu.elnerex.mapi.opi.core.preAuthorisation.PreAuthReference;
import eu.elnerex.mapi.opi.nl.transfer_objects.AdditionalText;
import eu.elnerex.mapi.opi.nl.transfer_objects.EReceiptAdditionalText;
import eu.elnerex.mapi.opi.nl.transfer_objects.EReceiptDeviceTarget;
import eu.elnerex.mapi.opi.nl.transfer_objects.LocalNetworkData;
import eu.elnerex.mapi.opi.nl.transfer_objects.MinimumDeliveryAmount;
import eu.elnerex.mapi.opi.nl.transfer_objects.Tunnel;
import eu.elnerex.mapi.opi.nl.transfer_objects.Window;
import eu.elnerex.mapi.opi.nl.transfer_objects.WindowResponse;
import eu.elnerex.mapi.opi.nl.util.MinimumDeliveryAmountConverter;

import hidden.jakarta.xml.bind.annotation.XmlAttribute;
import hidden.jakarta.xml.bind.annotation.XmlElement;
import hidden.org.apache.commons.lang3.ObjectUtils;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;
import hidden.org.simpleframework.xml.ElementList;
import hidden.org.simpleframework.xml.convert.Convert;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

@Builder
@Getter
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
@Accessors(fluent = true)
public class PrivateData {

    @Attribute(name = "type", required = false)
    @XmlAttribute(name = "type")
    String type;

    @Element(name = "TokenItem", required = false)
    @XmlElement(name = "TokenItem")
    TokenItem tokenItem;

    @Element(name = "Silent", required = false)
    @XmlElement(name = "Silent")
    String silent;

    /**
     * The converter applies only to Simple XML; the JAXB annotation has no converter and uses that
     * library's own mapping of MinimumDeliveryAmount.
     */
    @Element(name = "MinimumDeliveryAmount", required = false)
    @Convert(MinimumDeliveryAmountConverter.class)
    @XmlElement(name = "MinimumDeliveryAmount")
    MinimumDeliveryAmount minimumDeliveryAmount;

    @Element(name = "PreAuthReference", required = false)
    @XmlElement(name = "PreAuthReference")
    PreAuthReference preAuthReference;

    @Element(name = "Environment", required = false)
    @XmlElement(name = "Environment")
    String environment;

    /**
     * With inline = true, Simple XML writes each list item as a sibling AdditionalText element
     * with no wrapping element.
     */
    @XmlElement(name = "AdditionalText")
    @ElementList(inline = true, entry = "AdditionalText", required = false)
    List<EReceiptAdditionalText> additionalText;

    @ElementList(inline = true, entry = "Window", required = false)
    @XmlElement(name = "Window")
    List<Window> window;

    @Element(name = "Tunnel", required = false)
    @XmlElement(name = "Tunnel")
    Tunnel tunnel;

    @Element(name = "WindowResponse", required = false)
    @XmlElement(name = "WindowResponse")
    WindowResponse windowResponse;

    @Element(name = "ReasonCode", required = false)
    @XmlElement(name = "ReasonCode")
    String reasonCode;

    @Element(name = "CardToken", required = false)
    @XmlElement(name = "CardToken")
    String cardToken;

    @Element(name = "CardTokenChecksum", required = false)
    @XmlElement(name = "CardTokenChecksum")
    String cardTokenChecksum;

    @Element(name = "MerchantEmailAddress", required = false)
    @XmlElement(name = "MerchantEmailAddress")
    String merchantEmailAddress;

    @Element(name = "CustomerEmailAddress", required = false)
    @XmlElement(name = "CustomerEmailAddress")
    String customerEmailAddress;

    @Element(name = "TerminalID", required = false)
    @XmlElement(name = "TerminalID")
    String terminalID;

    @Element(name = "DisplayOrientation", required = false)
    @XmlElement(name = "DisplayOrientation")
    String displayOrientation;

    @Element(name = "LocalNetworkData", required = false)
    @XmlElement(name = "LocalNetworkData")
    LocalNetworkData localNetworkData;

    @Element(name = "SendTimedOutForUncertainResult", required = false)
    @Builder.Default
    Boolean sendTimedOutForUncertainResult = true;

    /**
     * ObjectUtils.isEmpty is true for a null reference, which gives Optional.empty(). Otherwise
     * the version and authReference are copied into a new PreAuthReferenceRequest.
     */
    public Optional<PreAuthReferenceRequest> preAuthReferenceRequest() {
        return ObjectUtils.isEmpty(preAuthReference) ? Optional.empty() :
                Optional.of(new PreAuthReferenceRequest(preAuthReference.version(), preAuthReference.authReference()));
    }

    /**
     * Declaring the builder class lets Lombok add its generated fields and setters alongside these
     * methods. additionalText and minimumDeliveryAmount used below are those generated builder
     * fields.
     */
    public static class PrivateDataBuilder {

        /**
         * A list that is already non-empty is kept, so entries added by earlier calls stay and new
         * ones go after them. A null or empty list is replaced by a new ArrayList.
         */
        private void initialiseAdditionalText() {
            if (ObjectUtils.isEmpty(additionalText)) {
                additionalText = new ArrayList<>();
            }
        }

        /**
         * Overloads the generated setter so callers pass currency and amount separately instead of
         * building MinimumDeliveryAmount themselves.
         */
        public PrivateDataBuilder minimumDeliveryAmount(String currency, BigDecimal amount) {
            this.minimumDeliveryAmount = new MinimumDeliveryAmount(currency, amount);
            return this;
        }

        /**
         * Each request becomes one entry of type "Information" aimed at the e-receipt server with
         * "1". Every string in the request is wrapped as an AdditionalText with a null second
         * value, and the processing step comes from the placement's value. For example, requests
         * holding 3 texts and 1 text add two entries, with 3 and 1 texts.
         */
        public PrivateDataBuilder eReceiptAdditionalText(final List<EReceiptAdditionalTextRequest> eReceiptAdditionalTextRequests) {
            // This runs before the empty check, so a null or empty argument still leaves the
            // builder with an empty list rather than null.
            initialiseAdditionalText();
            if (ObjectUtils.isNotEmpty(eReceiptAdditionalTextRequests)) {
                additionalText.addAll(eReceiptAdditionalTextRequests.stream()
                        .map(eReceiptAdditionalTextRequest -> EReceiptAdditionalText.builder()
                                .text(eReceiptAdditionalTextRequest.text()
                                        .stream()
                                        .map(text -> new AdditionalText(text, null))
                                        .collect(Collectors.toList()))
                                .type("Information")
                                .deviceTarget(new EReceiptDeviceTarget(DeviceTarget.E_RECEIPT_SERVER, "1"))
                                .processingStep(eReceiptAdditionalTextRequest.eReceiptTextPlacement().value)
                                .build())
                        .collect(Collectors.toList()));
            }
            return this;
        }

        /**
         * Adds a single entry of type "OCMF" with processing step "GermanEichrecht". Its two texts
         * are the public key first and the signed meter value second, each labelled with its
         * AdditionalTextType description.
         */
        public PrivateDataBuilder germanEichreicht(final GermanEichrecht germanEichrecht) {
            initialiseAdditionalText();
            // A null argument adds nothing, though the list has already been created by the call
            // above.
            if (ObjectUtils.isNotEmpty(germanEichrecht)) {
                final List<AdditionalText> text = new ArrayList<>();
                text.add(new AdditionalText(germanEichrecht.publicKey(), PUBLIC_KEY.description()));
                text.add(new AdditionalText(germanEichrecht.signedMeterValue(), SIGNED_METER_VALUE.description()));


                // The entry is appended after any e-receipt texts added by earlier builder calls.
                this.additionalText.add(EReceiptAdditionalText.builder()
                        .text(text)
                        .type("OCMF")
                        .deviceTarget(new EReceiptDeviceTarget(DeviceTarget.E_RECEIPT_SERVER, "1"))
                        .processingStep("GermanEichrecht")
                        .build());
            }

            return this;
        }
    }
}
