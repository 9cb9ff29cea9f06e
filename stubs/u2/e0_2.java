// Stand-in for the consent SDK's provider.
package u2;

public interface e0_2 {
    Object d();
}
