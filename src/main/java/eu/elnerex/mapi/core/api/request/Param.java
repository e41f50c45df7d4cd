/*
 * Maps one Param element, with its Name attribute and text content. The no-args constructor serves
 * XML reading and the all-args one serves building, and missing parts stay null.
 */
package eu.elnerex.mapi.core.api.request;

import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * One Flexo parameter: its Name attribute and its text value.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
@Accessors(fluent = true)
public class Param {

    @Attribute(name = "Name", required = false)
    private String name;

    @Text(required = false)
    private String value;
}
