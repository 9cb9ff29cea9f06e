// Stand-in for the lifecycle library's registry: the observers of one owner.
package androidx.lifecycle;

import java.util.ArrayList;

public final class ObserverRegistry {
    public final ArrayList<d_2> observers = new ArrayList<>();

    public void a(d_2 observer) { observers.add(observer); }

    public void H(d_2 observer) { observers.remove(observer); }
}
