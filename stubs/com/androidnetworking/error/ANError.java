// Replacement for the Android Networking library's error (not served by any registry): the cause
// of a failed request.
package com.androidnetworking.error;

public class ANError extends Exception {

    /**
     * Keeps only the cause, with no error code, body or detail as the library's ANError has.
     */
    public ANError(Throwable cause) {
        super(cause);
    }
}
