/*
 * Plain Lombok holder of fourteen String fields, each null until set through its setter or a
 * builder method prefixed with "with", such as withPrk8.
 */
package com.calderex.backend.services.api.models.security;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder(setterPrefix = "with")
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppLegacyPersonalizeData {
    /**
     * The all-args constructor takes these fields in declaration order, so reordering them changes
     * its parameters.
     */
    private String prk8;
    private String iv_prk8;
    private String prk9;
    private String iv_prk9;
    private String initializationVector;
    private String data;
    private String dataDigest;
    private String cert8Chain;
    private String cert9Chain;
    private String digest;
    private String bdkId;
    private String derivationId;
    private String ckcv;
    private String tik;
}
