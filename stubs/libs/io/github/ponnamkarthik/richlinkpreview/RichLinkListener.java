// Stand-in for RichLinkPreview's RichLinkListener: a tap on a link view that shows a link.
package io.github.ponnamkarthik.richlinkpreview;

import android.view.View;

public interface RichLinkListener {

    void onClicked(View view, MetaData meta);
}
