package com.calderex.possupport.api.monitoring.update.repositoryimpl;

/**
 * Kind of verification CalderexApiVerifyRepository sends; its native constructor steps set it, so
 * no constant is named here.
 */
public enum VerifyType {
}
