// Stand-in for the old AdMob SDK's ad request: it asks for nothing more than an ad.
package com.google.ads;

public class AdRequest {
}
