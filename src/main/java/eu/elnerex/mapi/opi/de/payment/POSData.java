/*
 * Point-of-sale data sent with a terminal request: a timestamp, tip and cash-back amounts, a
 * merchant reference, plus language and full-report attributes. Builder.Default gives the
 * timestamp its creation-time default both through the builder and through the no-args
 * constructor.
 */
package eu.elnerex.mapi.opi.de.payment;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Element;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class POSData {

    @Element(name = "POSTimeStamp", required = false)
    @Builder.Default
    private String timestamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());

    @Element(name = "UsePreselectedCard", required = false)
    private boolean usePreSelectedCard;

    @Element(name = "TipAmount", required = false)
    private BigDecimal tipAmount;

    @Element(name = "CashBackAmount", required = false)
    private BigDecimal cashBackAmount;

    @Element(name = "MerchantReference", required = false)
    private String merchantReference;

    @Attribute(name = "LanguageCode", required = false)
    private String languageCode;

    @Attribute(name = "FullReport", required = false)
    private Boolean fullReport;

    @Override
    public String toString() {
        return "POSData{" +
                "timestamp=" + timestamp +
                ", usePreselectedCard=" + usePreSelectedCard +
                '}';
    }

}
