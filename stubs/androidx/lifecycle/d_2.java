// Stand-in for the lifecycle library's observer of an owner's lifecycle steps.
package androidx.lifecycle;

public interface d_2 {
    void a(r_2 owner);
    void b(r_2 owner);
    void c(r_2 owner);
    void d(r_2 owner);
    void e(r_2 owner);
    void f(r_2 owner);
}
