/*
 * DialogPicGrid also calls it for message 30, passing its whole list and current selection.
 */
package com.obtevan.photodive.callback;

import java.util.List;

/**
 * A picture of a grid was tapped: list holds the file paths, position the tapped one.
 */
public interface OnPicClickLisener {
    void onPicClickLisener(List<String> list, int position);
}
