// Stand-in for the ads SDK's ad request builder.
package adrequest;

import androidx.activity.h_2;

public final class RequestBuilder {
    public RequestBuilder(h_2 extras) {}
}
