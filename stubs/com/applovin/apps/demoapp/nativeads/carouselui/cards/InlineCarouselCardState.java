/* Stand-in for the AppLovin demo app's carousel card state (ad service sample code, not rebuilt):
 * a plain holder handed to the card view. */
package com.applovin.apps.demoapp.nativeads.carouselui.cards;

public class InlineCarouselCardState {
}
