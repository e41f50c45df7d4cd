/*
 * Subclasses supply the data fields; this base turns them into JSON and keeps the options beside
 * them.
 */
package com.calderex.phoneposapi.personalisationapi.data;

import com.google.gson.Gson;

import requests.PersonalisationRequest;

import java.util.Objects;

import lombok.Setter;

/**
 * Base of the personalisation data: provideData() is the subclass's fields as JSON under their
 * serialised names (the client_id of the personalisation intent), getOptions() the options'
 * JSON, or null when none were set. The options are not part of the data (transient), but of
 * equality.
 */
public abstract class PersoBaseDataProvider implements PersonalisationRequest {
    /**
     * One Gson shared by every instance of every subclass.
     */
    private static final Gson GSON = new Gson();

    @Setter
    private transient PersonalisationOptions options;

    @Override
    public String provideData() {
        // toJson(this) uses the runtime class, so a subclass's own fields are written, while the
        // transient options and the static GSON are left out.
        return GSON.toJson(this);
    }

    @Override
    public String getOptions() {
        return options == null ? null : options.getJson().toString();
    }

    @Override
    public boolean equals(Object other) {
        // Compares only options, so two instances of different subclasses with equal options are
        // equal whatever their data.
        return other instanceof PersoBaseDataProvider && Objects.equals(options, ((PersoBaseDataProvider) other).options);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(options);
    }
}
