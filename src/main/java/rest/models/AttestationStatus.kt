package rest.models

/** The attestation DTOs name the status enum [AppAttestationStatus] by this name. */
typealias AttestationStatus = AppAttestationStatus
