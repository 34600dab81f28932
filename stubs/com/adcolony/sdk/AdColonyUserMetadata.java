/* Stand-in for the AdColony SDK's AdColonyUserMetadata (ad service, not rebuilt): empty metadata. */
package com.adcolony.sdk;

public class AdColonyUserMetadata {
}
