// Stand-in for Google's User Messaging Platform consent SDK (an ad service, not served here): the
// error a failed consent update reports.
package com.google.android.ump;

public final class FormError {
    private FormError() {}
}
