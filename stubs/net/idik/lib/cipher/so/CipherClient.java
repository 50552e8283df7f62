/*
 * Null when cipher.services is unset, unlike the library.
 */
package net.idik.lib.cipher.so;

/**
 * Stand-in for the library that keeps the app's hidden strings in a native library (not served).
 * It decodes nothing: services() is the value of the system property cipher.services, which runs
 * and tests point at this machine's apps feed.
 */
public final class CipherClient {

    private CipherClient() {
    }

    public static String services() {
        return System.getProperty("cipher.services");
    }
}
