/*
 * Bundles the available languages, the integer-keyed configurations and the string-keyed terminal
 * data. Fluent setters return the instance, so calls can be chained.
 */
package eu.elnerex.mapi.core.api.response.result;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class ConfigData {

    private List<Locale> availableLanguages;
    private Map<Integer, String> configurations;
    private Map<String, String> terminalConfigurationData;
}
