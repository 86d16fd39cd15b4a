// Stand-in for CardStackView's Direction: the sides a card can leave by.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left,
    Right;

    public static final List<Direction> HORIZONTAL = Arrays.asList(Left, Right);
}
