/*
 * Uses a default Gson, with no naming policy or adapters, to show that the backend models read and
 * write JSON keys equal to their field names and enums by constant name.
 */
package com.calderex.backend.services.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.calderex.backend.services.api.enums.ApiStatus;
import com.calderex.backend.services.api.models.security.enums.AppPersonalizationFlowType;
import com.calderex.backend.services.api.models.security.request.AppPersoAuthFlowInitRequest;
import com.calderex.backend.services.api.models.security.response.AppAttnNonceResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The backend models' JSON keys are their field names; enums travel by constant name. */
public class BackendModelsJsonTest {
    /**
     * With no naming policy or adapter, whether a key matches depends on the field names alone.
     */
    private final Gson gson = new Gson();

    @Test
    public void responseReadsNonceAndApiStatusByName() {
        // Both keys must match the response's field names exactly; the status string becomes the
        // enum constant of the same name.
        AppAttnNonceResponse response = gson.fromJson("{\"nonce\":\"n-1\",\"apiStatus\":\"TERMINAL_NOT_FOUND\"}",
                AppAttnNonceResponse.class);
        assertEquals("n-1", response.getNonce());
        assertEquals(ApiStatus.TERMINAL_NOT_FOUND, response.getApiStatus());

        // A status the app does not know is read as null, not as an error.
        assertNull(gson.fromJson("{\"apiStatus\":\"NEW_STATUS\"}", AppAttnNonceResponse.class).getApiStatus());
    }

    @Test
    public void initRequestWritesItsFieldNames() {
        // Only terminalId and flowType are set through the builder.
        AppPersoAuthFlowInitRequest request = AppPersoAuthFlowInitRequest.builder()
                .withTerminalId("T-1")
                .withFlowType(AppPersonalizationFlowType.MANUAL_OTP_SMS_CODE)
                .build();
        JsonObject json = gson.toJsonTree(request).getAsJsonObject();
        assertEquals("T-1", json.get("terminalId").getAsString());
        assertEquals("MANUAL_OTP_SMS_CODE", json.get("flowType").getAsString());
        // A size of 2 shows no third key is written; Gson leaves null fields out by default, so
        // unset object fields do not add keys.
        assertEquals(2, json.size());
    }
}
