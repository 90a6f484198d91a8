// Plain stand-in for the ads SDK's request builder: ads are not rebuilt here.
package unnamed;

public class AdRequestBuilder {

    /** Builds a request. */
    public AdRequest a() {
        return new AdRequest();
    }
}
