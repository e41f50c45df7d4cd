/*
 * Maps a processing unit element whose text content is the unit name and whose optional PUNumber
 * attribute is its number; Lombok adds fluent getters only.
 */
package eu.elnerex.mapi.core.api.response.result.privateData;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@NoArgsConstructor
@Accessors(fluent = true)
public class ProcessingUnit {

    @Getter
    @Text(required = false)
    private String processingUnitName;

    @Getter
    @Attribute(name = "PUNumber", required = false)
    private Integer processingUnitNumber;

    /**
     * Parameters come number first, then name, the reverse of the field order.
     */
    public ProcessingUnit(Integer processingUnitNumber, String processingUnitName) {
        this.processingUnitNumber = processingUnitNumber;
        this.processingUnitName = processingUnitName;
    }
}
