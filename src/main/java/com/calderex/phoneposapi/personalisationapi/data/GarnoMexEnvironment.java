package com.calderex.phoneposapi.personalisationapi.data;

import M2.c_2;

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

    @c_2("apiKey")
    private String apiKey;

    @c_2("apiSecret")
    private String apiSecret;

    /**
     * Transient, so Gson skips it and Lombok's equals and hashCode leave it out.
     */
    private transient String applicationId;

    /**
     * Leaves apiKey and apiSecret null.
     */
    public GarnoMexEnvironment(String applicationId) {
        this.applicationId = applicationId;
    }

}
