// Replacement for the Android Networking library's request priority (not served by any registry).
package com.androidnetworking.common;

/**
 * Only HIGH exists here, unlike the library, which also has LOW, MEDIUM and IMMEDIATE.
 */
public enum Priority {
    HIGH
}
