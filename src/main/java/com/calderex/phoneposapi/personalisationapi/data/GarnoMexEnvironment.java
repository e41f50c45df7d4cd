/*
 * Holds an API key and secret that Gson maps under those JSON names, plus an application id marked
 * transient so Gson neither writes nor reads it; Lombok supplies accessors, equality and a
 * "with"-prefixed builder.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@Builder(setterPrefix = "with")
@ToString
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class GarnoMexEnvironment {

    @SerializedName("apiKey")
    private String apiKey;

    @SerializedName("apiSecret")
    private String apiSecret;

    private transient String applicationId;

    /**
     * Sets only the application id, leaving key and secret null.
     */
    public GarnoMexEnvironment(String applicationId) {
        this.applicationId = applicationId;
    }

}
