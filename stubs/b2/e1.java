// Stand-in for the ads SDK's banner internals: holds the banner's ad client once loaded.
package b2;

public final class e1 {
    public z_2 i;
}
