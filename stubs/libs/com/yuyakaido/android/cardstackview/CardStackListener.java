// Stand-in for CardStackView's CardStackListener.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {

    /** The top card is being dragged; ratio is how far, from 0 to 1 of the view's width. */
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    /** A dragged card was let go before the threshold and went back. */
    void onCardCanceled();

    /** The card became the top card. */
    void onCardAppeared(View view, int position);

    /** The top card left the stack. */
    void onCardDisappeared(View view, int position);
}
