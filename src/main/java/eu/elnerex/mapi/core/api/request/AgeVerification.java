/*
 * Holds an age verification as element text with an optional ExtendedVerification attribute,
 * annotated for both Simple XML and Jakarta XML binding.
 */
package eu.elnerex.mapi.core.api.request;

import hidden.jakarta.xml.bind.annotation.XmlValue;
import hidden.org.simpleframework.xml.Attribute;
import hidden.org.simpleframework.xml.Text;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@AllArgsConstructor
@Builder
@Accessors(fluent = true, chain = true)
public class AgeVerification {

  /**
   * Public and a boxed Boolean, so it stays null when the optional attribute is absent.
   */
  @Attribute(name = "ExtendedVerification", required = false)
  public Boolean extendedVerification;

  @XmlValue
  @Text(required = false)
  private String value;
}
