package com.calderex.backend.services.api.models;

/**
 * Institution a merchant belongs to. The Java code only passes it on, so no constant is named
 * here (Gson leaves an unknown name null).
 */
public enum Institution {
    }
