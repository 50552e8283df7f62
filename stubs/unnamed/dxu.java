package unnamed;

/**
 * Stand-in for the realtime database (not served): a value listener. a(dxm) takes each snapshot,
 * a(dxn) an error.
 */
public interface dxu {

    void a(dxm snapshot);

    void a(dxn error);
}
