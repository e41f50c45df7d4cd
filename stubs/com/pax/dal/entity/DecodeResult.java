// Stand-in for the PAX device SDK (com.pax.dal, not served): only the members the library calls.
package com.pax.dal.entity;

public class DecodeResult {
    private final String content;

    public DecodeResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
