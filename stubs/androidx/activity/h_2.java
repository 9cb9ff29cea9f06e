// Stand-in for the type the ads SDK's request builder takes (the project passes null).
package androidx.activity;

public final class h_2 {
}
