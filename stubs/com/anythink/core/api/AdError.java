// Stand-in for the AnyThink ad SDK (com.anythink), which no registry here serves: why a load or play failed.
package com.anythink.core.api;

/**
 * Only the full info text is kept; the SDK's error also gives a code and description.
 */
public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
