// Stand-in for a callback registered on an E.G_2 owner.
package B;

public record g_2(Object handler, int variant, E.G_2 owner) {
}
