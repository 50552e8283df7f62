package unnamed;

/**
 * Stand-in for the realtime database (not served): why a read failed.
 */
public final class dxn {
    final String message;

    dxn(String message) {
        this.message = message;
    }
}
