/*
 * This base holds no state; subclasses implement the abstract type accessors and finish the
 * generic builder.
 */
package com.calderex.backend.services.api.models.security;

import com.calderex.backend.services.api.models.security.enums.AppAttestationType;

/**
 * One attestation in an AppAttnAttestationRequest; each kind (AppAttnAndroidKeyAttestationContent)
 * keeps its own type and builds through a builder that extends this one.
 */
public abstract class AppAttnAttestationContent {

    protected AppAttnAttestationContent() {
    }

    /**
     * Subclass constructors pass their builder here; nothing is read from it, since this class has
     * no fields.
     */
    protected AppAttnAttestationContent(AppAttnAttestationContentBuilder<?, ?> builder) {
    }

    /**
     * True for any instance of this base; a subclass equals can call other.canEqual(this) so that
     * objects of a broader type compare unequal.
     */
    public boolean canEqual(Object other) {
        return other instanceof AppAttnAttestationContent;
    }

    public abstract AppAttestationType getType();

    public abstract void setType(AppAttestationType type);

    /** Self-typed builder: with calls return B so subclass builders chain without casts. */
    public abstract static class AppAttnAttestationContentBuilder<C extends AppAttnAttestationContent, B extends AppAttnAttestationContentBuilder<C, B>> {

        public abstract C build();

        public abstract B self();

        public abstract B withType(AppAttestationType type);

        @Override
        public String toString() {
            // Fixed text, as this builder has no fields to print.
            return "AppAttnAttestationContent.AppAttnAttestationContentBuilder()";
        }
    }
}
