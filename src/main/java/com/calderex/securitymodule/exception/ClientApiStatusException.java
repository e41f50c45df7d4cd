/*
 * Client exception carrying an ApiStatus, readable through a Lombok getter; the message is the
 * status's toString(), so a null status throws NullPointerException.
 */
package com.calderex.securitymodule.exception;

import com.calderex.backend.services.api.enums.ApiStatus;

import lombok.Getter;

@Getter
public class ClientApiStatusException extends ClientException{

    private ApiStatus apiStatus;

    public ClientApiStatusException(ApiStatus apiStatus) {
        super(apiStatus.toString());

        this.apiStatus = apiStatus;
    }
}
