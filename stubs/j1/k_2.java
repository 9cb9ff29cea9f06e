// Stand-in for the consent SDK's executor holder: d runs each task at once, on the calling thread.
package j1;

import java.util.concurrent.Executor;

public class k_2 {
    public final Executor d = Runnable::run;
}
