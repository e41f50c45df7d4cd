/*
 * Client exception carrying a CryptoStatus, exposed through a Lombok getter, with the status text
 * as the message.
 */
package com.calderex.securitymodule.exception;

import com.calderex.backend.services.api.enums.CryptoStatus;

import lombok.Getter;

@Getter
public class ClientCryptoStatusException extends ClientException{

    private CryptoStatus cryptoStatus;

    public ClientCryptoStatusException(CryptoStatus cryptoStatus) {
        super(cryptoStatus.toString());
        this.cryptoStatus = cryptoStatus;
    }
}
