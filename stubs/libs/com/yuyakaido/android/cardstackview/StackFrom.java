// Stand-in for CardStackView's StackFrom: where the cards under the top one peek out. With None
// they lie straight under it, only scaled down.
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None
}
