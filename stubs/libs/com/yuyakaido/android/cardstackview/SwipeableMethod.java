// Stand-in for CardStackView's SwipeableMethod: with AutomaticAndManual a card leaves both by
// CardStackView.swipe() and by being dragged past the threshold.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual
}
