// Plain stand-in for the ads SDK's ad request: ads are not rebuilt here.
package unnamed;

public class AdRequest {
}
