// Stand-in for Google's User Messaging Platform consent SDK (an ad service, not served here): the
// parameters of a consent update request; none are set.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
