// Stand-in for the ads SDK's ad request: its data goes to the loader.
package adtypes;

import adrequest.RequestBuilder;

public final class Request {
    public final Object data;

    public Request(RequestBuilder builder) { data = builder; }
}
