// Stand-in for RichLinkPreview's ViewListener: told whether a link view could show its link.
package io.github.ponnamkarthik.richlinkpreview;

public interface ViewListener {

    void onSuccess(boolean status);

    void onError(Exception e);
}
