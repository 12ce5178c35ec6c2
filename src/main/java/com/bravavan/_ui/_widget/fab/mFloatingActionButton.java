/*
 * Keeps a visible flag and animates translationY over 200 ms: to 0 on show(), and on hide() down
 * by the button's height plus its bottom margin.
 */
package com.bravavan._ui._widget.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageButton;

/**
 * A floating action button that slides out below the screen's bottom edge on hide() and back on
 * show(), as the list under it scrolls down or up.
 */
public class mFloatingActionButton extends ImageButton {

    private boolean visible = true;

    public mFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        toggle(true);
    }

    public void hide() {
        toggle(false);
    }

    private void toggle(boolean visible) {
        // A repeated call in the same direction returns early, so a stream of scroll events does
        // not restart the animation.
        if (this.visible == visible)
            return;
        this.visible = visible;
        int margin = 0;
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
            margin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        // A 56 px button with a 16 px margin moves 72 px and clears the bottom edge. Before the
        // first layout the height is 0, so only the margin counts.
        animate().setDuration(200).translationY(visible ? 0 : getHeight() + margin);
    }
}
